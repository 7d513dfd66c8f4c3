package com.dalvevo.third.bean;

/**
 * The int constants use the same values as the Play install referrer response codes, so a code
 * from that client can be compared with them directly.
 */
public class InstallReferrer {
    /**
     * FEATURE_NOT_SUPPORTED : API not available on the current Play Store app
     */
    public static final int FEATURE_NOT_SUPPORTED = 2;

    /**
     * Service disconnected
     */
    public static final int SERVICE_DISCONNECTED = -1;

    /**
     * Connection couldn't be established
     */
    public static final int SERVICE_UNAVAILABLE = 1;
    /**
     * Success - "Install Referrer" details are available
     */
    public static final int OK = 0;
    /**
     * DEVELOPER_ERROR : Input provided was invalid
     */
    public static final int DEVELOPER_ERROR = 3;
    /**
     * install_referrer : string
     * The majority of the time, info in this field will be presented as a query parameter string, such as "utm_source=google-play&utm_medium=organic". However, this should not be strictly assumed, as it is usually an arbitrary string passed through the referrer URL.
     * <p>
     * install_begin_timestamp_seconds : number
     * The timestamp, in seconds, of when the user started the installation of the app.
     * <p>
     * referrer_click_timestamp_seconds : number
     * The timestamp, in seconds, for when the user clicked on the referring link that led to the app installation and ultimately to this app-launching connection.
     * <p>
     * google_play_instant : boolean
     * Whether or not this connection is the result of the user completing a Play Instant session, launching the instant app and then going on to install the Android app via the INSTALL button.
     */
    private String install_referrer;
    /**
     * Both timestamps are in seconds. Multiply by 1000 before comparing with
     * System.currentTimeMillis(): for example, 1600000000 s is 1600000000000 ms.
     */
    private long install_begin_timestamp_seconds;
    private long referrer_click_timestamp_seconds;
    private boolean google_play_instant;

    /**
     * The getter and setter names differ from the field name google_play_instant. It defaults to
     * false until set.
     */
    public boolean getGooglePlayInstantParam() {
        return google_play_instant;
    }

    public long getInstallBeginTimestampSeconds() {
        return install_begin_timestamp_seconds;
    }

    public String getInstallReferrer() {
        return install_referrer;
    }

    public long getReferrerClickTimestampSeconds() {
        return referrer_click_timestamp_seconds;
    }

    public void setGooglePlayInstantParam(boolean isGooglePlayInstant) {
        this.google_play_instant = isGooglePlayInstant;
    }

    public void setInstallBeginTimestampSeconds(long installBeginTimestampSeconds) {
        this.install_begin_timestamp_seconds = installBeginTimestampSeconds;
    }

    public void setInstallReferrer(String installReferrer) {
        this.install_referrer = installReferrer;
    }

    public void setReferrerClickTimestampSeconds(long referrerClickTimestampSeconds) {
        this.referrer_click_timestamp_seconds = referrerClickTimestampSeconds;
    }
}
