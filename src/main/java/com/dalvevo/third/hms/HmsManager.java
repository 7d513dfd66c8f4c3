/*
 * Reports a fixed module version joined with the SDK's version, such as "1.0.0 (sdk X)";
 * availability is left entirely to HmsSdk.isHmsAvailable.
 */
package com.dalvevo.third.hms;

import android.content.Context;

import com.huawei.hms.HmsSdk;

/**
 * Version of the HMS module, and whether HMS can be used here: HMS Core is installed.
 */
public class HmsManager {
    private static final String VERSION = "1.0.0";

    public static String getVersion() {
        return VERSION + " (sdk " + HmsSdk.SDK_VERSION + ")";
    }

    public static boolean isAvailable(Context context) {
        return HmsSdk.isHmsAvailable(context);
    }
}
