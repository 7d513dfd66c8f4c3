/*
 * Static facts about the Twitter module: its own version string, the version the Twitter SDK
 * reports, and a check that both Twitter credential resources resolve to non-empty strings.
 */
package com.dalvevo.third.twitter;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.util.ResourceUtil;
import com.twitter.sdk.android.Twitter;

/**
 * Versions of the Twitter module, and whether Twitter can be used here: the consumer key and
 * secret are configured.
 */
public class TwitterManager {
    private static final String VERSION = "1.0.0";

    public static String getVersion() {
        return VERSION;
    }

    public static String getSdkVersion() {
        return Twitter.SDK_VERSION;
    }

    /**
     * Both names must give a non-empty value, because TextUtils.isEmpty treats null and "" alike.
     * A null or empty key or secret alone gives false.
     */
    public static boolean isAvailable(Context context) {
        return !TextUtils.isEmpty(ResourceUtil.getStringByName(context, "e_config_twitter_consumer_key"))
                && !TextUtils.isEmpty(ResourceUtil.getStringByName(context, "e_config_twitter_consumer_secret"));
    }
}
