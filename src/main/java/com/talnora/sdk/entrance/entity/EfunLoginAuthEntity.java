/*
 * Serializable carrier for a login authorization result. It holds the user id, timestamp, expiry,
 * signature, access token and event, all stored as strings with no parsing or validation.
 */
package com.talnora.sdk.entrance.entity;

import java.io.Serializable;

public class EfunLoginAuthEntity implements Serializable {

    private String accessToken;
    private String event;
    private String expired;
    private String sign;
    private String timestamp;
    private String userId;

    /**
     * The parameter order is userId, timestamp, expired, sign, accessToken, event, which differs
     * from the field order. Callers must follow this order, because swapping two adjacent strings
     * still compiles and stores the values in the wrong fields.
     */
    public EfunLoginAuthEntity(String userId, String timestamp, String expired, String sign, String accessToken, String event) {
        this.userId = userId;
        this.timestamp = timestamp;
        this.expired = expired;
        this.sign = sign;
        this.accessToken = accessToken;
        this.event = event;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getEvent() {
        return this.event;
    }

    public String getExpired() {
        return this.expired;
    }

    public String getSign() {
        return this.sign;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getUserId() {
        return this.userId;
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
}
