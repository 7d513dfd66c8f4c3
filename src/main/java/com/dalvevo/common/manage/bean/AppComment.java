/*
 * Holds the settings for an alert: title and message, two buttons each with a name and a URL, a
 * condition, a level, a target URL, a show-count limit and a nested PageConBean with page layout
 * values. Every accessor is a plain get or set with no checks. The nested bean is held by
 * reference, so changes made through the object returned by getPageCon are seen by anyone else
 * holding this AppComment.
 */
package com.dalvevo.common.manage.bean;

public class AppComment {

    /**
     * Starts at -1 instead of Java's default 0, so a value never set stays -1 and can be told
     * apart from an explicit 0, unless -1 itself is set.
     */
    private int showTimesLimit = -1;

    private String alertMessage;
    private String alertTitle;
    private String btn1Nam;
    private String btn1Url;
    private String btn2Nam;
    private String btn2Url;
    /**
     * condition and level are free-form strings; nothing in this class checks or parses them.
     */
    private String condition;
    private String level;
    /**
     * Stays null when never set, so callers must check it before reading its fields.
     */
    private PageConBean pageCon;
    private String url;

    public String getAlertMessage() {
        return alertMessage;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getBtn1Nam() {
        return btn1Nam;
    }

    public String getBtn1Url() {
        return btn1Url;
    }

    public String getBtn2Nam() {
        return btn2Nam;
    }

    public String getBtn2Url() {
        return btn2Url;
    }

    public String getCondition() {
        return condition;
    }

    public String getLevel() {
        return level;
    }

    public PageConBean getPageCon() {
        return pageCon;
    }

    public int getShowTimesLimit() {
        return showTimesLimit;
    }

    public String getUrl() {
        return url;
    }

    public void setAlertMessage(String alertMessage) {
        this.alertMessage = alertMessage;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public void setBtn1Nam(String btn1Nam) {
        this.btn1Nam = btn1Nam;
    }

    public void setBtn1Url(String btn1Url) {
        this.btn1Url = btn1Url;
    }

    public void setBtn2Nam(String btn2Nam) {
        this.btn2Nam = btn2Nam;
    }

    public void setBtn2Url(String btn2Url) {
        this.btn2Url = btn2Url;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPageCon(PageConBean pageCon) {
        this.pageCon = pageCon;
    }

    public void setShowTimesLimit(int showTimesLimit) {
        this.showTimesLimit = showTimesLimit;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Page layout values: two button URLs, a background alpha kept as text, and two double ratios
     * that read 0.0 when unset; an alpha such as "0.5" has to be parsed by the reader before any
     * numeric use.
     */
    public static class PageConBean {

        private String backButtonUrl;
        private String closeButtonUrl;
        private String pageBackgroundAlpha;
        private double pageWidthHeightRatio;
        private double screenWidthRatio;

        public String getBackButtonUrl() {
            return backButtonUrl;
        }

        public String getCloseButtonUrl() {
            return closeButtonUrl;
        }

        public String getPageBackgroundAlpha() {
            return pageBackgroundAlpha;
        }

        public double getPageWidthHeightRatio() {
            return pageWidthHeightRatio;
        }

        public double getScreenWidthRatio() {
            return screenWidthRatio;
        }

        public void setBackButtonUrl(String backButtonUrl) {
            this.backButtonUrl = backButtonUrl;
        }

        public void setCloseButtonUrl(String closeButtonUrl) {
            this.closeButtonUrl = closeButtonUrl;
        }

        public void setPageBackgroundAlpha(String pageBackgroundAlpha) {
            this.pageBackgroundAlpha = pageBackgroundAlpha;
        }

        public void setPageWidthHeightRatio(double pageWidthHeightRatio) {
            this.pageWidthHeightRatio = pageWidthHeightRatio;
        }

        public void setScreenWidthRatio(double screenWidthRatio) {
            this.screenWidthRatio = screenWidthRatio;
        }
    }
}
