/*
 * Both map methods turn the same PayParams that pay bills into request fields: one set for
 * creating the order, one for delivery.
 */
package com.dalvevo.channel.api;

import com.dalvevo.channel.bean.PayParams;

import java.util.Map;

/** 渠道支付组件（sdk-classes 类型 "2"，需 (Activity) 构造函数） */
public interface IPay {

    void pay(PayParams payParams);

    Map<String, String> getCreateOrderParams(PayParams payParams);

    Map<String, String> getSendStoneParams(PayParams payParams);
}
