/*
 * Reports fixed version strings and decides from named Android resources whether Facebook support
 * is enabled.
 */
package com.dalvevo.third.facebook;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;

public class FbManager {
    private static final String TAG = FbManager.class.getSimpleName();

    /**
     * 版本号
     * @return
     */
    public static String getVersion() {
        return VERSION;
    }

    private static final String VERSION = "3.0.3";

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    private static final String SDK_VERSION = "9.0.0";

    /**
     * True only when the boolean resource is set and the id string is non-empty and not the
     * literal "null" in any case. For example, "NULL" gives false, and so does a null context.
     */
    public static boolean isAvailable(Context context) {
        if (context == null) {
            LogUtil.w(TAG, "isAvailable : context == null");
            return false;
        } else {
            boolean available = ResourceUtil
                    .getBoolByName(context, "e_config_facebook_available");
            if (available) {
                String id = ResourceUtil.getStringByName(context, "e_config_facebook_id");
                return !TextUtils.isEmpty(id) && !"null".equalsIgnoreCase(id);
            }
            return false;
        }
    }
}
