/*
 * Converts OkHttp headers to JSON object text for Callback.success; null headers give "{}".
 */
package com.dalvevo.util.okhttp;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Headers;

public class Util {

    /**
     * The headers as JSON object text, one name to its value (the last one where a name repeats).
     */
    public static String header2JsonString(Headers headers) {
        JSONObject json = new JSONObject();
        if (headers == null) {
            return json.toString();
        }
        // JSONObject.put replaces an existing name, so of two Set-Cookie headers only the later
        // one remains.
        for (int i = 0; i < headers.size(); i++) {
            try {
                json.put(headers.name(i), headers.value(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json.toString();
    }
}
