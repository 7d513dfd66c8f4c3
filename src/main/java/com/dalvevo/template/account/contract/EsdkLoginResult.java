/*
 * Holds the outcome of a login as reported by a regional backend. Each region account fills it
 * field by field from the module's LoginResultBean. AccountTemplate then stores it as
 * Base64-wrapped JSON for getLoginResult, and logs loginType.
 */
package com.dalvevo.template.account.contract;

import java.io.Serializable;

/**
 * Has only the implicit no-arg constructor. The region accounts create an empty instance and set
 * fields only when the backend result is non-null, so in that case every field stays null.
 */
public class EsdkLoginResult implements Serializable {

    private String code;
    private String event;
    private String loginType;
    private String message;
    private String sessionToken;
    private String status;
    private String thirdPlateId;

    public String getCode() {
        return code;
    }

    public String getEvent() {
        return event;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getMessage() {
        return message;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getStatus() {
        return status;
    }

    public String getThirdPlateId() {
        return thirdPlateId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThirdPlateId(String thirdPlateId) {
        this.thirdPlateId = thirdPlateId;
    }
}
