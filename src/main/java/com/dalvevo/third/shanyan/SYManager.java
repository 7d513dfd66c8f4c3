/*
 * Stateless static helpers. isAvailable checks only the e_config_shanyan_app_id resource that
 * SYApi.init uses, and is false when it is null or empty.
 */
package com.dalvevo.third.shanyan;

import android.content.Context;
import android.text.TextUtils;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.dalvevo.util.ResourceUtil;

/**
 * Versions of the ShanYan module, and whether it can be used here: a ShanYan app id is configured.
 */
public class SYManager {
    private static final String VERSION = "1.0.0";

    public static String getVersion() {
        return VERSION;
    }

    public static String getSdkVersion() {
        return OneKeyLoginManager.SDK_VERSION;
    }

    public static boolean isAvailable(Context context) {
        return !TextUtils.isEmpty(ResourceUtil.getStringByName(context, "e_config_shanyan_app_id"));
    }
}
