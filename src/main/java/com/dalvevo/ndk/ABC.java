/*
 * Java bridge to the native methods in JCC. Each public static method logs its name. It returns an
 * empty, false or no-op result for a null Context or for the empty strings it checks, and
 * otherwise forwards to JCC. Methods that take a Context pass JCC the app's files directory with a
 * trailing separator, cached once in mDir.
 */
package com.dalvevo.ndk;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

import java.io.File;

/**
 * Native 相关桥接口
 */

public class ABC {
    private static final String TAG = ABC.class.getSimpleName();
    /**
     * Cached files-directory path; set by the first getDir call and reused for every later
     * Context.
     */
    private static String mDir;


    public static String banner(String jsonStr) {
        LogUtil.i(TAG, "banner");
        if (TextUtils.isEmpty(jsonStr)) {
            return "";
        }
        return JCC.encrypt(jsonStr);
    }


    private static String getDir(Context context) {
        if (TextUtils.isEmpty(mDir)) {
            mDir = context.getFilesDir().getAbsolutePath();
            // Appends a separator so the native side receives a path ending in one, e.g.
            // ".../files" becomes ".../files/".
            if (!mDir.endsWith(File.separator)) {
                mDir += File.separator;
            }
        }
        return mDir;
    }

    public static String jarvis() {
        LogUtil.i(TAG, "jarvis");
        return JCC.rv();
    }

    public static String rogers(Context context, String revision) {
        LogUtil.i(TAG, "rogers");
        if(context==null)
            return "";
        // Unlike the other Context methods, revision is forwarded without an emptiness check.
        String region = ConfigUtil.getRegion(context);
        String data = JCC.gdv(getDir(context), revision, region);
        LogUtil.d(TAG, "rogers:" + data);
        return data;
    }

    public static String romanoff(String jsonStr, String revisionStr) {
        LogUtil.i(TAG, "romanoff");
        if(TextUtils.isEmpty(jsonStr)||TextUtils.isEmpty(revisionStr))
            return "";
        return JCC.decrypt(jsonStr, revisionStr);

    }

    public static void spider(Context context, String value) {
        LogUtil.i(TAG, "spider");
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            return;
        }
        JCC.ddf(getDir(context), value);
    }

    public static boolean stark(Context context, String value) {
        LogUtil.i(TAG, "stark");
        if (context == null) {
            return false;
        }
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        return JCC.ddvf(getDir(context), value);
    }

    public static String thor(Context context, String key) {
        LogUtil.i(TAG, "thor");
        if (context == null) {
            return "";
        }
        // key is not checked for empty; only a null context short-circuits.
        String data = JCC.gvv(getDir(context), key);
        LogUtil.d(TAG, "thor:" + data);
        return data;
    }
}
