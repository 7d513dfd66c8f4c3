/*
 * Thin wrapper over one private SharedPreferences file; init must run before put or getString,
 * because both use preferences.
 */
package soltetec.anysdk.common.base.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * AnySDK 的持久缓存（SharedPreferences 文件 "dps_any_cache"），BaseCache 写入其中
 */
public class SharePreferencesCache {

    private static final String NAME = "dps_any_cache";
    private final Context context;
    private SharedPreferences preferences;

    public SharePreferencesCache(Context context) {
        this.context = context;
    }

    public void init() {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    void put(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background,
        // without reporting errors.
        preferences.edit().putString(key, value).apply();
    }

    String getString(String key) {
        // Missing keys read as an empty string.
        return preferences.getString(key, "");
    }
}
