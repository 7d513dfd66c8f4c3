/*
 * Wraps a JSON response string, splitting it once in the constructor into code, message and data,
 * then lets callers read data by key, either as a raw string or converted to a class through
 * GsonUtil. isAvailable combines the code check with a test that data is not empty.
 */
package com.dalvevo.common.manage.bean;

import android.text.TextUtils;

import com.dalvevo.util.GsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Info {
    private String code, message, data;

    /**
     * On null or empty input, or input that is not a JSON object, all three fields stay null;
     * missing keys become empty strings through optString, and a nested data object is kept as its
     * JSON text.
     */
    public Info(String result) {
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject json = new JSONObject(result);
                code = json.optString("code");
                message = json.optString("message");
                data = json.optString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getCode() {
        return code;
    }

    /**
     * Re-parses data on each call and returns null for an empty key, for empty or null data, for
     * data that is not a JSON object, or for any exception thrown during conversion.
     */
    public <T> T getData(String key, Class<T> clazz) {
        T t = null;
        if (TextUtils.isEmpty(key)) return t;
        if (TextUtils.isEmpty(data)) return t;
        try {
            JSONObject object = new JSONObject(data);
            return GsonUtil.fromJson(object.optString(key), clazz);
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public String getData() {
        return data;
    }

    /**
     * Returns "" rather than null on every failure path and for a missing key, unlike getData()
     * which returns null when the constructor could not parse its input.
     */
    public String getData(String key) {
        if (TextUtils.isEmpty(key)) return "";
        if (TextUtils.isEmpty(data)) return "";
        try {
            JSONObject o = new JSONObject(data);
            return o.optString(key, "");
        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getMessage() {
        return message;
    }

    /**
     * For example {"code":"e1000","data":{}} gives true, since data becomes "{}"; a missing data
     * key leaves data as "" and so gives false.
     */
    public boolean isAvailable() {
        return "e1000".equals(code) && !TextUtils.isEmpty(data);
    }
}
