/*
 * Stand-in for the MSA (Mobile Security Alliance) OAID SDK, which Maven Central does not serve.
 * On a device of a maker the SDK supports it answers the device's OAID (made once and kept); on any
 * other device (such as Robolectric's) InitSdk answers "manufacturer not supported". Only the
 * members that com.dalvevo.third.oaid calls.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class MdidSdkHelper {
    public static final int INIT_OK = 0;
    public static final int INIT_ERROR_MANUFACTURER_NOSUPPORT = 1008611;

    private static final List<String> MANUFACTURERS = Arrays.asList(
            "huawei", "honor", "xiaomi", "oppo", "vivo", "oneplus", "meizu", "samsung", "lenovo", "asus", "zte", "nubia");

    public interface IdentifierListener {
        void onSupport(boolean isSupported, String oaid);
    }

    public static int InitSdk(Context context, boolean isGetOAID, IdentifierListener listener) {
        if (!MANUFACTURERS.contains(Build.MANUFACTURER.toLowerCase(Locale.ROOT))) {
            return INIT_ERROR_MANUFACTURER_NOSUPPORT;
        }
        SharedPreferences prefs = context.getSharedPreferences("msa_oaid", Context.MODE_PRIVATE);
        String oaid = prefs.getString("oaid", null);
        if (oaid == null) {
            // A random UUID kept in this app's own preferences, unlike the real SDK, whose OAID
            // comes from the device maker's service and is the same for every app on the device.
            oaid = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", oaid).apply();
        }
        listener.onSupport(true, isGetOAID ? oaid : "");
        return INIT_OK;
    }
}
