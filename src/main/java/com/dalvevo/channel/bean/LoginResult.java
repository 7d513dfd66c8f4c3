/*
 * Holds the data a channel returns after a user logs in: the user id, access token, channel,
 * expansion and auth code, plus optional extra parameters and a real-name result. The constructor
 * fills the five strings, and extraParams and realNameResult stay null until their setters run.
 * The class implements Serializable, so any value stored in a field must itself be serializable
 * for the object to be serialized.
 */
package com.dalvevo.channel.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 结构体：渠道方登录信息
 * 用户登录成功之后ESDKAGENT返回的用户登录数据模型
 */
public class LoginResult implements Serializable{
    private String channelUserId;
    private String accessToken;
    private String channel;
    private String expansion;
    private String authCode;
    private Map<String, String> extraParams;
    private RealNameResult realNameResult;

    /**
     * The parameter order differs from the field order: authCode is the third argument and channel
     * the fourth, so callers must pass them in that order.
     */
    public LoginResult(String channelUserId, String accessToken, String authCode, String channel,
                         String expansion) {
        this.channelUserId = channelUserId;
        this.accessToken = accessToken;
        this.channel = channel;
        this.expansion = expansion;
        this.authCode = authCode;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Unlike the other getters, this returns an empty string instead of null, so callers can use
     * the id without a null check.
     */
    public String getChannelUserId() {
        return channelUserId == null ? "" : channelUserId;
    }

    public String getExpansion() {
        return expansion;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public RealNameResult getRealNameResult() {
        return realNameResult;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelUserId(String channelUserId) {
        this.channelUserId = channelUserId;
    }

    public void setExpansion(String expansion) {
        this.expansion = expansion;
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    public void setRealNameResult(RealNameResult realNameResult) {
        this.realNameResult = realNameResult;
    }

    @Override
    public String toString() {
        // Joins every field into one line. Null fields appear as the text "null", and
        // realNameResult is shown through its own toString under the label realNameStatus.
        return "channelUserId: " + channelUserId + " accessToken: " + accessToken + " channel: " + channel
                + " expansion: " + expansion + " authCode: " + authCode +
                " extraParams: " + extraParams + " realNameStatus: " + realNameResult;
    }

}
