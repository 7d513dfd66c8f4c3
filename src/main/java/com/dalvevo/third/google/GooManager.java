/*
 * Reports fixed wrapper and SDK version strings and whether Google Play services is usable. Only
 * ConnectionResult.SUCCESS counts, so states that need an update or repair are treated as
 * unavailable.
 */
package com.dalvevo.third.google;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class GooManager {

    private static final String VERSION = "3.0.3";

    private static final String SDK_VERSION = "18.1.0";

    public static String getVersion() {
        return VERSION;
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static boolean isAvailable(Context context) {
        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        int result = instance.isGooglePlayServicesAvailable(context);
        return result == ConnectionResult.SUCCESS;
    }

}
