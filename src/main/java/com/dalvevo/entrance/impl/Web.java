/*
 * Opens the SDK's web-based dialogs from any thread. Each public method logs the call and returns
 * early when the activity is null. Otherwise it hands the real work to WebTemplate inside
 * Activity.runOnUiThread, so the dialog is built on the main thread. Several methods also report
 * the call to ETest beforehand, and the ad wall, announcement and recommendation dialogs report to
 * EApm.Api afterwards. A null callback is only logged as a warning and is still passed through to
 * WebTemplate.
 */
package com.dalvevo.entrance.impl;

import android.app.Activity;

import com.dalvevo.template.test.EApm;
import com.dalvevo.template.test.ETest;
import com.dalvevo.template.web.EsdkWebCallback;
import com.dalvevo.template.web.WebTemplate;
import com.dalvevo.util.LogUtil;

public class Web {

    private static final String TAG = Web.class.getSimpleName();

    /**
     * ETest receives the call before the null check, so it sees even a call with a null activity.
     * The EApm report runs after the dialog task is handed to runOnUiThread, so from a background
     * thread it can run before the dialog is shown.
     */
    public void adsWallDialog(final Activity activity, final EsdkWebCallback callback) {
        LogUtil.i(TAG, "adsWallDialog: Called!");
        ETest.adsWallDialog(activity, callback);
        if (activity == null) {
            LogUtil.e(TAG, "adsWallDialog: activity is null");
            return;
        }

        if (callback == null) {
            LogUtil.w(TAG, "adsWallDialog: callback is null");
        }

        // runOnUiThread runs the task at once when already on the main thread and otherwise posts
        // it, so this method can return before the dialog exists.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebTemplate.adsWallDialog(activity, callback);
            }
        });

        EApm.Api.adsWallDialog(activity);
    }

    public void announceDialog(final Activity activity, final EsdkWebCallback callback) {
        LogUtil.i(TAG, "announceDialog: Called!");
        ETest.announceDialog(activity, callback);
        if (activity == null) {
            LogUtil.e(TAG, "announceDialog: activity is null");
            return;
        }

        if (callback == null) {
            LogUtil.w(TAG, "announceDialog: callback is null");
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebTemplate.announceDialog(activity, callback);
            }
        });

        EApm.Api.announceDialog(activity);
    }

    /**
     * Takes no callback and reports to neither ETest nor EApm; only the activity is checked.
     */
    public void collectionWebDialog(final Activity activity) {

        LogUtil.i(TAG, "collectionWebDialog: Called!");
        if (activity == null) {
            LogUtil.e(TAG, "collectionWebDialog: activity is null");
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebTemplate.collectionWebDialog(activity);
            }
        });
    }

    /**
     * The url is not checked here; a null or empty value goes to WebTemplate unchanged.
     */
    public void customWebDialog(final Activity activity, final String url) {

        LogUtil.i(TAG, "customDialog: Called!");
        if (activity == null) {
            LogUtil.e(TAG, "customWebDialog: activity is null");
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebTemplate.customWebDialog(activity, url);
            }
        });
    }

    /**
     * pid is passed through to WebTemplate untouched, and this method reports to neither ETest nor
     * EApm.
     */
    public void fullScreenPactDialog(final Activity activity, final int pid, final EsdkWebCallback callback) {

        LogUtil.i(TAG, "fullScreenPactDialog: Called!");
        if (activity == null) {
            LogUtil.e(TAG, "fullScreenPactDialog: activity is null");
            return;
        }

        if (callback == null) {
            LogUtil.w(TAG, "fullScreenPactDialog: callback is null");
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebTemplate.fullScreenPactDialog(activity, pid, callback);
            }
        });
    }

    /**
     * With no permissions given, Java passes an empty array, not null, and the posted task
     * captures that array. ETest receives only the activity and callback, not the permissions.
     */
    public void permissionDialog(final Activity activity, final EsdkWebCallback callback, final String... permissions) {

        LogUtil.i(TAG, "permissionDialog: Called!");
        ETest.permissionDialog(activity, callback);
        if (activity == null) {
            LogUtil.e(TAG, "permissionDialog: activity is null");
            return;
        }

        if (callback == null) {
            LogUtil.w(TAG, "permissionDialog: callback is null");
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebTemplate.permissionDialog(activity, callback, permissions);
            }
        });
    }

    /**
     * Follows the same order as adsWallDialog: the ETest report, then the null checks, then the
     * posted dialog, then the EApm report.
     */
    public void recommendDialog(final Activity activity, final EsdkWebCallback callback) {

        LogUtil.i(TAG, "recommendDialog: Called!");
        ETest.recommendDialog(activity, callback);
        if (activity == null) {
            LogUtil.e(TAG, "recommendDialog: activity is null");
            return;
        }

        if (callback == null) {
            LogUtil.w(TAG, "recommendDialog: callback is null");
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebTemplate.recommendDialog(activity, callback);
            }
        });
        EApm.Api.recommendDialog(activity);
    }
}
