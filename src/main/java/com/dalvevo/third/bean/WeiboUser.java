/*
 * Holds one user's identity and token data as plain mutable fields; no method checks, copies or
 * derives anything, so each getter returns exactly what the last setter stored, and unset fields
 * stay null or 0.
 */
package com.dalvevo.third.bean;

/**
 * 用户模型
 */

public class WeiboUser {

    private String uid;
    private String screenName;
    private String accessToken;
    /**
     * Kept as given, in whatever unit the caller uses; nothing here compares it with the clock, so
     * any expiry check lies with the caller.
     */
    private long expiresTime;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getUid() {
        return uid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
