/*
 * Decides whether Firebase can be used by reading app resources by name. A boolean resource must
 * be true, and then each listed string resource must be non-empty and not the text "null". It also
 * reports fixed version strings for the wrapper and the SDK. All members are static and keep no
 * state.
 */
package com.dalvevo.third.firebase;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;

public class FireManager {

    private static final String TAG = FireManager.class.getSimpleName();

    private static final String VERSION = "3.0.3";
    private static final String SDK_VERSION = "21.0.0";

    public static String getVersion() {
        return VERSION;
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static boolean isAvailable(Context context) {
        if (context == null) {
            LogUtil.w(TAG, "isAvailable : context == null");
            return false;
        }
        // The flag resource acts as a master switch: when it is false, the string keys are never
        // read.
        if (ResourceUtil.getBoolByName(context, "e_config_firebase_available")) {
            return isConfigAvailable(context);
        }
        return false;
    }

    private static boolean isConfigAvailable(Context context) {
        String[] keys = new String[] {
                "com.crashlytics.android.build_id",
                "default_web_client_id",
                "firebase_database_url",
                "gcm_defaultSenderId",
                "google_api_key",
                "google_app_id",
                "google_crash_reporting_api_key",
                "google_storage_bucket",
                "project_id"
        };
        // Stops at the first bad key and logs only its name. For example, an empty "project_id"
        // alone makes the result false, even when every other key is set.
        for (String key : keys) {
            String value = ResourceUtil.getStringByName(context, key);
            if (TextUtils.isEmpty(value) || "null".equalsIgnoreCase(value)) {
                LogUtil.w(TAG, "firebase config is not available : " + key);
                return false;
            }
        }
        return true;
    }

}
