/*
 * One call hands all share content to the channel; nothing is returned here.
 */
package com.dalvevo.channel.api;

import com.dalvevo.channel.bean.ShareParams;

/** 渠道分享组件（sdk-classes 类型 "3"，需 (Activity) 构造函数） */
public interface IShare {

    void share(ShareParams shareParams);
}
