package com.dalvevo.third;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.dalvevo.third.adjust.AdjustApi;
import com.dalvevo.third.adjust.AdjustManager;
import com.dalvevo.util.LogUtil;

public class AdjustProxy {
    private static final String TAG = AdjustProxy.class.getSimpleName();
    private static final String SDK_INVALID_MSG = "Adjust SDK is not available";

    /**
     * Starts as NULL so the first isAvailable call triggers init; after any init attempt the
     * status is OPEN or CLOSE and never returns to NULL.
     */
    private static Status mAdjustStatus = Status.NULL;

    public static void appWillOpenUrl(Activity activity) {
        LogUtil.i(TAG, "appWillOpenUrl");
        if (isAvailable(activity)) {
            AdjustApi.appWillOpenUrl(activity);
        } else {
            LogUtil.w(TAG, "appWillOpenUrl: " + SDK_INVALID_MSG);
        }
    }

    /**
     * @return the Adjust id, or an empty string if the SDK is not available
     */
    public static String getAdjustId(Context context) {
        LogUtil.i(TAG, "getAdjustId: Called!");
        if (isAvailable(context)) {
            return AdjustApi.getAdjustId();
        } else {
            LogUtil.w(TAG, "getAdjustId: " + SDK_INVALID_MSG);
            return "";
        }
    }

    /**
     * Checks the Adjust SDK, initializes it if available and registers the push token.
     */
    public static void init(Context context) {
        LogUtil.i(TAG, "init");

        boolean available = false;
        try {
            LogUtil.d(TAG, "version: " + AdjustManager.getVersion());
            available = AdjustManager.isAvailable(context);
            // Reached only if both manager calls return; if either throws, the catch blocks leave
            // the status NULL and the finally block turns it into CLOSE.
            mAdjustStatus = available ? Status.OPEN : Status.CLOSE;
        } catch (NoClassDefFoundError e) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + e.getMessage());
        } catch (Exception e) {
            LogUtil.e(TAG, "init: Exception", e);
        } finally {
            // Any failure above ends as CLOSE, so isAvailable never retries init and cannot loop
            // through init again.
            if (Status.NULL.equals(mAdjustStatus)) {
                mAdjustStatus = Status.CLOSE;
            }
        }
        LogUtil.d(TAG, "mAdjustStatus: " + mAdjustStatus);
        // Uses the local flag rather than the status field; both agree here because the status is
        // only OPEN when available was true.
        if (available) {
            AdjustApi.init(context);
        } else {
            LogUtil.w(TAG, "init: " + SDK_INVALID_MSG);
        }

        // Runs even when Adjust is unavailable; setPushToken then checks availability again and
        // only logs a warning.
        FirebaseProxy.getToken(context, new FirebaseContract.TokenCallback() {
            @Override
            public void onSuccess(String token) {
                setPushToken(context, token);
            }

            @Override
            public void onFail(String error) {
                LogUtil.w(TAG, "get push token fail: " + error);
            }
        });
    }

    public static boolean isAvailable(Context context) {
        LogUtil.i(TAG, "isAvailable: Called!");
        if (context == null) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }

        // Lazy init on first use; init sets the status before it reaches setPushToken, so that
        // nested isAvailable call skips this branch.
        if (Status.NULL.equals(mAdjustStatus)) {
            init(context);
        }

        return Status.OPEN.equals(mAdjustStatus);
    }

    /**
     * The application is entering a quiet period and is going into the background.
     */
    public static void onPause(Context context) {
        LogUtil.i(TAG, "onPause");
        if (isAvailable(context)) {
            AdjustApi.onPause();
        }
    }

    /**
     * The application is entering the foreground.
     */
    public static void onResume(Context context) {
        LogUtil.i(TAG, "onResume");
        if (isAvailable(context)) {
            AdjustApi.onResume();
        }
    }

    public static void setPushToken(Context context, String token) {
        LogUtil.i(TAG, "setPushToken");
        if (isAvailable(context)) {
            AdjustApi.setPushToken(context, token);
        } else {
            LogUtil.w(TAG, "setPushToken: " + SDK_INVALID_MSG);
        }
    }

    /**
     * Is used to trigger a non-revenue tracking event in the application
     *
     * @param eventToken the event token
     */
    public static void trackEvent(Context context, String eventToken) {
        LogUtil.i(TAG, "trackEvent: Called!");
        trackEvent(context, eventToken, null);
    }

    /**
     * Is used to trigger a non-revenue tracking event in the application
     *
     * @param bundle     additional event parameters, may be null
     * @param eventToken the event token
     */
    public static void trackEvent(Context context, String eventToken, Bundle bundle) {
        LogUtil.i(TAG, "trackEvent");
        LogUtil.d(TAG, "trackEvent eventToken : " + eventToken);
        if (isAvailable(context)) {
            AdjustApi.trackEvent(eventToken, bundle);
        } else {
            LogUtil.w(TAG, "trackEvent: " + SDK_INVALID_MSG);
        }
    }

    /**
     * Is used to trigger a revenue tracking event in the application
     *
     * @param eventToken the event token
     * @param revenue    the revenue amount, parsed as a double
     * @param orderId    the order id, only logged: it is no currency, so the revenue goes in the wrapper's default (USD)
     */
    public static void trackRevenueEvent(Context context, String eventToken, String revenue, String orderId) {
        LogUtil.i(TAG, "trackRevenueEvent");
        LogUtil.d(TAG, "trackRevenueEvent eventToken : " + eventToken);
        LogUtil.d(TAG, "trackRevenueEvent orderId : " + orderId);
        if (isAvailable(context)) {
            // Double.parseDouble throws on a null or non-numeric revenue string, for example
            // "abc"; that error and any error from the API call are logged and the event is
            // dropped.
            try {
                AdjustApi.trackRevenueEvent(eventToken, Double.parseDouble(revenue), null);
            } catch (Exception e) {
                LogUtil.e(TAG, e.getMessage(), e);
            }
        } else {
            LogUtil.w(TAG, "trackRevenueEvent: " + SDK_INVALID_MSG);
        }
    }

}
