/*
 * Stateless static helpers. isAvailable only inspects the e_config_kakao_app_key resource that
 * KakaoApi.init passes to the SDK, and is false when it is null or empty.
 */
package com.dalvevo.third.kakao;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.util.ResourceUtil;
import com.kakao.sdk.KakaoSdk;

/**
 * Versions of the Kakao module, and whether Kakao can be used here: an app key is configured.
 */
public class KakaoManager {
    private static final String VERSION = "1.0.0";

    public static String getVersion() {
        return VERSION;
    }

    public static String getSdkVersion() {
        return KakaoSdk.SDK_VERSION;
    }

    public static boolean isAvailable(Context context) {
        return !TextUtils.isEmpty(ResourceUtil.getStringByName(context, "e_config_kakao_app_key"));
    }
}
