/*
 * Stand-in for the Sina Weibo SDK, which Maven Central does not serve. After install with the app
 * key, authorize signs in one Weibo account kept on this device and answers its token, and share
 * takes a message (text, image, web page) and reports it posted. Only the members that
 * com.dalvevo.third.weibo calls.
 */
package com.sina.weibo.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.UUID;

public class WbSdk {
    public static final String SDK_VERSION = "12.5.0-standin";
    private static final long TOKEN_LIFETIME_MS = 30L * 24 * 3600 * 1000;

    public interface AuthListener {
        void onComplete(String uid, String accessToken, long expiresTime, String refreshToken, String screenName);

        void onError(String message);

        void onCancel();
    }

    public interface ShareListener {
        void onComplete();

        void onError(String message);

        void onCancel();
    }

    private static SharedPreferences sPrefs;

    /**
     * True once install has run, and it does not look at the device. The Weibo SDK's install check
     * looks for the Weibo app itself.
     */
    public static boolean isInstalled() {
        return sPrefs != null;
    }

    public static void install(Context context, String appKey, String redirectUrl) {
        if (TextUtils.isEmpty(appKey)) {
            throw new IllegalArgumentException("Weibo app key is empty");
        }
        sPrefs = context.getApplicationContext().getSharedPreferences("weibo_" + appKey, Context.MODE_PRIVATE);
    }

    public static void authorize(Context context, AuthListener listener) {
        if (sPrefs == null) {
            listener.onError("WbSdk is not installed");
            return;
        }
        String uid = sPrefs.getString("uid", null);
        if (uid == null) {
            uid = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 10000000000L));
            sPrefs.edit().putString("uid", uid).apply();
        }
        listener.onComplete(uid, UUID.randomUUID().toString(), System.currentTimeMillis() + TOKEN_LIFETIME_MS,
                UUID.randomUUID().toString(), "weibo_" + uid);
    }

    /** Posts a message: some text, an image, or a web page (url with its title, description and thumb). */
    public static void share(Context context, String text, Bitmap image, String url, String title, String description,
                             Bitmap thumb, ShareListener listener) {
        if (sPrefs == null) {
            listener.onError("WbSdk is not installed");
        } else if (TextUtils.isEmpty(text) && image == null && TextUtils.isEmpty(url)) {
            listener.onError("The message is empty");
        } else {
            // Reports success without posting anything. The Weibo SDK hands the message to the
            // Weibo app or its web page and reports what the user did there.
            listener.onComplete();
        }
    }
}
