// Stand-in for the Adjust SDK 4.x (com.adjust.sdk:adjust-android, not served): the members the wrapper
// calls. There is no Adjust server: the SDK keeps its state in memory and logs each package it would
// send (tag "Adjust") at the config's log level; no attribution comes back, so the adid stays null.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Adjust {

    private static final String TAG = "Adjust";

    private static AdjustConfig config;
    private static boolean active;
    private static String pushToken;
    private static final Map<String, String> sessionPartnerParameters = new LinkedHashMap<>();

    public static void onCreate(AdjustConfig adjustConfig) {
        if (adjustConfig == null || adjustConfig.appToken == null || adjustConfig.appToken.length() != 12) {
            log(LogLevel.ERROR, "AdjustConfig not initialized correctly");
            return;
        }
        if (config != null) {
            log(LogLevel.ERROR, "Adjust already initialized");
            return;
        }
        config = adjustConfig;
        active = true;
        log(LogLevel.INFO, "Session start: app token " + config.appToken + ", environment " + config.environment
                + (config.defaultTracker != null ? ", default tracker " + config.defaultTracker : ""));
    }

    public static void onResume() {
        if (check("onResume")) {
            active = true;
            log(LogLevel.VERBOSE, "Subsession start");
        }
    }

    public static void onPause() {
        if (check("onPause")) {
            active = false;
            log(LogLevel.VERBOSE, "Subsession end");
        }
    }

    public static void trackEvent(AdjustEvent event) {
        if (!check("trackEvent")) {
            return;
        }
        if (event == null || event.eventToken == null || event.eventToken.length() != 6) {
            log(LogLevel.ERROR, "Event not initialized correctly");
            return;
        }
        StringBuilder text = new StringBuilder("Event tracked: ").append(event.eventToken);
        if (event.revenue != null) {
            text.append(" revenue ").append(event.revenue).append(' ').append(event.currency);
        }
        if (!event.callbackParameters.isEmpty()) {
            text.append(" callback parameters ").append(event.callbackParameters);
        }
        if (!sessionPartnerParameters.isEmpty()) {
            text.append(" partner parameters ").append(sessionPartnerParameters);
        }
        // Only logged; the config's success and failure listeners are never called here, while the
        // real SDK calls one of them after the server answers each event.
        log(LogLevel.INFO, text.toString());
    }

    public static void addSessionPartnerParameter(String key, String value) {
        if (key == null || value == null) {
            log(LogLevel.ERROR, "Session partner parameter key or value is null");
            return;
        }
        sessionPartnerParameters.put(key, value);
    }

    public static void appWillOpenUrl(Uri url, Context context) {
        if (check("appWillOpenUrl") && url != null) {
            log(LogLevel.INFO, "Deep link: " + url);
        }
    }

    public static void setPushToken(String token, Context context) {
        if (check("setPushToken")) {
            pushToken = token;
            log(LogLevel.VERBOSE, "Push token: " + pushToken);
        }
    }

    public static String getAdid() {
        // Always null in this stub, which has no server to attribute the device; the real SDK
        // returns the adid once attribution has arrived.
        return null;
    }

    private static boolean check(String what) {
        if (config == null) {
            log(LogLevel.ERROR, "Adjust not initialized: " + what);
            return false;
        }
        return true;
    }

    private static void log(LogLevel level, String message) {
        LogLevel threshold = config != null && config.logLevel != null ? config.logLevel : LogLevel.INFO;
        if (level.ordinal() >= threshold.ordinal()) {
            Log.println(level.priority, TAG, message);
        }
    }
}
