/*
 * Forwards application and activity lifecycle events to the BaseTemplate singleton. Unlike
 * Account, a null context or activity is only logged and the call continues, so BaseTemplate can
 * receive null. Most methods call a matching no-argument ETest hook first, but attachApplication
 * has none. onRequestPermissionsResult neither checks activity nor passes it on. Every call runs
 * on the caller's thread.
 */
package com.dalvevo.entrance.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvevo.template.base.BaseTemplate;
import com.dalvevo.template.test.ETest;
import com.dalvevo.util.LogUtil;

/**
 * 基础流程
 */
public class Base {

    private final static String TAG = Base.class.getSimpleName();

    /**
     * A null context is logged, but the method does not return and still forwards it.
     */
    public void attachApplication(Context context) {
        LogUtil.i(TAG, "attachApplication: Called!");
        if (null == context) {
            LogUtil.e(TAG, "attachApplication: context is null");
        }
        BaseTemplate.getInstance().attachApplication(context);
    }

    public void onApplicationCreate(Context context) {
        LogUtil.i(TAG, "onApplicationCreate: Called!");
        if (null == context) {
            LogUtil.e(TAG, "onApplicationCreate: context is null");
        }
        // The ETest lifecycle hooks take no arguments, unlike the Account hooks, which receive the
        // activity and callback.
        ETest.efunApplicationOnCreate();
        BaseTemplate.getInstance().onApplicationCreate(context);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtil.i(TAG, "onActivityResult: Called!");
        if (null == activity) {
            LogUtil.e(TAG, "onActivityResult: activity is null");
        }
        ETest.onActivityResult();
        // requestCode, resultCode and data are passed through unchanged. A null data Intent is not
        // checked here.
        BaseTemplate.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        LogUtil.i(TAG, "onCreate: Called!");
        if (null == activity) {
            LogUtil.e(TAG, "onCreate: activity is null");
        }
        ETest.onCreate();
        // savedInstanceState is forwarded as given and is null on a first creation, as Android
        // passes it.
        BaseTemplate.getInstance().onCreate(activity, savedInstanceState);
    }

    public void onDestroy(Activity activity) {
        LogUtil.i(TAG, "onDestroy: Called!");
        if (null == activity) {
            LogUtil.e(TAG, "onDestroy: activity is null");
        }
        ETest.onDestroy();
        BaseTemplate.getInstance().onDestroy(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        LogUtil.i(TAG, "onNewIntent: Called!");
        if (null == activity) {
            LogUtil.e(TAG, "onNewIntent: activity is null");
        }
        ETest.onNewIntent();
        BaseTemplate.getInstance().onNewIntent(activity, intent);
    }

    public void onPause(Activity activity) {
        LogUtil.i(TAG, "onPause: Called!");
        if (null == activity) {
            LogUtil.e(TAG, "onPause: activity is null");
        }
        ETest.onPause();
        BaseTemplate.getInstance().onPause(activity);
    }

    /**
     * There is no activity null check, and only the three permission arguments reach BaseTemplate.
     * The activity parameter is unused apart from the signature.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        LogUtil.i(TAG, "onRequestPermissionsResult: Called!");
        ETest.onRequestPermissionsResult();
        BaseTemplate.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onRestart(Activity activity) {
        LogUtil.i(TAG, "onRestart: Called!");
        if (null == activity) {
            LogUtil.e(TAG, "onRestart: activity is null");
        }
        ETest.onRestart();
        // Same pattern as the other lifecycle methods: log, hook, then template call, even with a
        // null activity.
        BaseTemplate.getInstance().onRestart(activity);
    }

    public void onResume(Activity activity) {
        LogUtil.i(TAG, "onResume: Called!");
        if (null == activity) {
            LogUtil.e(TAG, "onResume: activity is null");
        }
        ETest.onResume();
        BaseTemplate.getInstance().onResume(activity);
    }

    public void onStart(Activity activity) {
        LogUtil.i(TAG, "onStart: Called!");
        if (null == activity) {
            LogUtil.e(TAG, "onStart: activity is null");
        }
        ETest.onStart();
        BaseTemplate.getInstance().onStart(activity);
    }

    /**
     * onStop follows the same order, with the ETest hook before BaseTemplate. Reordering these
     * calls would change what the hook observes relative to the template.
     */
    public void onStop(Activity activity) {
        LogUtil.i(TAG, "onStop: Called!");
        if (null == activity) {
            LogUtil.e(TAG, "onStop: activity is null");
        }
        ETest.onStop();
        BaseTemplate.getInstance().onStop(activity);
    }

}
