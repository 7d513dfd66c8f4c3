/*
 * Groups four link entries, for activity, official website, phone and popup, each its own nested
 * bean with the same two string fields: a URL and an isExternalOpen value. Because the four
 * classes are separate types with identical shape, a change to one, such as adding a field, does
 * not carry over to the others. Any of the four references may be null if its setter was never
 * called.
 */
package com.dalvevo.common.manage.bean;

/**
 * 浮标
 */
public class AppLi {

    private ActivityUrlBean activityUrl;
    private OfficialWebsiteBean officialWebsite;
    private PhoneBean phone;
    private PopupBean popup;

    public ActivityUrlBean getActivityUrl() {
        return activityUrl;
    }

    public OfficialWebsiteBean getOfficialWebsite() {
        return officialWebsite;
    }

    public PhoneBean getPhone() {
        return phone;
    }

    public PopupBean getPopup() {
        return popup;
    }

    public void setActivityUrl(ActivityUrlBean activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setOfficialWebsite(OfficialWebsiteBean officialWebsite) {
        this.officialWebsite = officialWebsite;
    }

    public void setPhone(PhoneBean phone) {
        this.phone = phone;
    }

    public void setPopup(PopupBean popup) {
        this.popup = popup;
    }

    /**
     * isExternalOpen is stored as a String rather than a boolean, so callers must compare its
     * text; the same holds for the three sibling beans below.
     */
    public static class ActivityUrlBean {

        private String isExternalOpen;
        private String url;

        public String getIsExternalOpen() {
            return isExternalOpen;
        }

        public String getUrl() {
            return url;
        }

        public void setIsExternalOpen(String isExternalOpen) {
            this.isExternalOpen = isExternalOpen;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Same two-field layout as ActivityUrlBean, kept as a separate class.
     */
    public static class OfficialWebsiteBean {

        private String isExternalOpen;
        private String url;

        public String getIsExternalOpen() {
            return isExternalOpen;
        }

        public String getUrl() {
            return url;
        }

        public void setIsExternalOpen(String isExternalOpen) {
            this.isExternalOpen = isExternalOpen;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class PhoneBean {

        private String isExternalOpen;
        private String url;

        public String getIsExternalOpen() {
            return isExternalOpen;
        }

        public String getUrl() {
            return url;
        }

        public void setIsExternalOpen(String isExternalOpen) {
            this.isExternalOpen = isExternalOpen;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Same two-field layout as the other beans; url is stored as given, with no format check.
     */
    public static class PopupBean {

        private String isExternalOpen;
        private String url;

        public String getIsExternalOpen() {
            return isExternalOpen;
        }

        public String getUrl() {
            return url;
        }

        public void setIsExternalOpen(String isExternalOpen) {
            this.isExternalOpen = isExternalOpen;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
