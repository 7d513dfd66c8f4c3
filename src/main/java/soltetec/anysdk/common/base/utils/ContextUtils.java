/*
 * Three static device identifiers: a hash of build properties, the ANDROID_ID setting, and a
 * lookup through MacAddressUtils.getMac.
 */
package soltetec.anysdk.common.base.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.prirotix.device.MacAddressUtils;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * 设备标识
 */
public class ContextUtils {

    /** 由设备的构建信息得出的伪唯一 ID，同一型号同一系统版本的设备相同，不需要任何权限 */
    public static String getUniquePsuedoID() {
        String build = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        // nameUUIDFromBytes gives an MD5-based version 3 UUID, so equal build strings always map
        // to the same 36-character value.
        return UUID.nameUUIDFromBytes(build.getBytes(Charset.forName("UTF-8"))).toString();
    }

    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null setting becomes an empty string.
        return id == null ? "" : id;
    }

    public static String getLocalMacAddress(Context context) {
        return MacAddressUtils.getMac(context);
    }
}
