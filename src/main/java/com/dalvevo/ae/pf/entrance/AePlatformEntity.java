package com.dalvevo.ae.pf.entrance;

/**
 * What the AE platform needs of the logged-in role.
 */
public class AePlatformEntity {

    private String uid;
    private String sign;
    private String timestamp;
    private String loginType;
    private String serverCode;
    private String roleId;
    private String creditId;
    private String roleName;
    private String efunLevel;
    private String appKey;
    private String area;
    private String payFrom;
    private String platformType;
    private String gameCode;
    private String language;
    private boolean iconRight;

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

    public void setCreditId(String creditId) {
        this.creditId = creditId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setEfunLevel(String efunLevel) {
        this.efunLevel = efunLevel;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public String getGameCode() {
        return gameCode;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isIconRight() {
        return iconRight;
    }

    public void setIconRight(boolean iconRight) {
        this.iconRight = iconRight;
    }
}
