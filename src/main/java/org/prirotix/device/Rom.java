/*
 * Each check compares Build.MANUFACTURER, ignoring case, against one or more maker names; isFlyme
 * also accepts a lowercased Build.DISPLAY containing its keyword.
 */
package org.prirotix.device;

import android.os.Build;

/**
 * 手机厂商系统（ROM）判断，按 Build.MANUFACTURER 与 Build.DISPLAY
 */
public class Rom {

    private static boolean maker(String... names) {
        for (String name : names) {
            // The literal name is the receiver, so a null Build.MANUFACTURER makes every
            // comparison false instead of throwing.
            if (name.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmui() {
        return maker("HUAWEI", "HONOR");
    }

    public static boolean isMiui() {
        return maker("Xiaomi");
    }

    public static boolean isVivo() {
        return maker("vivo");
    }

    public static boolean isOppo() {
        return maker("OPPO");
    }

    public static boolean is360() {
        return maker("360", "QIKU");
    }

    public static boolean isFlyme() {
        // Build.DISPLAY is null-checked before lowercasing, so a missing display string counts as
        // no match.
        return maker("Meizu") || (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme"));
    }

    public static boolean isSmartisan() {
        return maker("smartisan");
    }
}
