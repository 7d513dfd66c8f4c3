/*
 * One static switch is shared by the whole process; debug starts false, so d and debug_d print
 * nothing until setDebugLogModel(true).
 */
package soltetec.anysdk.common.base.utils;

import android.util.Log;

/**
 * AnySDK 日志：d 与 debug_d 只在调试模式下输出，i 与 e 总是输出
 */
public class LogUtils {

    private static final String TAG = "DPSAnySDK";
    private static boolean debug;

    public static void setDebugLogModel(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String tag, Object msg) {
        if (debug) {
            // String.valueOf lets any object be logged, including null, which prints as the text
            // null.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug_d(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
