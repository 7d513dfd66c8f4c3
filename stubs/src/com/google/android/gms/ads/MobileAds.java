// Stand-in for com.google.android.gms.ads.MobileAds (play-services-ads, not served at the versions tried):
// the members the wrapper calls. There is no ad network: initialization completes at once, with the
// application id read from the manifest meta-data com.google.android.gms.ads.APPLICATION_ID, which the
// real SDK requires.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        String appId = null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            appId = metaData == null ? null : metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (appId == null || appId.isEmpty()) {
            throw new IllegalStateException("Missing application ID. AdMob publishers should follow the instructions "
                    + "to add a valid App ID inside the AndroidManifest (com.google.android.gms.ads.APPLICATION_ID).");
        }
        if (listener != null) {
            // The listener runs synchronously, before initialize returns; the real SDK calls it
            // later, once its adapters have finished initializing.
            listener.onInitializationComplete(new InitializationStatus());
        }
    }
}
