/*
 * Stateless static helpers. The module version is a fixed constant, and the SDK version is read
 * from BerrySdk.SDK_VERSION.
 */
package com.dalvevo.third.huya;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.util.ResourceUtil;
import com.huya.berry.BerrySdk;

/**
 * Versions of the Huya Berry module, and whether it can be used here: a Berry app id is configured.
 */
public class BerryManager {
    private static final String VERSION = "1.0.0";

    public static String getVersion() {
        return VERSION;
    }

    public static String getSdkVersion() {
        return BerrySdk.SDK_VERSION;
    }

    public static boolean isAvailable(Context context) {
        // TextUtils.isEmpty treats null and "" alike, so either gives false. The SDK itself is
        // never probed.
        return !TextUtils.isEmpty(ResourceUtil.getStringByName(context, "e_config_berry_app_id"));
    }
}
