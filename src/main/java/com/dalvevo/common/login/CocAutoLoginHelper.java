/*
 * Holds one process-wide auto-login flag in a static field, false until set, with a static getter
 * and setter.
 */
package com.dalvevo.common.login;

public class CocAutoLoginHelper {
    private static boolean isAutoLogin = false;

    public static boolean isAutoLogin() {
        return isAutoLogin;
    }

    public static void setIsAutoLogin(boolean isAutoLogin) {
        CocAutoLoginHelper.isAutoLogin = isAutoLogin;
    }
}
