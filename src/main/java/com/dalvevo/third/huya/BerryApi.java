/*
 * Static wrappers over BerrySdk. init must run first, with the app id read from a string resource.
 * Live control calls and activity results go straight to the SDK. setBerryEventDelegate adapts the
 * SDK's event interface to BerryCallback, passing each event map through unchanged. uninit is the
 * matching teardown.
 */
package com.dalvevo.third.huya;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;
import com.huya.berry.BerrySdk;

import java.util.Map;

/**
 * Huya live streaming of the game through the Berry SDK.
 */
public class BerryApi {
    private static final String TAG = BerryApi.class.getSimpleName();

    public static void init(Application application) {
        LogUtil.i(TAG, "init");
        // An empty resource value is passed to the SDK as is; nothing here checks it.
        BerrySdk.init(application, ResourceUtil.getStringByName(application, "e_config_berry_app_id"));
    }

    public static void setBerryEventDelegate(final BerryCallback.BerryEventCallback callback) {
        BerrySdk.setEventDelegate(new BerrySdk.EventDelegate() {
            @Override
            public void onEvent(Map<String, String> event) {
                // The map is handed over as received, with no copy or filtering of keys.
                callback.onEventCallback(event);
            }
        });
    }

    public static void setGameAccountID(String gameAccountId) {
        BerrySdk.setGameAccountID(gameAccountId);
    }

    public static void startLive(Activity activity, boolean isLandscape, boolean smallWindow) {
        // Both flags go to the SDK unchanged; nothing here tracks whether a live session has
        // already started.
        BerrySdk.startLive(activity, isLandscape, smallWindow);
    }

    public static void pauseLive(boolean isPaused) {
        BerrySdk.pauseLive(isPaused);
    }

    public static void hideDanmuView() {
        BerrySdk.hideDanmuView();
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host Activity passes its onActivityResult arguments here unchanged.
        BerrySdk.onActivityResult(requestCode, resultCode, data);
    }

    public static void uninit() {
        BerrySdk.uninit();
    }
}
