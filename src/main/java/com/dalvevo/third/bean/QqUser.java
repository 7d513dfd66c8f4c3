/*
 * Plain holder for four strings of a login result: access token, expiry, openid and pay token.
 * There is no constructor logic or validation.
 */
package com.dalvevo.third.bean;

public class QqUser {
    private String accessToken;
    /**
     * The expiry is kept as text and is not parsed or checked here.
     */
    private String expiresIn;
    private String openid;
    private String payToken;

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getExpiresIn() {
        return this.expiresIn;
    }

    public String getOpenid() {
        return this.openid;
    }

    public String getPayToken() {
        return this.payToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }
}
