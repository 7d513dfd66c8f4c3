/*
 * Forwards live-stream and overlay calls to the Berry SDK layer through static methods that take
 * an Activity and first confirm the SDK is usable. The check runs lazily: while the shared status
 * is NULL, isAvailable calls init with the Activity's Application, and init records OPEN or CLOSE
 * and initialises BerryApi only when available. Every call except setBerryEventDelegate relies on
 * that cached status, and when it is not OPEN they log a warning and do nothing.
 */
package com.dalvevo.third;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dalvevo.third.huya.BerryApi;
import com.dalvevo.third.huya.BerryCallback;
import com.dalvevo.third.huya.BerryManager;
import com.dalvevo.util.LogUtil;

import java.util.Map;

public class BerryProxy {
    private static final String TAG = BerryProxy.class.getSimpleName();
    private static final String SDK_INVALID_MSG = "Berry SDK is not available";

    /**
     * Shared check result: NULL until checked, then OPEN or CLOSE; nothing here sets it back to
     * NULL.
     */
    private static Status mBerryStatus = Status.NULL;

    public static void hideDanmuView(Activity activity) {
        if (isAvailable(activity)) {
            BerryApi.hideDanmuView();
        } else {
            LogUtil.w(TAG, "hideDanmuView: " + SDK_INVALID_MSG);
        }
    }

    /**
     * Also reached lazily from isAvailable with activity.getApplication(); a null argument returns
     * before the check and leaves the status NULL, so a later call retries.
     */
    public static void init(Application context) {
        LogUtil.i(TAG, "init");
        if (context == null) {
            LogUtil.w(TAG, "init: context is null");
            return;
        }

        // available stays false when either catch runs, so BerryApi.init below is skipped in that
        // case.
        boolean available = false;
        try {
            LogUtil.d(TAG, "version: " + BerryManager.getVersion());
            LogUtil.d(TAG, "sdk version: " + BerryManager.getSdkVersion());
            available = BerryManager.isAvailable(context);
            mBerryStatus = available ? Status.OPEN : Status.CLOSE;
        } catch (NoClassDefFoundError e) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + e.getMessage());
        } catch (Exception e) {
            LogUtil.e(TAG, "init: Exception", e);
        } finally {
            // Only a caught error leaves NULL here; setting CLOSE keeps later calls from repeating
            // the failing check.
            if (Status.NULL.equals(mBerryStatus)) {
                mBerryStatus = Status.CLOSE;
            }
        }
        LogUtil.d(TAG, "mBerryStatus: " + mBerryStatus);

        if (available) {
            BerryApi.init(context);
        } else {
            LogUtil.w(TAG, "init: " + SDK_INVALID_MSG);
        }
    }

    public static boolean isAvailable(Activity activity) {
        LogUtil.i(TAG, "isAvailable: Called!");
        if (activity == null) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }

        if (Status.NULL.equals(mBerryStatus)) {
            // The Activity is used only to reach its Application for init; the cached status alone
            // decides the result.
            init(activity.getApplication());
        }

        return Status.OPEN.equals(mBerryStatus);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (isAvailable(activity)) {
            LogUtil.d(TAG, "onActivityResult : requestCode: " + requestCode + " resultCode：" + resultCode);

            BerryApi.onActivityResult(requestCode, resultCode, data);
        } else {
            LogUtil.w(TAG, "onActivityResult: " + SDK_INVALID_MSG);
        }
    }

    public static void pauseLive(Activity activity, boolean isPaused) {
        if (isAvailable(activity)) {
            BerryApi.pauseLive(isPaused);
        } else {
            LogUtil.w(TAG, "pauseLive: " + SDK_INVALID_MSG);
        }
    }

    public static void setBerryEventDelegate(Activity activity, final BerryContract.BerryEventCallback callback) {
        // The cached status is bypassed here: BerryManager is asked again on each call, and the
        // outcome is not stored in mBerryStatus, so the other methods are unaffected by it.
        boolean available = false;
        try {
            available = BerryManager.isAvailable(activity);
        } catch (NoClassDefFoundError e) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + e.getMessage());
        } catch (Exception e) {
            LogUtil.e(TAG, "init: Exception", e);
        }

        if (available) {
            // Each event map from the SDK is handed to the caller's callback unchanged.
            BerryApi.setBerryEventDelegate(new BerryCallback.BerryEventCallback() {
                @Override
                public void onEventCallback(Map<String, String> result) {
                    callback.onEventCallback(result);
                }
            });
        } else {
            LogUtil.w(TAG, "setBerryEventDelegate: " + SDK_INVALID_MSG);
        }
    }

    public static void setGameAccountID(Activity activity, String gameAccountID) {
        if (isAvailable(activity)) {
            BerryApi.setGameAccountID(gameAccountID);
        } else {
            LogUtil.w(TAG, "setGameAccountID: " + SDK_INVALID_MSG);
        }
    }

    public static void startLive(Activity activity, boolean isLandscape, boolean smallWindow) {
        if (isAvailable(activity)) {
            LogUtil.d(TAG, "startLive : isLandscape: " + isLandscape + " smallWindow：" + smallWindow);
            BerryApi.startLive(activity, isLandscape, smallWindow);
        } else {
            LogUtil.w(TAG, "startLive: " + SDK_INVALID_MSG);
        }
    }

    /**
     * mBerryStatus is not changed here, so isAvailable keeps returning the same answer after
     * uninit.
     */
    public static void uninit(Activity activity) {
        if (isAvailable(activity)) {
            LogUtil.d(TAG, "uninit");
            BerryApi.uninit();
        } else {
            LogUtil.w(TAG, "uninit: " + SDK_INVALID_MSG);
        }
    }
}
