/*
 * Holds the current user id and sign in static fields; each setUserInfo call replaces both.
 */
package com.dalvevo.common.track;

/**
 * The user that the log events are written under.
 */
public class LogEventTrack {
    private static String sUserId;
    private static String sSign;

    public static void setUserInfo(String userId, String sign) {
        sUserId = userId;
        sSign = sign;
    }
}
