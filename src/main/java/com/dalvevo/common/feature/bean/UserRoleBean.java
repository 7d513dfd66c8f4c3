/*
 * Carries a user's login details and game role as plain strings. Each field has a getter and
 * setter with no checks, so any field may be null until it is set. The class implements
 * Serializable, so it can be passed whole wherever Java serialization is used.
 */
package com.dalvevo.common.feature.bean;

import java.io.Serializable;

public class UserRoleBean implements Serializable {

    private String userId;

    private String loginType;

    /**
     * Login time is kept as a string, and no format is enforced here.
     */
    private String loginTime;

    /**
     * Stored and returned unchanged; nothing here derives or checks it.
     */
    private String loginSign;

    private String roleId;

    private String roleName;

    /**
     * Levels are kept as strings, so comparing or sorting them numerically needs parsing first.
     */
    private String roleLevel;

    private String serverName;

    private String serverCode;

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

    public String getVipLevel() {
        return vipLevel;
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

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }
}
