/*
 * Holds login authorization values (user id, timestamp, expiry, sign, access token and event), all
 * kept as Strings with plain accessors. toString joins every field with a label, printing null for
 * unset ones. For example, it gives "userId: 7 timestamp: null ..." when only userId is set.
 */
package com.dalvevo.common.login.bean;

public class LoginAuthBean {
    private String userId;
    /**
     * timestamp and expired are text, so any numeric comparison needs parsing by the caller.
     */
    private String timestamp;
    private String expired;
    private String sign;
    private String accessToken;
    private String event;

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

    @Override
    public String toString() {
        return "userId: " + userId + " timestamp: " + timestamp + " expired: " + expired
                + " sign: " + sign + " accessToken: " + accessToken + " event: " + event;
    }
}
