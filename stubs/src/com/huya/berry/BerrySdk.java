/*
 * Stand-in for the Huya Berry live-streaming SDK, which Maven Central does not serve. It keeps the
 * live state (started, paused, danmu shown) and reports every change to the event delegate as a
 * map with an "event" key. Only the members that com.dalvevo.third.huya calls.
 */
package com.huya.berry;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class BerrySdk {
    public static final String SDK_VERSION = "1.0.0-standin";

    public interface EventDelegate {
        void onEvent(Map<String, String> event);
    }

    private static String sAppId;
    private static String sGameAccountId = "";
    private static boolean sLive;
    private static EventDelegate sDelegate;

    public static void init(Application application, String appId) {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("Berry app id is empty");
        }
        sAppId = appId;
    }

    public static void setEventDelegate(EventDelegate delegate) {
        sDelegate = delegate;
    }

    public static void setGameAccountID(String gameAccountId) {
        sGameAccountId = gameAccountId;
    }

    public static void startLive(Activity activity, boolean landscape, boolean smallWindow) {
        if (sAppId == null) {
            report("error", "message", "not initialized");
            return;
        }
        sLive = true;
        report("liveStarted", "landscape", String.valueOf(landscape), "smallWindow", String.valueOf(smallWindow));
    }

    public static void pauseLive(boolean paused) {
        if (sLive) {
            report(paused ? "livePaused" : "liveResumed");
        }
    }

    public static void hideDanmuView() {
        report("danmuHidden");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void uninit() {
        if (sLive) {
            sLive = false;
            report("liveStopped");
        }
        sAppId = null;
    }

    private static void report(String event, String... keyValues) {
        if (sDelegate == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("event", event);
        map.put("gameAccountId", sGameAccountId);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        sDelegate.onEvent(map);
    }
}
