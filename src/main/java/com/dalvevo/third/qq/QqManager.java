/*
 * Stateless static helpers. isAvailable checks only the e_config_qq_app_id resource that
 * QqApi.init uses, and is false when it is null or empty.
 */
package com.dalvevo.third.qq;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.util.ResourceUtil;
import com.tencent.tauth.Tencent;

/**
 * Versions of the QQ module, and whether QQ can be used here: a QQ app id is configured.
 */
public class QqManager {
    private static final String VERSION = "1.0.0";

    public static String getVersion() {
        return VERSION;
    }

    public static String getSdkVersion() {
        return Tencent.SDK_VERSION;
    }

    public static boolean isAvailable(Context context) {
        return !TextUtils.isEmpty(ResourceUtil.getStringByName(context, "e_config_qq_app_id"));
    }
}
