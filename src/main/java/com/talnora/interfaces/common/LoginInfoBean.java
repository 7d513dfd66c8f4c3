/*
 * Holds one login session as plain strings: login type, access token, user id and name, timestamp
 * and sign. setLoginInfo fills the four login fields together, the token and login type are set on
 * their own, and clone gives a field-by-field copy.
 */
package com.talnora.interfaces.common;

import com.dalvevo.util.LogUtil;

import java.io.Serializable;

/**
 * 用户登录信息；
 */
public class LoginInfoBean implements Serializable, Cloneable {
    private String loginType;
    /** accessToken **/
    private String accessToken;
    /** 用户Id **/
    private String userId;
    /** 用户名 **/
    private String userName;
    /** 时间戳 **/
    private String timestamp;
    /** 签名 **/
    private String sign;

    // -----------------------------------------------------------------------
    @Override
    public LoginInfoBean clone() {
        try {
            // Object.clone copies each field; the fields are Strings, so the copy shares no
            // mutable state with the source.
            return (LoginInfoBean) super.clone();
        } catch (Exception ex) {
            LogUtil.e("efunlog", "" +
                    "clone failed", ex);
            // If cloning throws, the error is logged and an empty bean with every field null comes
            // back instead of an exception.
            return new LoginInfoBean();
        }
    }
    // -----------------------------------------------------------------------

    public String getAccessToken() {
        return accessToken;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * 设置登录信息；
     */
    public void setLoginInfo(String userId, String userName, String timestamp, String sign) {
        // Replaces the four fields as a set; loginType and accessToken keep their earlier values.
        this.userId = userId;
        this.userName = userName;
        this.timestamp = timestamp;
        this.sign = sign;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


}
