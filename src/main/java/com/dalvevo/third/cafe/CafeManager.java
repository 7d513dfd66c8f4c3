/*
 * Reports a fixed module version joined with the SDK's own version, and checks configuration from
 * string resources. For an example, "1.0.0" becomes "1.0.0 (sdk X)", with X being
 * Glink.SDK_VERSION.
 */
package com.dalvevo.third.cafe;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.util.ResourceUtil;
import com.naver.glink.android.sdk.Glink;

/**
 * Version of the Naver Cafe module, and whether the cafe can be used here: a cafe and its client
 * id are configured.
 */
public class CafeManager {
    private static final String VERSION = "1.0.0";

    public static String getVersion() {
        return VERSION + " (sdk " + Glink.SDK_VERSION + ")";
    }

    /**
     * Both resources must be non-empty; with a cafe id set but an empty client id, this returns
     * false.
     */
    public static boolean isAvailable(Context context) {
        return !TextUtils.isEmpty(ResourceUtil.getStringByName(context, "e_config_cafe_id"))
                && !TextUtils.isEmpty(ResourceUtil.getStringByName(context, "e_config_cafe_client_id"));
    }
}
