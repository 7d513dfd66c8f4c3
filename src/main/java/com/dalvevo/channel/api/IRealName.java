/*
 * handleRealNameInfo pairs real-name data with the login it belongs to; the other methods query
 * the status or start registration.
 */
package com.dalvevo.channel.api;

import com.dalvevo.channel.bean.LoginResult;

import org.json.JSONObject;

/** 渠道实名组件（sdk-classes 类型 "4"，需 (Activity) 构造函数） */
public interface IRealName {

    void handleRealNameInfo(JSONObject realNameInfo, LoginResult loginResult);

    boolean isRegisterAvailable();

    void queryRealNameStatus();

    void registerRealName();
}
