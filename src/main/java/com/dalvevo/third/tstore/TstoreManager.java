/*
 * getVersion joins the module version and PurchaseClient.SDK_VERSION, the SDK one in parentheses.
 * Availability depends only on the SDK's installed check.
 */
package com.dalvevo.third.tstore;

import android.app.Activity;

import com.onestore.iap.api.PurchaseClient;

/**
 * Version of the ONE store module, and whether it can be used here: the ONE store app is installed.
 */
public class TstoreManager {
    private static final String VERSION = "1.0.0";

    public static String getVersion() {
        return VERSION + " (sdk " + PurchaseClient.SDK_VERSION + ")";
    }

    public static boolean isAvailable(Activity activity) {
        return PurchaseClient.isInstalled(activity);
    }
}
