/*
 * Four String fields with getter and setter pairs and no logic; each getter returns null until its
 * setter runs. accessToken and secret are held as plain strings for as long as the instance lives,
 * so anything that logs or serialises this object exposes them.
 */
package com.dalvevo.third.bean;

/**
 * A Twitter account signed in through TwitterProxy.
 */
public class TwitterUser {
    private String userId;
    private String accessToken;
    private String secret;
    private String name;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
