/*
 * Getters only; both fields are null until something fills them, such as a JSON parser.
 */
package com.dalvevo.common.login.bean;

/**
 * The code/message answer of the login server.
 */
public class BaseResponse {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
