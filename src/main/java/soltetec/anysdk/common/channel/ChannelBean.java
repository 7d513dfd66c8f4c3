/*
 * Immutable holder for one channel's identifiers; fields and getters use the configuration's key
 * spelling, such as any_sdk_id.
 */
package soltetec.anysdk.common.channel;

import java.util.HashMap;

/**
 * 一个渠道的配置（any_channel_config.json 中 channels 的一项）
 */
public class ChannelBean {

    /**
     * ChannelManager fills every identifier with optString, so a missing key arrives as an empty
     * string, not null.
     */
    private final String name;
    private final String any_sdk_id;
    private final String any_app_id;
    private final String any_merchant_id;
    private final String sdk_sub_id;
    private final String sdk_source;
    /** 渠道参数（anyBaseUrl 等），也交给渠道的 initChannel */
    private final HashMap<String, String> sdkInfo;

    public ChannelBean(String name, String anySdkId, String anyAppId, String anyMerchantId, String sdkSubId,
                       String sdkSource, HashMap<String, String> sdkInfo) {
        this.name = name;
        this.any_sdk_id = anySdkId;
        this.any_app_id = anyAppId;
        this.any_merchant_id = anyMerchantId;
        this.sdk_sub_id = sdkSubId;
        this.sdk_source = sdkSource;
        // Stores the given map itself, not a copy; ChannelManager passes the same map to
        // initChannel, so a change made through either one is seen by both.
        this.sdkInfo = sdkInfo;
    }

    public String getName() {
        return name;
    }

    public String getAny_sdk_id() {
        return any_sdk_id;
    }

    public String getAny_app_id() {
        return any_app_id;
    }

    public String getAny_merchant_id() {
        return any_merchant_id;
    }

    public String getSdk_sub_id() {
        return sdk_sub_id;
    }

    public String getSdk_source() {
        return sdk_source;
    }

    public HashMap<String, String> getSDKInfo() {
        return sdkInfo;
    }
}
