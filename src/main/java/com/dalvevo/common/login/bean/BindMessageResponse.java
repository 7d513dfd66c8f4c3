/*
 * Envelope for a bind-message reply: code and message plus a BindMessageBean with the account's
 * id, name, contact details, register data, id card and linked third platforms. Every setter
 * returns the object it was called on, so values can be chained. For example, new
 * BindMessageResponse().setCode(c).setMessage(m).setData(bean) yields one fully set response.
 */
package com.dalvevo.common.login.bean;

import java.util.ArrayList;

public class BindMessageResponse {

    private String code;
    private String message;
    private BindMessageBean data;

    public String getCode() {
        return code;
    }

    public BindMessageResponse setCode(String code) {
        this.code = code;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public BindMessageResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public BindMessageBean getData() {
        return data;
    }

    public BindMessageResponse setData(BindMessageBean data) {
        this.data = data;
        return this;
    }

    /**
     * Payload with the same account fields as BaseUserInfoBean plus userId, registerIp and idCard.
     * Its setters also return this for chaining.
     */
    public static class BindMessageBean {

        private String userId;
        private String userName;
        private String thirdPlatform;
        private String email;
        private String telephone;
        private boolean isBindEfun;
        private long registerTime;
        private String registerIp;
        private String idCard;
        /**
         * Typed as ArrayList rather than List, so the setter accepts only ArrayList instances. The
         * getter hands back the stored list itself, not a copy made here.
         */
        private ArrayList<String> userThirdPlatforms;

        public String getUserId() {
            return userId;
        }

        public BindMessageBean setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public String getUserName() {
            return userName;
        }

        public BindMessageBean setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public String getThirdPlatform() {
            return thirdPlatform;
        }

        public BindMessageBean setThirdPlatform(String thirdPlatform) {
            this.thirdPlatform = thirdPlatform;
            return this;
        }

        public String getEmail() {
            return email;
        }

        public BindMessageBean setEmail(String email) {
            this.email = email;
            return this;
        }

        public String getTelephone() {
            return telephone;
        }

        public BindMessageBean setTelephone(String telephone) {
            this.telephone = telephone;
            return this;
        }

        public boolean isBindEfun() {
            return isBindEfun;
        }

        /**
         * Named setBindEfun here, unlike setIsBindEfun in BaseUserInfoBean, though both write a
         * field called isBindEfun.
         */
        public BindMessageBean setBindEfun(boolean bindEfun) {
            isBindEfun = bindEfun;
            return this;
        }

        public long getRegisterTime() {
            return registerTime;
        }

        public BindMessageBean setRegisterTime(long registerTime) {
            this.registerTime = registerTime;
            return this;
        }

        public ArrayList<String> getUserThirdPlatforms() {
            return userThirdPlatforms;
        }

        public BindMessageBean setUserThirdPlatforms(ArrayList<String> userThirdPlatforms) {
            this.userThirdPlatforms = userThirdPlatforms;
            return this;
        }

        public String getRegisterIp() {
            return registerIp;
        }

        public BindMessageBean setRegisterIp(String registerIp) {
            this.registerIp = registerIp;
            return this;
        }

        public String getIdCard() {
            return idCard;
        }

        public BindMessageBean setIdCard(String idCard) {
            this.idCard = idCard;
            return this;
        }
    }
}
