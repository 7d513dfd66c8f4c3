/*
 * getVersion joins the module version and IapHelper.SDK_VERSION, the SDK one in parentheses.
 * Availability is decided only by the SDK's store check, with no configured key.
 */
package com.dalvevo.third.sams;

import android.app.Activity;

import com.samsung.android.sdk.iap.lib.helper.IapHelper;

/**
 * Version of the Samsung IAP module, and whether it can be used here: the Galaxy Store is installed.
 */
public class SamsManager {
    private static final String VERSION = "1.0.0";

    public static String getVersion() {
        return VERSION + " (sdk " + IapHelper.SDK_VERSION + ")";
    }

    public static boolean isAvailable(Activity activity) {
        return IapHelper.isGalaxyStoreInstalled(activity);
    }
}
