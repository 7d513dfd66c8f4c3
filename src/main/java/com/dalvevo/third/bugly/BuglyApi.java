/*
 * Static wrappers over Bugly's CrashReport. init must run first and reads the app id from a string
 * resource; the other methods call straight through and keep no state of their own.
 */
package com.dalvevo.third.bugly;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Crash reporting through Tencent Bugly, with the app id e_config_bugly_app_id.
 */
public class BuglyApi {
    private static final String TAG = BuglyApi.class.getSimpleName();

    public static void init(Context context) {
        String appId = ResourceUtil.getStringByName(context, "e_config_bugly_app_id");
        // A missing or empty id stops startup with IllegalStateException before Bugly is touched,
        // so a misconfigured build fails at once rather than silently reporting nothing.
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalStateException("Bugly app id is not configured");
        }
        LogUtil.i(TAG, "init");
        // The application context is passed so no Activity is held; false leaves Bugly's debug
        // mode off.
        CrashReport.initCrashReport(context.getApplicationContext(), appId, false);
    }

    public static void setUserId(String userId) {
        CrashReport.setUserId(userId);
    }

    public static void postCatchedException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }

    /**
     * Raises a Java crash on purpose so that reporting can be checked; it ends the app.
     */
    public static void testJavaCrash() {
        CrashReport.testJavaCrash();
    }
}
