/*
 * Reports this module's version string and decides whether Adjust should be used. That needs the
 * boolean resource e_config_adjust_available to be true and a usable app token resource.
 */
package com.dalvevo.third.adjust;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;

public class AdjustManager {

    private static final String TAG = AdjustManager.class.getSimpleName();

    private static final String VERSION = "2.0.3";
    private static final String VERSION_ADJUST = "4.28.1";

    public static String getVersion() {
        return VERSION;
    }

    public static boolean isAvailable(Context context) {

        if (context == null) {
            LogUtil.w(TAG, "isAvailable : context == null");
            return false;
        }

        if (ResourceUtil.getBoolByName(context, "e_config_adjust_available")) {
            String adToken = ResourceUtil.getStringByName(context, "e_config_adjust_app_token");
            // The token must be non-empty and must not be the text "null" in any letter case, so
            // "NULL" or "Null" also yields false.
            if (!TextUtils.isEmpty(adToken) && !"null".equalsIgnoreCase(adToken)) {
                return true;
            }
        }
        return false;
    }

}
