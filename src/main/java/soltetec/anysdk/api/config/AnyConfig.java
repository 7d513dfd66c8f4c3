/*
 * Static holder needing no instance: initAnyInfo overwrites all four values at once, and each
 * getter returns null until it has run.
 */
package soltetec.anysdk.api.config;

import soltetec.anysdk.common.base.utils.ContextUtils;

/**
 * 渠道初始化成功后的 AnySDK 信息：sdk、应用与商户 ID，以及 any 服务器地址
 */
public class AnyConfig {

    private static String any_sdk_id;
    private static String any_app_id;
    private static String any_merchant_id;
    private static String anyBaseUrl;

    /**
     * A later call replaces every value, null included.
     */
    public static void initAnyInfo(String sdkId, String appId, String merchantId, String baseUrl) {
        any_sdk_id = sdkId;
        any_app_id = appId;
        any_merchant_id = merchantId;
        anyBaseUrl = baseUrl;
    }

    public static String getAny_sdk_id() {
        return any_sdk_id;
    }

    public static String getAny_app_id() {
        return any_app_id;
    }

    public static String getAny_merchant_id() {
        return any_merchant_id;
    }

    public static String getAnyBaseUrl() {
        return anyBaseUrl;
    }

    /**
     * Not stored here; each call goes to ContextUtils.getUniquePsuedoID.
     */
    public static String getUniquePsuedoID() {
        return ContextUtils.getUniquePsuedoID();
    }
}
