/*
 * Static facts about the VK module: its own version, the VK SDK's version, and whether a VK app id
 * resolves to a non-empty string.
 */
package com.dalvevo.third.vk;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.util.ResourceUtil;
import com.vk.sdk.VKSdk;

/**
 * Versions of the VK module, and whether VK can be used here: a VK app id is configured.
 */
public class VkManager {
    private static final String VERSION = "1.0.0";

    public static String getVersion() {
        return VERSION;
    }

    public static String getSdkVersion() {
        return VKSdk.SDK_VERSION;
    }

    /**
     * This is the same resource that VkApi.init passes to the SDK; a null or empty value gives
     * false.
     */
    public static boolean isAvailable(Context context) {
        return !TextUtils.isEmpty(ResourceUtil.getStringByName(context, "e_config_vk_app_id"));
    }
}
