/*
 * Static facts about the Weibo module: its own version, the Weibo SDK's version, and whether the
 * app key that WeiboApi installs with resolves to a non-empty string.
 */
package com.dalvevo.third.weibo;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.util.ResourceUtil;
import com.sina.weibo.sdk.WbSdk;

/**
 * Versions of the Weibo module, and whether Weibo can be used here: an app key is configured.
 */
public class WeiboManager {
    private static final String VERSION = "1.0.0";

    public static String getVersion() {
        return VERSION;
    }

    public static String getSdkVersion() {
        return WbSdk.SDK_VERSION;
    }

    /**
     * Only the app key is tested, not the redirect url; a null or empty key gives false.
     */
    public static boolean isAvailable(Context context) {
        return !TextUtils.isEmpty(ResourceUtil.getStringByName(context, "e_config_weibo_app_key"));
    }
}
