/*
 * Holds a reply made of a status code, a message and a list of activity entries, each entry a flat
 * record of strings and numbers. Every method is a plain getter or setter with no validation or
 * derived value, so whatever is stored is returned unchanged, and fields may be set in any order.
 */
package com.dalvevo.common.pf.bean;

import java.util.List;

public class ActivityList {

    /**
     * Kept as a string rather than a number, so any status check against it must compare text.
     */
    private String code;

    /**
     * Stays null until setResult is called or the field is filled. getResult returns this same
     * list object, so edits made through it change this instance.
     */
    private List<ResultBean> result;
    private String message;

    public String getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One activity entry. Times are held as unparsed strings and flag-like values as raw numbers
     * or text, so any date handling or status meaning is left to the code that reads them.
     */
    public static class ResultBean {
        private String activityCode;
        private String activityName;
        /**
         * The flag-like fields differ in type: activityStatus and isPayactivity are ints while
         * isOpen is a String, so each must be compared in its own form.
         */
        private int activityStatus;
        private String activityUrl;
        private int cycle;
        private int cycleTimes;
        /**
         * A double, so fractional values keep their decimals. No range is enforced.
         */
        private double drawRatio;
        /**
         * Stored as text with no format check, and startTime is treated the same way. Ordering two
         * entries by time means parsing these strings first.
         */
        private String endTime;
        private String gameCode;
        private String img;
        private String isOpen;
        private int isPayactivity;
        private int lotteryNum;
        private int rankLimit;
        private String rankingtype;
        private String shareicon;
        private String startTime;

        public String getActivityCode() {
            return activityCode;
        }

        public String getActivityName() {
            return activityName;
        }

        public int getActivityStatus() {
            return activityStatus;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public int getCycle() {
            return cycle;
        }

        public int getCycleTimes() {
            return cycleTimes;
        }

        public double getDrawRatio() {
            return drawRatio;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGameCode() {
            return gameCode;
        }

        public String getImg() {
            return img;
        }

        /**
         * Returns the raw string; no conversion to a boolean happens here.
         */
        public String getIsOpen() {
            return isOpen;
        }

        public int getIsPayactivity() {
            return isPayactivity;
        }

        public int getLotteryNum() {
            return lotteryNum;
        }

        public int getRankLimit() {
            return rankLimit;
        }

        public String getRankingtype() {
            return rankingtype;
        }

        public String getShareicon() {
            return shareicon;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setActivityCode(String activityCode) {
            this.activityCode = activityCode;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setActivityStatus(int activityStatus) {
            this.activityStatus = activityStatus;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public void setCycle(int cycle) {
            this.cycle = cycle;
        }

        public void setCycleTimes(int cycleTimes) {
            this.cycleTimes = cycleTimes;
        }

        public void setDrawRatio(double drawRatio) {
            this.drawRatio = drawRatio;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGameCode(String gameCode) {
            this.gameCode = gameCode;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public void setIsPayactivity(int isPayactivity) {
            this.isPayactivity = isPayactivity;
        }

        public void setLotteryNum(int lotteryNum) {
            this.lotteryNum = lotteryNum;
        }

        public void setRankLimit(int rankLimit) {
            this.rankLimit = rankLimit;
        }

        public void setRankingtype(String rankingtype) {
            this.rankingtype = rankingtype;
        }

        public void setShareicon(String shareicon) {
            this.shareicon = shareicon;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
