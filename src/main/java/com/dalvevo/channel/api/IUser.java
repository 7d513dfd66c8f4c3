/*
 * Login, logout and exit return nothing, so any outcome must come back by another path;
 * postMessage and protocolContent answer directly.
 */
package com.dalvevo.channel.api;

import com.dalvevo.channel.bean.RoleParams;

import java.util.Map;

/** 渠道登录组件（sdk-classes 类型 "1"，需 (Activity) 构造函数） */
public interface IUser {

    void login();

    void logout();

    void exitGame();

    boolean isAntiAddictAvailable();

    Map<String, String> postMessage(Map<String, String> data);

    String protocolContent();

    void updateRoleInfo(int type, RoleParams data);
}
