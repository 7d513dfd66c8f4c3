/*
 * Read-only holder: code and message at the top, plus a nested data object carrying the order id
 * and a token, both kept as strings with getters only.
 */
package com.dalvevo.common.pay.bean;

/**
 * Answer of the pay server's create-order request.
 */
public class EfunOrder {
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
        private String efunOrderId;
        private String token;

        public String getEfunOrderId() {
            return efunOrderId;
        }

        public String getToken() {
            return token;
        }
    }
}
