/*
 * Getters only; its code and message mirror the shape of the other response beans.
 */
package com.dalvevo.common.login.bean;

/**
 * Answer of the third-platform bind.
 */
public class ThirdBindResponse {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
