/*
 * Reports this module's fixed version strings and whether the Google Play Store app is installed.
 * isAvailable asks DeviceUtil about the store package, logs a warning when it is missing, and
 * returns false for a null context.
 */
package com.dalvevo.third.billing;

import android.content.Context;
import android.util.Log;

import com.dalvevo.util.DeviceUtil;

public class BillingManager {
    /**
     * Both strings are returned exactly as stored here; nothing reads them from the billing
     * library.
     */
    private static final String VERSION = "2.0.3";
    private static final String SDK_VERSION = "3.0.1";

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static String getVersion() {
        return VERSION;
    }

    /**
     * @param context The context of the current scene.
     * @return the google play is available.
     */
    public static boolean isAvailable(final Context context) {
        if (context == null) {
            return false;
        }
        boolean isInstall = DeviceUtil.isAppInstall(context, "com.android.vending");
        if (!isInstall) {
            Log.w("billing", "google play app "
                    + "(com.android.vending) is not install!");
        }
        return isInstall;
    }
}
