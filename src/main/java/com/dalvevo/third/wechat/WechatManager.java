/*
 * Static facts about the WeChat module: its own version, the OpenSDK's version name, and whether
 * the app id that WechatApi.init uses resolves to a non-empty string.
 */
package com.dalvevo.third.wechat;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.util.ResourceUtil;
import com.tencent.mm.opensdk.constants.Build;

/**
 * Versions of the WeChat module, and whether WeChat can be used here: a WeChat app id is
 * configured.
 */
public class WechatManager {
    private static final String VERSION = "1.0.0";

    public static String getVersion() {
        return VERSION;
    }

    public static String getSdkVersion() {
        return Build.SDK_VERSION_NAME;
    }

    /**
     * A null or empty app id gives false.
     */
    public static boolean isAvailable(Context context) {
        return !TextUtils.isEmpty(ResourceUtil.getStringByName(context, "e_config_wechat_app_id"));
    }
}
