/*
 * Holds one client event record for EventFile to cache as a list: user, sign, event name, role
 * level, server code, session, source tag, a creation time in seconds and a generic payload.
 * Because the class is Serializable, a non-null data value must also be serializable for standard
 * Java serialization of the record to succeed.
 */
package com.dalvevo.common.track.log;

import java.io.Serializable;

/**
 * 客户端事件日志记录实体类
 *
 */
public class LogEventEntity<T> implements Serializable {

    private String userId;
    private String sign;
    private String gameCode;
    private String event;
    private String roleLevel;
    private String serverCode;
    private String sessionId;
    /**
     * Every instance starts with "sdk" as its source, and only setSrc changes it.
     */
    private String src = "sdk"; // sdk
    /**
     * Whole seconds since the Unix epoch, taken when the object is built, not when it is written;
     * for example 12,345 ms becomes 12.
     */
    private long st;
    private T data;

    /**
     * The shorter constructors all delegate to the six-argument one, which gives serverCode the
     * string "0" and data null by default.
     */
    public LogEventEntity(String userId, String sign, String event, String roleLevel) {
        this(userId, sign, event, roleLevel, "0", null);
    }

    public LogEventEntity(String userId, String sign, String event, String roleLevel, T data) {
        this(userId, sign, event, roleLevel, "0", data);
    }

    public LogEventEntity(String userId, String sign, String event, String roleLevel, String serverCode) {
        this(userId, sign, event, roleLevel, serverCode, null);
    }

    /**
     * No constructor sets gameCode or sessionId, so they stay null until their setters run.
     */
    public LogEventEntity(String userId, String sign, String event, String roleLevel, String serverCode, T data) {
        this.userId = userId;
        this.sign = sign;
        this.event = event;
        this.roleLevel = roleLevel;
        st = System.currentTimeMillis() / 1000;
        this.serverCode = serverCode;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public String getEvent() {
        return event;
    }

    public String getGameCode() {
        return gameCode;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getServerCode() {
        return serverCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSign() {
        return sign;
    }

    public String getSrc() {
        return src;
    }

    public long getSt() {
        return st;
    }

    public String getUserId() {
        return userId;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setSt(long st) {
        this.st = st;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
