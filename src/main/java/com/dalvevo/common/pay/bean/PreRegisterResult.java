/*
 * Getters only; unlike the other answers, data here is a plain string rather than a nested object.
 */
package com.dalvevo.common.pay.bean;

/**
 * Answer of the pre-registration status check: data is the sku of the reward.
 */
public class PreRegisterResult {
    private String code;
    private String message;
    private String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
