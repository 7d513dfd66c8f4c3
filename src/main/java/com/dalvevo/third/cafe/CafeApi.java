/*
 * Every public entry point first runs init, which sets the SDK up once per process from three
 * string resources. init then pushes the caller's userData on every call, so the cafe always shows
 * the most recent game user. After that, each entry point opens one screen: the cafe home, or an
 * image or video writer for the given file name.
 */
package com.dalvevo.third.cafe;

import android.content.Context;

import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;
import com.naver.glink.android.sdk.Glink;

/**
 * The game's Naver Cafe through the Cafe PLUG SDK, set up on first use; userData is the game
 * user the cafe shows.
 */
public class CafeApi {
    private static final String TAG = CafeApi.class.getSimpleName();
    /**
     * Static, so the SDK init happens once per process; it is never reset, so changed resource
     * values only take effect after a restart.
     */
    private static boolean sInitialized;

    private static void init(Context context, String userData) {
        if (!sInitialized) {
            LogUtil.i(TAG, "init");
            Glink.init(context, ResourceUtil.getStringByName(context, "e_config_cafe_client_id"),
                    ResourceUtil.getStringByName(context, "e_config_cafe_client_secret"),
                    ResourceUtil.getStringByName(context, "e_config_cafe_id"));
            sInitialized = true;
        }
        // Runs on every call, even after the first one, so a different userData passed later
        // replaces the earlier game user.
        Glink.syncGameUserId(context, userData);
    }

    public static void cafeHome(Context context, String userData) {
        init(context, userData);
        Glink.startHome(context);
    }

    public static void startImageWriter(Context context, String userData, String fileName) {
        init(context, userData);
        // fileName is passed to the SDK unchanged; nothing here checks that the file exists.
        Glink.startImageWrite(context, fileName);
    }

    public static void startVideoWriter(Context context, String userData, String fileName) {
        init(context, userData);
        Glink.startVideoWrite(context, fileName);
    }
}
