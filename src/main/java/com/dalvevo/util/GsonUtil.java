/*
 * Parses JSON through one lazily created Gson instance guarded by a double-checked lock, logging
 * and returning null on any failure.
 */
package com.dalvevo.util;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

public class GsonUtil {
    private static Gson mGson = null;

    public static <T> T fromJson(String json, Class<T> classOfT) {
        Object object;
        try {
            object = getGson().fromJson(json, (Type) classOfT);
            // Primitives.wrap maps int.class to Integer.class, so the cast also works when a
            // primitive class is passed.
            return Primitives.wrap(classOfT).cast(object);
        } catch (Exception e) {
            LogUtil.w("GsonUtil", e.getMessage(), e);
        }
        return null;
    }

    public static Gson getGson() {
        if (mGson == null) {
            synchronized (GsonUtil.class) {
                if (mGson == null) {
                    mGson = new Gson();
                }
            }
        }
        return mGson;
    }
}
