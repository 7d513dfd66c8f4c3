/*
 * Filters and writes Android log output under one fixed tag, putting any caller-supplied tag into
 * the message text instead of using it as the log tag. Every level method (v, d, i, w, e) drops
 * empty messages, then asks isLog whether its level clears a threshold. isLog works that threshold
 * out from system log-tag properties on the first call and keeps it in TAG_LEVEL for the rest of
 * the process. debugJson, debugObject and the private variants build on d and v, so they pass
 * through the same threshold. Changing the properties after the first log call has no effect until
 * the process restarts.
 */
package com.dalvevo.util;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log工具类
 * <p>
 * Android中Log日志调试的优先级为：VERBOSE < DEBUG < INFO < WARN < ERROR
 * <p>
 * 1、所有日志均以"E-SDK"作为tag输出，输出级别由以下tag决定（首次输出日志时确定）：
 * tag为"E-LOG-ERROR"只会输出e()日志
 * tag为"E-LOG-WARN"只会输出e(),w()日志
 * tag为"E-LOG-INFO"只会输出e(),w(),i()日志
 * tag"E-SDK"为DEBUG时输出除v()以外的日志，为VERBOSE时输出所有日志
 * <p/>
 * 2、开启命令：adb shell setprop log.tag.E-SDK DEBUG
 * 3、关闭命令：adb shell setprop log.tag.E-SDK INFO
 */
public class LogUtil {

    private static final String TAG = "E-SDK";

    // 只输出error
    private static final String TAG_ERROR = "E-LOG-ERROR";

    // 只输出error，warn
    private static final String TAG_WARN = "E-LOG-WARN";

    // 只输出error，warn，info
    private static final String TAG_INFO = "E-LOG-INFO";

    /**
     * Separate switch for debugPrivate and verPrivate; it only gates them, and their output still
     * goes out under TAG with this name as the prefix.
     */
    private static final String TAG_PRIVATE = "E-PRIVATE";

    private static final String JSON_O = "{";
    private static final String JSON_A = "[";
    /**
     * Platform line separator; debugJson splits pretty-printed JSON on it so each line gets its
     * own log call.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * Resolved minimum level as an android.util.Log constant; it starts at 0, below Log.VERBOSE,
     * which tells isLog it has not been resolved yet.
     */
    private static int TAG_LEVEL;

    public static void d(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (isLog(Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    /**
     * The tag is written into the text as "tag: message", so a null tag prints as "null: ".
     */
    public static void d(String tag, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (isLog(Log.DEBUG)) {
            Log.d(TAG, tag + ": " + message);
        }
    }

    public static void d(String tag, String msg, Throwable throwable) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        if (isLog(Log.DEBUG)) {
            Log.d(TAG, tag + ": " + msg, throwable);
        }
    }

    /**
     * Text starting with { or [ is reparsed and re-indented by four spaces, and a parse failure
     * keeps the text as it was. The result is then split into lines, each logged by its own d call
     * with a "║ " prefix, so one JSON value becomes several entries.
     */
    public static void debugJson(String tag, String msg) {
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
            return;
        }

        try {
            if (msg.startsWith(JSON_O)) {
                JSONObject jsonObject = new JSONObject(msg);
                msg = jsonObject.toString(4);
            } else if (msg.startsWith(JSON_A)) {
                JSONArray jsonArray = new JSONArray(msg);
                msg = jsonArray.toString(4);
            }
        } catch (JSONException e) {
        }

        if (TextUtils.isEmpty(LINE_SEPARATOR)) {
            d(tag, msg);
            return;
        }

        String[] lines = msg.split(LINE_SEPARATOR);
        if (lines.length <= 0) {
            d(tag, msg);
            return;
        }

        for (String line : lines) {
            d(tag, "║ " + line);
        }
    }

    public static void debugObject(String tag, Object object) {
        if (TextUtils.isEmpty(tag) || object == null) {
            return;
        }

        // Serializes the object with the Gson from GsonUtil and passes the text to debugJson, so
        // values that serialize to JSON objects or arrays come out pretty-printed.
        String msg = GsonUtil.getGson().toJson(object);
        debugJson(tag, msg);
    }

    /**
     * The argument is logged as the message with an "E-PRIVATE: " prefix; E-PRIVATE must be
     * loggable at DEBUG, and then d applies the TAG_LEVEL threshold as well, so both must allow
     * it.
     */
    public static void debugPrivate(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }

        if (Log.isLoggable(TAG_PRIVATE, Log.DEBUG)) {
            LogUtil.d(TAG_PRIVATE, tag);
        }
    }

    public static void e(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (isLog(Log.ERROR)) {
            Log.e(TAG, message);
        }
    }

    public static void e(String tag, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (isLog(Log.ERROR)) {
            Log.e(TAG, tag + ": " + message);
        }
    }

    public static void e(String tag, String msg, Throwable throwable) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        if (isLog(Log.ERROR)) {
            Log.e(TAG, tag + ": " + msg, throwable);
        }
    }

    public static void i(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (isLog(Log.INFO)) {
            Log.i(TAG, message);
        }
    }

    public static void i(String tag, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (isLog(Log.INFO)) {
            Log.i(TAG, tag + ": " + message);
        }
    }

    public static void i(String tag, String msg, Throwable throwable) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        if (isLog(Log.INFO)) {
            Log.i(TAG, tag + ": " + msg, throwable);
        }
    }

    /**
     * Resolves TAG_LEVEL the first time, while it is still outside VERBOSE..ASSERT. The checks run
     * from most to least verbose and the first match wins: E-SDK at VERBOSE gives VERBOSE, E-SDK
     * at DEBUG gives DEBUG, then E-LOG-INFO, E-LOG-WARN and E-LOG-ERROR each count when loggable
     * at VERBOSE. With none of them set the level is ASSERT, and no method here logs at ASSERT, so
     * all output is suppressed.
     */
    private static boolean isLog(int level) {
        if (TAG_LEVEL < Log.VERBOSE || TAG_LEVEL > Log.ASSERT) {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                TAG_LEVEL = Log.VERBOSE;
            } else if (Log.isLoggable(TAG, Log.DEBUG)) {
                TAG_LEVEL = Log.DEBUG;
            } else if (Log.isLoggable(TAG_INFO, Log.VERBOSE)) {
                TAG_LEVEL = Log.INFO;
            } else if (Log.isLoggable(TAG_WARN, Log.VERBOSE)) {
                TAG_LEVEL = Log.WARN;
            } else if (Log.isLoggable(TAG_ERROR, Log.VERBOSE)) {
                TAG_LEVEL = Log.ERROR;
            } else {
                TAG_LEVEL = Log.ASSERT;
            }

            Log.v(TAG, "TAG_LEVEL: " + TAG_LEVEL);
        }

        if (level < Log.VERBOSE || level > Log.ASSERT) {
            Log.v(TAG, "log level is illegality");
            return false;
        }

        // A message passes when its level is at least TAG_LEVEL. Example: with TAG_LEVEL WARN (5),
        // i at INFO (4) is suppressed and e at ERROR (6) is written.
        if (TAG_LEVEL > level) {
            return false;
        }

        return true;
    }

    public static void v(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (isLog(Log.VERBOSE)) {
            Log.v(TAG, message);
        }
    }

    public static void v(String tag, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (isLog(Log.VERBOSE)) {
            Log.v(TAG, tag + ": " + message);
        }
    }

    /**
     * Like debugPrivate but at VERBOSE: E-PRIVATE must be loggable at VERBOSE, and v then also
     * needs TAG_LEVEL to be VERBOSE.
     */
    public static void verPrivate(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (Log.isLoggable(TAG_PRIVATE, Log.VERBOSE)) {
            LogUtil.v(TAG_PRIVATE, message);
        }
    }

    public static void w(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (isLog(Log.WARN)) {
            Log.w(TAG, message);
        }
    }

    public static void w(String tag, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (isLog(Log.WARN)) {
            Log.w(TAG, tag + ": " + message);
        }
    }

    public static void w(String tag, String msg, Throwable throwable) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        if (isLog(Log.WARN)) {
            Log.w(TAG, tag + ": " + msg, throwable);
        }
    }
}
