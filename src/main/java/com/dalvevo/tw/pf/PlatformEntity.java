/*
 * Plain mutable holder of the login and role values a platform request needs. Every field starts
 * as null, or false, and changes only through its setter, with no checks on what is stored. The
 * values are kept as text exactly as given, including the timestamp, so nothing here parses or
 * formats them.
 */
package com.dalvevo.tw.pf;

/**
 * What the TW platform needs of the logged-in role.
 */
public class PlatformEntity {

    private String gameCode;
    private String uid;
    private String sign;
    /**
     * Kept as a String rather than a number, so whatever form the caller supplies is passed on
     * unchanged.
     */
    private String timestamp;
    private String loginType;
    private String serverCode;
    private String roleId;
    private String roleName;
    private String efunLevel;
    /**
     * Defaults to false until setShowOnRight is called.
     */
    private boolean showOnRight;

    public String getGameCode() {
        return gameCode;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setEfunLevel(String efunLevel) {
        this.efunLevel = efunLevel;
    }

    public boolean isShowOnRight() {
        return showOnRight;
    }

    public void setShowOnRight(boolean showOnRight) {
        this.showOnRight = showOnRight;
    }
}
