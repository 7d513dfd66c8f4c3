/*
 * Holds a reply with a code, a message and one result carrying phone, md5Phone and two completion
 * flags. The members only store and return values, and nothing is hashed or checked here.
 */
package com.dalvevo.common.pf.bean;

public class BindPhone {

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
        private String md5Phone;
        private String phone;
        /**
         * Primitive booleans default to false when never set. Unlike the Boolean in BindMail, they
         * can never be null.
         */
        private boolean isFinished;
        private boolean isGetAward;

        public String getMd5Phone() {
            return md5Phone;
        }

        public String getPhone() {
            return phone;
        }

        /**
         * The getter names repeat the field prefix as isIsFinished and isIsGetAward, so callers
         * must use these exact names.
         */
        public boolean isIsFinished() {
            return isFinished;
        }

        public boolean isIsGetAward() {
            return isGetAward;
        }

        public void setMd5Phone(String md5Phone) {
            this.md5Phone = md5Phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setIsFinished(boolean isFinished) {
            this.isFinished = isFinished;
        }

        public void setIsGetAward(boolean isGetAward) {
            this.isGetAward = isGetAward;
        }
    }
}
