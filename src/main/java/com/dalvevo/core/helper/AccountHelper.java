/*
 * Fetches a stored record from the "esdk.db" preferences by its name, decodes it from Base64 to
 * UTF-8 JSON and returns its top-level fields as a map.
 */
package com.dalvevo.core.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.dalvevo.util.LogUtil;
import com.dalvevo.util.SPUtil;
import com.dalvevo.util.StringUtil;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the login and the role that the account and role templates keep in "esdk.db" (Base64 JSON
 * under mixed key names).
 */
public class AccountHelper {

    private static final String TAG = AccountHelper.class.getSimpleName();

    private static final String FILE_NAME = "esdk.db";

    /** the login auth (userId, sign, accessToken, ...) that AccountTemplate.loginAuth stores */
    public static final String LOGIN_INFO = "loginAuth";
    /** the role (serverCode, roleId, ...) that RoleTemplate stores */
    public static final String ROLE_INFO = "RoleInfo";

    /**
     * The stored record as a map of its JSON fields; null when nothing is stored.
     */
    public static Map<String, Object> getDataBaseInfo(Context context, String which) {
        if (context == null || TextUtils.isEmpty(which)) {
            return null;
        }
        // The preference key is the record name passed through StringUtil.mix, not the name
        // itself.
        String stored = SPUtil.getString(context, FILE_NAME, StringUtil.mix(which));
        if (TextUtils.isEmpty(stored)) {
            return null;
        }
        try {
            // Decoding and parsing share one try, so bad Base64 or bad JSON is logged and ends in
            // null, like a missing entry.
            JSONObject json = new JSONObject(new String(Base64.decode(stored, Base64.DEFAULT), Charset.forName("UTF-8")));
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Values are kept as json.get returns them: nested objects and arrays stay
                // JSONObject and JSONArray, and a JSON null stays JSONObject.NULL rather than
                // null.
                map.put(key, json.get(key));
            }
            return map;
        } catch (Exception e) {
            LogUtil.e(TAG, "getDataBaseInfo: " + which, e);
        }
        return null;
    }
}
