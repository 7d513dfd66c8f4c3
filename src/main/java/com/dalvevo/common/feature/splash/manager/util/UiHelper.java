/*
 * Static Android helpers for the splash feature: look up resource ids in the app's own package,
 * pick splash image or video resource names by screen orientation, and read string meta-data
 * declared on an activity in the manifest.
 */
package com.dalvevo.common.feature.splash.manager.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class UiHelper {
    public static int getIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Returns null for any type other than "img" or "video"; for those two, the suffix "_p" or
     * "_l" follows isPortrait at the moment of the call.
     */
    public static String getResName(Context context, String type) {
        String name = null;
        boolean isPortrait = isPortrait(context);
        if (type.equals("img")) {
            name = isPortrait ? "e_splash_img_p" : "e_splash_img_l";
        }
        if (type.equals("video")) {
            name = isPortrait ? "e_splash_video_p" : "e_splash_video_l";
        }
        return name;
    }

    /**
     * Reads the calling activity's own manifest meta-data, so the key must be declared on that
     * activity's entry and not on the application; a missing component is rethrown as an unchecked
     * RuntimeException.
     */
    public static String getValue(Activity activity, String name) {
        ComponentName componentName = new ComponentName(activity, activity.getClass());
        PackageManager packageManager = activity.getPackageManager();
        Bundle bundle;
        try {
            ActivityInfo info = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA);
            bundle = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("System fault!!!", e);
        }
        return bundle.getString(name);
    }

    public static boolean isPortrait(Context context) {
        DisplayMetrics display = context.getResources().getDisplayMetrics();
        // A square screen counts as portrait because the comparison uses >=.
        return display.heightPixels >= display.widthPixels;
    }
}
