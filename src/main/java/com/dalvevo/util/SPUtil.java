/*
 * Reads and writes typed values in named SharedPreferences files opened with MODE_PRIVATE, and
 * each call opens the file by name instead of holding a reference. Every single-key method first
 * rejects a null context, an empty file name or an empty key. A rejected read returns the type's
 * zero value (false, 0 or ""), and a rejected write does nothing. So a stored zero looks the same
 * as a rejected call or a missing key. Writes go through an Editor committed with apply, which
 * updates the in-memory copy at once and saves to disk in the background. FILE_NAME_ESDK is
 * offered as a default name, but callers still pass the file name explicitly.
 */
package com.dalvevo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared preference 工具类
 */
@SuppressWarnings("PMD")
public class SPUtil {
    /**
     * 默认的shared preference 的名字
     */
    public static final String FILE_NAME_ESDK = "esdk.db";

    public static boolean getBoolean(Context context, String fileName, String key) {
        if (context == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(key)) {
            return false;
        }
        SharedPreferences shared = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return shared.getBoolean(key, false);
    }

    public static float getFloat(Context context, String fileName, String key) {
        if (context == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(key)) {
            return 0f;
        }
        SharedPreferences shared = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return shared.getFloat(key, 0f);
    }

    public static int getInt(Context context, String fileName, String key) {
        if (context == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(key)) {
            return 0;
        }
        SharedPreferences shared = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // SharedPreferences.getInt throws ClassCastException if the key was stored with another
        // type, for instance by putLong. These getters do not catch it, so a key must be read with
        // the same type it was written with.
        return shared.getInt(key, 0);
    }

    public static long getLong(Context context, String fileName, String key) {
        if (context == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(key)) {
            return 0L;
        }
        SharedPreferences shared = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return shared.getLong(key, 0L);
    }

    /**
     * Returns "" rather than null both for invalid arguments and for a missing key.
     */
    public static String getString(Context context, String fileName, String key) {
        if (context == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(key)) {
            return "";
        }
        SharedPreferences shared = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return shared.getString(key, "");
    }

    /**
     * Reads the given keys, using each entry's value as its default.
     */
    public static Map<String, String> getStrings(Context context, String fileName, Map<String, String> keyValues) {
        // On invalid arguments the caller's own map is returned, not a copy, so the given defaults
        // come back as they were and null stays null.
        if (context == null || TextUtils.isEmpty(fileName) || keyValues == null || keyValues.isEmpty()) {
            return keyValues;
        }
        SharedPreferences shared = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // A new map is built so the input stays untouched, and entries with an empty key are left
        // out of it. Example: {"token": "none", "": "x"} with token stored as "abc" returns
        // {"token": "abc"}; with nothing stored it returns {"token": "none"}.
        Map<String, String> result = new HashMap<>(keyValues.size());
        for (Map.Entry<String, String> entry : keyValues.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey())) {
                continue;
            }
            result.put(entry.getKey(), shared.getString(entry.getKey(), entry.getValue()));
        }
        return result;
    }

    public static void putBoolean(Context context, String fileName, String key, boolean value) {
        if (context == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences shared = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean(key, value);
        // apply returns before the write reaches disk, but a read right after already sees the new
        // value because the in-memory copy is updated first.
        editor.apply();
    }

    public static void putFloat(Context context, String fileName, String key, float value) {
        if (context == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences shared = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static void putInt(Context context, String fileName, String key, int value) {
        if (context == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences shared = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(Context context, String fileName, String key, long value) {
        if (context == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences shared = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putString(Context context, String fileName, String key, String value) {
        if (context == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences shared = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        // Under the SharedPreferences.Editor contract a null value removes the key, so getString
        // afterwards returns "".
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * All entries go into one editor and a single apply, so they are stored as one write rather
     * than one write per key.
     */
    public static void putStrings(Context context, String fileName, Map<String, String> keyValues) {
        if (context == null || TextUtils.isEmpty(fileName) || keyValues == null || keyValues.isEmpty()) {
            return;
        }
        SharedPreferences shared = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        for (Map.Entry<String, String> entry : keyValues.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

}
