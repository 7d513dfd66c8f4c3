/*
 * Stateless static helpers. isAvailable checks only the e_config_line_channel_id resource that
 * LineApi.init uses, and is false when it is null or empty.
 */
package com.dalvevo.third.line;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.util.ResourceUtil;
import com.linecorp.linesdk.LineLoginClient;

/**
 * Versions of the LINE module, and whether LINE can be used here: a channel id is configured.
 */
public class LineManager {
    private static final String VERSION = "1.0.0";

    public static String getVersion() {
        return VERSION;
    }

    public static String getSdkVersion() {
        return LineLoginClient.SDK_VERSION;
    }

    public static boolean isAvailable(Context context) {
        return !TextUtils.isEmpty(ResourceUtil.getStringByName(context, "e_config_line_channel_id"));
    }
}
