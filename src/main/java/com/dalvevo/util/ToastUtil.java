/*
 * Shows short toasts from text or from a string resource id, and silently skips a null context,
 * empty text or a non-positive id. debug shows its text only when Log.isLoggable reports DEBUG for
 * this class's tag.
 */
package com.dalvevo.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

public class ToastUtil {
    private static String TAG =ToastUtil.class.getSimpleName();

    public static void debug(Context context, CharSequence text) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            show(context, text);
        }
    }

    public static void show(Context context, int resId) {
        // Rejects 0, the not-found id from ResourceUtil, and negative ids before lookup. An id
        // that getText cannot resolve is logged as a warning.
        if (context == null || resId <= 0) {
            return;
        }
        try {
            CharSequence text = context.getResources().getText(resId);
            show(context,text);
        } catch (Exception e) {
            LogUtil.w(TAG, "show: resId Not Found",e);
        }
    }

    public static void show(Context context, CharSequence text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
