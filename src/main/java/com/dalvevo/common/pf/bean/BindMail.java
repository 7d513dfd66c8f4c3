/*
 * Holds a reply with a code, a message and one result carrying email, encryptEmail and an award
 * flag. The members only store and return values, and no text is transformed or checked here.
 */
package com.dalvevo.common.pf.bean;

public class BindMail {

    private String code;
    private String message;

    private ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String email;
        private String encryptEmail;
        /**
         * A boxed Boolean that can be null when never set. Unboxing it into a boolean without a
         * null check throws a NullPointerException.
         */
        private Boolean hasGetAward;

        public String getEmail() {
            return email;
        }

        public String getEncryptEmail() {
            return encryptEmail;
        }

        public Boolean getHasGetAward() {
            return hasGetAward;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEncryptEmail(String encryptEmail) {
            this.encryptEmail = encryptEmail;
        }

        public void setHasGetAward(Boolean hasGetAward) {
            this.hasGetAward = hasGetAward;
        }
    }
}
