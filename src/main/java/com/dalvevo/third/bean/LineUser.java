/*
 * Serializable holder for a user's id, display name, picture URL, status message, access token and
 * nonce. All six are set together by the constructor and can be changed one by one through
 * setters.
 */
package com.dalvevo.third.bean;

import java.io.Serializable;

public class LineUser implements Serializable {
    /**
     * The fields have no access modifier, so classes in this package can read or write them
     * directly without going through the setters.
     */
    String userId;
    String displayName;
    String pictureUrl;
    String statusMessage;
    String accessToken;
    String nonce;

    /**
     * All six parameters are Strings, so passing two of them in the wrong order still compiles;
     * the order must be userId, displayName, pictureUrl, statusMessage, accessToken, nonce.
     */
    public LineUser(String userId, String displayName, String pictureUrl, String statusMessage,
                    String accessToken, String nonce) {
        this.userId = userId;
        this.displayName = displayName;
        this.pictureUrl = pictureUrl;
        this.statusMessage = statusMessage;
        this.accessToken = accessToken;
        this.nonce = nonce;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getNonce() {
        return this.nonce;
    }

    public String getPictureUrl() {
        return this.pictureUrl;
    }

    public String getStatusMessage() {
        return this.statusMessage;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Five values are printed inside single quotes, but nonce is not. For example, nonce "n1"
        // prints as nonce=n1, and a null field prints as 'null'.
        return "LineUserBean{" +
                "userId='" + this.userId + '\'' +
                ", displayName='" + this.displayName + '\'' +
                ", pictureUrl='" + this.pictureUrl + '\'' +
                ", statusMessage='" + this.statusMessage + '\'' +
                ", accessToken='" + this.accessToken + '\'' +
                ", nonce=" + this.nonce +
                '}';
    }
}
