package com.talnora.service.login.entity;

import java.io.Serializable;

/**
 * LoginResultEntity 登录返回结果数据类
 *
 */
public class LoginResultEntity implements Serializable {

    /**
     * Every field is a String and starts as null until its setter is called; this class does no
     * parsing or checking.
     */
    private String code;
    private String event;
    private String loginType;
    private String message;
    private String sessionToken;
    private String status;
    private String thirdPlateId;

    /**
     * 获取状态码
     *
     * @return 状态码
     */
    public String getCode() {
        return this.code;
    }

    /**
     * 获取游戏自定义事件名
     *
     * @return 游戏自定义事件名
     */
    public String getEvent() {
        return this.event;
    }

    /**
     * 获取登录方式
     *
     * @return 登录方式
     */
    public String getLoginType() {
        return this.loginType;
    }

    /**
     * 获取返回消息
     *
     * @return 返回消息
     */
    public String getMessage() {
        return this.message;
    }

    /**
     * 获取Session
     *
     * @return Session
     */
    public String getSessionToken() {
        return this.sessionToken;
    }

    /**
     * 获取登录结果（成功或失败）
     *
     * @return 登录结果
     */
    public String getStatus() {
        return this.status;
    }

    public String getThirdPlateId() {
        return this.thirdPlateId;
    }

    /**
     * 设置状态码
     *
     * @param code 状态码
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 设置游戏自定义事件名
     *
     * @param event 游戏自定义事件名
     */
    public void setEvent(String event) {
        this.event = event;
    }

    /**
     * 设置登录方式
     *
     * @param loginType 登录方式
     */
    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    /**
     * 设置返回消息
     *
     * @param message 返回消息
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * 设置Session
     *
     * @param sessionToken Session
     */
    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * 设置登录结果（成功或失败）
     *
     * @param status 登录结果
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setThirdPlateId(String thirdPlateId) {
        this.thirdPlateId = thirdPlateId;
    }
}
