/*
 * Implements the lifecycle contract for the CN region by forwarding each callback to the matching
 * static CnEntrance method, with no state of its own. Some forwards drop arguments: onCreate omits
 * the saved state, and onResume and onStop pass nothing at all.
 */
package com.dalvevo.template.base.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvevo.cn.CnEntrance;
import com.dalvevo.template.base.ILifecycle;

public class CnBase implements ILifecycle {
    @Override
    public void attachApplication(Context context) {
        CnEntrance.attachApplication(context);
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        CnEntrance.onCreate(activity);
    }

    public void onApplicationCreate(Context context) {
        CnEntrance.onApplicationCreate(context);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        CnEntrance.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onStart(Activity activity) {
        CnEntrance.onStart(activity);
    }

    public void onRestart(Activity activity) {
        CnEntrance.onRestart(activity);
    }

    /**
     * The activity parameter is ignored here.
     */
    public void onResume(Activity activity) {
        CnEntrance.onResume();
    }

    public void onPause(Activity activity) {
        CnEntrance.onPause(activity);
    }

    /**
     * The activity parameter is ignored here as well.
     */
    public void onStop(Activity activity) {
        CnEntrance.onStop();
    }

    @Override
    public void onDestroy(Activity activity) {
        CnEntrance.onDestroy(activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent){
        CnEntrance.onNewIntent(activity, intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        CnEntrance.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
