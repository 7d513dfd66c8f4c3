/*
 * Read-only holder of the server's code and message, plus a nested data object.
 */
package com.dalvevo.common.login.bean;

/**
 * Answer of the phone bind count: how many accounts the phone is bound to.
 */
public class BindCountResponse {
    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Defaults to 0 when unset, so a missing count reads the same as no bound accounts.
         */
        private int phoneCount;

        public int getPhoneCount() {
            return phoneCount;
        }
    }
}
