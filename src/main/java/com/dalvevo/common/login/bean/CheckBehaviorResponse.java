/*
 * Envelope for a behaviour-check reply whose payload holds a switch flag and a transfer URL. It
 * has plain getters and setters, and data stays null until set.
 */
package com.dalvevo.common.login.bean;

public class CheckBehaviorResponse {
    private String code;
    private String message;
    private CheckBehaviorBean data;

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

    public CheckBehaviorBean getData() {
        return data;
    }

    public void setData(CheckBehaviorBean data) {
        this.data = data;
    }

    public static class CheckBehaviorBean {

        /**
         * Defaults to false when never set, so an absent value reads the same as an explicit
         * false.
         */
        private boolean switchStatus;
        private String transferURL;

        public boolean isSwitchStatus() {
            return switchStatus;
        }

        public void setSwitchStatus(boolean switchStatus) {
            this.switchStatus = switchStatus;
        }

        public String getTransferURL() {
            return transferURL;
        }

        public void setTransferURL(String transferURL) {
            this.transferURL = transferURL;
        }
    }
}
