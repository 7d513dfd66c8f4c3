/*
 * Carries the signed login data for one user: id, timestamp, expiry, signature, access token and
 * event. AccountTemplate stores it as Base64-wrapped JSON and restores it in getLoginInfo. The
 * region accounts copy all six fields into a LoginAuthBean, and an event of "register" is tracked
 * as a registration.
 */
package com.dalvevo.template.account.contract;

import com.dalvevo.util.GsonUtil;

import java.io.Serializable;

public class EsdkLoginAuthEntity implements Serializable {

    private String userId;
    private String timestamp;
    private String expired;
    private String sign;
    private String accessToken;
    private String event;

    /**
     * Every value is taken as given, with no checks, so any field may be null.
     */
    public EsdkLoginAuthEntity( String userId, String timestamp, String expired, String sign, String accessToken, String event) {
        this.userId = userId;
        this.timestamp = timestamp;
        this.expired = expired;
        this.sign = sign;
        this.accessToken = accessToken;
        this.event = event;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getEvent() {
        return event;
    }

    public String getExpired() {
        return expired;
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

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setExpired(String expired) {
        this.expired = expired;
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

    /**
     * Produces the same JSON shape that AccountTemplate stores, built from the shared GsonUtil
     * instance.
     */
    @Override
    public String toString() {
        return GsonUtil.getGson().toJson(this);
    }
}
