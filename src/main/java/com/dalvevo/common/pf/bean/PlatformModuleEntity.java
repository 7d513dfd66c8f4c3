/*
 * Collects one login's account, server and role details as plain strings, with a getter and setter
 * per value and no checks or conversions.
 */
package com.dalvevo.common.pf.bean;

import java.io.Serializable;

/** 平台模块的信息收集 **/
public class PlatformModuleEntity implements Serializable {

    /**
     * Implementing Serializable lets instances go through standard Java object serialization, and
     * every field is a String, so no field needs extra handling for that.
     */
    private String loginSign;
    /**
     * The login time is kept as text, so any ordering or time arithmetic needs parsing by the
     * caller, and an unset value stays null.
     */
    private String loginTime;
    private String userId;
    private String loginType;
    private String serverCode;
    private String serverName;
    private String roleId;
    private String roleName;
    /**
     * Levels are strings too, so comparing two of them as text gives lexical order: "10" sorts
     * before "9".
     */
    private String roleLevel;
    private String vipLevel;

    public String getLoginSign() {
        return loginSign;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerCode() {
        return serverCode;
    }

    public String getServerName() {
        return serverName;
    }

    public String getUserId() {
        return userId;
    }

    public void setLoginSign(String loginSign) {
        this.loginSign = loginSign;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
