/*
 * Supplies the module and SDK version strings, plus an Alipay on/off switch read from a boolean
 * resource.
 */
package com.dalvevo.third.alipay;

import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.dalvevo.util.ResourceUtil;

/**
 * Versions of the Alipay module, and whether Alipay is switched on for this game.
 */
public class AlipayManager {
    private static final String VERSION = "1.0.0";

    public static String getVersion() {
        return VERSION;
    }

    public static String getSdkVersion() {
        return PayTask.SDK_VERSION;
    }

    public static boolean isAvailable(Context context) {
        // Reads the boolean resource named e_config_alipay_available through ResourceUtil, so each
        // game turns Alipay on in its own resources.
        return ResourceUtil.getBoolByName(context, "e_config_alipay_available");
    }
}
