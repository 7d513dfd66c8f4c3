/*
 * Getters only, with the amounts nested in a data object apart from code and message.
 */
package com.dalvevo.common.pay.bean;

/**
 * Answer of the pay server's send-stone (deliver the item) request, with the price paid.
 */
public class SendStoneResponse {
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

    /**
     * Amounts are strings: the price in its own currency, with usd kept alongside as a separate
     * value.
     */
    public static class DataBean {
        private String price;
        private String currency;
        private String usd;

        public String getPrice() {
            return price;
        }

        public String getCurrency() {
            return currency;
        }

        public String getUsd() {
            return usd;
        }
    }
}
