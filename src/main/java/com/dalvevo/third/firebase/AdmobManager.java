/*
 * Decides AdMob availability only from configuration and never touches the AdMob SDK itself.
 */
package com.dalvevo.third.firebase;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;

public class AdmobManager {

    private static final String TAG = AdmobManager.class.getSimpleName();

    /**
     * AdMob counts as available when the app id e_config_admob_app_id is set and is not the text
     * "null" in any letter case.
     */
    public static boolean isAvailable(Context context) {
        // A null context logs a warning and counts as unavailable instead of throwing.
        if (context == null) {
            LogUtil.w(TAG, "isAvailable : context == null");
            return false;
        }
        String appId = ResourceUtil.getStringByName(context, "e_config_admob_app_id");
        // For example, an empty id or "NULL" returns false, while any other non-empty text returns
        // true without checking its format.
        return !TextUtils.isEmpty(appId) && !"null".equalsIgnoreCase(appId);
    }
}
