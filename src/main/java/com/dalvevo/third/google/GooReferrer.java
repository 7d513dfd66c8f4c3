/*
 * Mutable holder for the four install-referrer values that GooApi copies from ReferrerDetails;
 * each getter and setter maps to one snake_case field. An instance is created for every setup
 * state, so readers must check the state code passed with it before trusting the values.
 */
package com.dalvevo.third.google;

public class GooReferrer {

    /**
     * From {@link ReferrerDetails#getInstallReferrer()}
     * 安装来源字符串
     */
    private String install_referrer;

    /**
     * From {@link ReferrerDetails#getGooglePlayInstantParam()}
     */
    private boolean google_play_instant;

    /**
     * From {@link ReferrerDetails#getReferrerClickTimestampSeconds()}
     * referrer点击时间(秒)
     */
    private long referrer_click_timestamp_seconds;

    /**
     * From {@link ReferrerDetails#getInstallBeginTimestampSeconds()}
     * 安装开始时间(秒)
     */
    private long install_begin_timestamp_seconds;

    /**
     * false unless the setter was called, as happens for any non-OK referrer state.
     */
    public boolean getGooglePlayInstantParam() {
        return google_play_instant;
    }

    /**
     * Seconds, not milliseconds; 0 when the value was never set.
     */
    public long getInstallBeginTimestampSeconds() {
        return install_begin_timestamp_seconds;
    }

    /**
     * null when the referrer state was not OK or reading the details failed.
     */
    public String getInstallReferrer() {
        return install_referrer;
    }

    /**
     * Seconds, like the install-begin time; 0 when the value was never set.
     */
    public long getReferrerClickTimestampSeconds() {
        return referrer_click_timestamp_seconds;
    }

    public void setGooglePlayInstantParam(boolean google_play_instant) {
        this.google_play_instant = google_play_instant;
    }

    public void setInstallBeginTimestampSeconds(long install_begin_timestamp_seconds) {
        this.install_begin_timestamp_seconds = install_begin_timestamp_seconds;
    }

    public void setInstallReferrer(String install_referrer) {
        this.install_referrer = install_referrer;
    }

    public void setReferrerClickTimestampSeconds(long referrer_click_timestamp_seconds) {
        this.referrer_click_timestamp_seconds = referrer_click_timestamp_seconds;
    }

}
