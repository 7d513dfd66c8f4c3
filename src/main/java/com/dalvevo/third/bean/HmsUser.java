/*
 * Four String fields set one by one, with no checks. HmsApi.login fills the HuaweiUser subclass
 * from the sign-in listener's access token, union id, player id and display name, then hands it to
 * LoginCallback.onSuccess; any field the SDK leaves null stays null.
 */
package com.dalvevo.third.bean;

/**
 * A Huawei account signed in through HmsProxy.
 */
public class HmsUser {
    private String accessToken;
    private String unionId;
    private String playerId;
    private String name;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
