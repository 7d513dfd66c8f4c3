/*
 * Envelope for a bind-check reply: code and message plus a CheckBindBean holding a user name and
 * an isBind flag.
 */
package com.dalvevo.common.login.bean;

public class CheckBindResponse {

    private String code;
    private String message;
    private CheckBindBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CheckBindBean getData() {
        return data;
    }

    public void setData(CheckBindBean data) {
        this.data = data;
    }

    public static class CheckBindBean {

        private String userName;
        /**
         * isBind defaults to false and is accessed through the pair isBind and setBind.
         */
        private boolean isBind;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public boolean isBind() {
            return isBind;
        }

        public void setBind(boolean bind) {
            isBind = bind;
        }
    }
}
