/*
 * Data holder for a user-info reply: an outer envelope with code, message and a nested
 * BaseUserInfoBean carrying account details. All fields start as null, false or 0 and change only
 * through the setters. No method here checks code before data is read.
 */
package com.dalvevo.common.login.bean;

import java.util.List;

public class BaseUserInfoResponse {
    private String code;
    private String message;
    private BaseUserInfoBean data;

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

    public BaseUserInfoBean getData() {
        return data;
    }

    public void setData(BaseUserInfoBean data) {
        this.data = data;
    }

    /**
     * Nested payload returned by getData; it is null unless setData was called.
     */
    public static class BaseUserInfoBean {
        private String userName;
        private String email;
        private String telephone;
        /**
         * The getter is isBindEfun while the setter is setIsBindEfun; both back this one field.
         */
        private boolean isBindEfun;
        /**
         * registerTime is a long whose unit is not fixed by this class; it reads as 0 when never
         * set.
         */
        private long registerTime;
        /**
         * A list of platform names kept alongside the single thirdPlatform string. The getter
         * returns the stored list itself, so changes made through it alter this bean.
         */
        private List<String> userThirdPlatforms;
        private String thirdPlatform;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public boolean isBindEfun() {
            return isBindEfun;
        }

        public void setIsBindEfun(boolean bindEfun) {
            isBindEfun = bindEfun;
        }

        public long getRegisterTime() {
            return registerTime;
        }

        public void setRegisterTime(long registerTime) {
            this.registerTime = registerTime;
        }

        public List<String> getUserThirdPlatforms() {
            return userThirdPlatforms;
        }

        public void setUserThirdPlatforms(List<String> userThirdPlatforms) {
            this.userThirdPlatforms = userThirdPlatforms;
        }

        public String getThirdPlatform() {
            return thirdPlatform;
        }

        public void setThirdPlatform(String thirdPlatform) {
            this.thirdPlatform = thirdPlatform;
        }
    }
}
