/*
 * Stores switch conditions as strings in one private SharedPreferences file and reads them back as
 * a single map. saveSwitchConditions writes a JSON object's "strategy" value only once: after a
 * non-empty strategy is stored, later calls leave it unchanged. putTargetFilter writes any
 * non-empty key and value into the same file, so getSwitchConditions returns both kinds of entry
 * together.
 */
package com.dalvevo.core.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

public class AppInfoHelper {

    public static String KEY_STRATEGY = "ab_strategy";

    private static String EFUN_SWITCH_CONDITIONS = "EFUN_SWITCH_CONDITIONS";

    public static String KEY_TARGET_FILTER_EVENT = "ab_event";

    public static void putTargetFilter(Context context, String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            // Mode 0 is Context.MODE_PRIVATE. commit writes synchronously, so the value is on disk
            // before the method returns.
            SharedPreferences sp = context.getSharedPreferences(EFUN_SWITCH_CONDITIONS, 0);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    public static void saveSwitchConditions(Context context, JSONObject params) {
        if (params == null) return;
        Map<String, ?> conditions = getSwitchConditions(context);
        if (conditions != null) {
            Object strategy = conditions.get(KEY_STRATEGY);
            // A stored non-empty strategy wins. For example, with "A" already stored and params
            // {"strategy":"B"}, the method returns here and "A" stays.
            if (strategy != null && !TextUtils.isEmpty((String) strategy)) {
                return;
            }
        }
        // optString gives "" when the key is absent, so a missing strategy writes nothing.
        String strategy = params.optString("strategy");
        if (TextUtils.isEmpty(strategy)) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(EFUN_SWITCH_CONDITIONS, 0);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_STRATEGY, strategy);
        editor.commit();
    }

    public static Map<String, ?> getSwitchConditions(Context context) {
        SharedPreferences sp = context.getSharedPreferences(EFUN_SWITCH_CONDITIONS, 0);
        return sp.getAll();
    }
}
