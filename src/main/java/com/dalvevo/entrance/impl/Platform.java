/*
 * Shows or destroys the platform UI through the static PlatformTemplate, posting each call to the
 * activity's UI thread after logging and passing the activity to ETest. Neither method checks the
 * activity, so it must be non-null: a null one reaches ETest and then throws NullPointerException
 * at runOnUiThread.
 */
package com.dalvevo.entrance.impl;

import android.app.Activity;

import com.dalvevo.template.pf.PlatformTemplate;
import com.dalvevo.template.test.ETest;
import com.dalvevo.util.LogUtil;

public class Platform {

    private final static String TAG = Platform.class.getSimpleName();

    /**
     * 平台管理类销毁
     *
     * @param activity not null
     */
    public void destroyPlatform(final Activity activity) {

        LogUtil.i(TAG, "destroyPlatform: Called!");

        ETest.destroyPlatform(activity);

        // The task runs at once when already on the UI thread, otherwise it is queued.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformTemplate.destroyPlatform(activity);
            }
        });
    }

    /**
     * 平台管理类显示
     *
     * @param activity not null
     */
    public void showPlatform(final Activity activity) {

        LogUtil.i(TAG, "showPlatform: Called!");

        ETest.showPlatform(activity);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PlatformTemplate.showPlatform(activity);
            }
        });
    }

}
