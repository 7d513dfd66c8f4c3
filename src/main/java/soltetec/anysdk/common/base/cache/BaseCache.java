/*
 * Process-wide string store over SharePreferencesCache; booleans are stored as text and null
 * values become empty strings.
 */
package soltetec.anysdk.common.base.cache;

import android.app.Application;

/**
 * 游戏与玩家信息缓存（game_id, game_key, player_id, player_name, player_token, is_login）
 */
public class BaseCache {

    private static BaseCache instance;
    private final SharePreferencesCache cache;

    private BaseCache(Application application) {
        cache = new SharePreferencesCache(application);
        cache.init();
    }

    /**
     * Only the first call builds the store; later calls, even with another Application, keep the
     * first one.
     */
    public static void init(Application application) {
        if (instance == null) {
            instance = new BaseCache(application);
        }
    }

    /**
     * Returns null until init has run, so callers that use it earlier throw NullPointerException.
     */
    public static BaseCache getInstance() {
        return instance;
    }

    public void put(String key, String value) {
        cache.put(key, value == null ? "" : value);
    }

    public void put(String key, boolean value) {
        // Saved as "true" or "false"; read it back with getString, since there is no boolean
        // getter.
        cache.put(key, String.valueOf(value));
    }

    public String getString(String key) {
        return cache.getString(key);
    }
}
