/*
 * Wraps a code and message with a DataBean holding an unread-message count, a reply count, a
 * new-mission count and one gift flag. All are stored as set, reading 0 or false when absent.
 */
package com.dalvevo.common.pf.bean;

public class RedPointBean {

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

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int countUnreadMessage;
        /**
         * Counts are ints defaulting to 0, so an unset count looks like zero to any check such as
         * count > 0.
         */
        private int countCSNewReply;
        private int newMission;
        /**
         * Because the field is named getBindPhoneGift, its accessors become isGetBindPhoneGift and
         * setGetBindPhoneGift, and the bean property keeps the get prefix in its name.
         */
        private boolean getBindPhoneGift;

        public int getCountUnreadMessage() {
            return countUnreadMessage;
        }

        public int getCountCSNewReply() {
            return countCSNewReply;
        }

        public int getNewMission() {
            return newMission;
        }

        public boolean isGetBindPhoneGift() {
            return getBindPhoneGift;
        }

        public void setCountUnreadMessage(int countUnreadMessage) {
            this.countUnreadMessage = countUnreadMessage;
        }

        public void setCountCSNewReply(int countCSNewReply) {
            this.countCSNewReply = countCSNewReply;
        }

        public void setNewMission(int newMission) {
            this.newMission = newMission;
        }

        public void setGetBindPhoneGift(boolean getBindPhoneGift) {
            this.getBindPhoneGift = getBindPhoneGift;
        }
    }
}
