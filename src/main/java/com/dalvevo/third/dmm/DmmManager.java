/*
 * Reports a fixed module version joined with the SDK's version, such as "1.0.0 (sdk X)"; the
 * availability check is left entirely to DmmGamesSdk.isSupported.
 */
package com.dalvevo.third.dmm;

import android.content.Context;

import com.dmm.games.sdk.DmmGamesSdk;

/**
 * Version of the DMM module, and whether DMM GAMES can be used here: its store app is installed.
 */
public class DmmManager {
    private static final String VERSION = "1.0.0";

    public static String getVersion() {
        return VERSION + " (sdk " + DmmGamesSdk.SDK_VERSION + ")";
    }

    public static boolean isAvailable(Context context) {
        return DmmGamesSdk.isSupported(context);
    }
}
