/*
 * Stand-in for the Kakao SDK v2 (user and share), which Maven Central does not serve. After init
 * with the app key, login signs in one Kakao account kept on this device, and shareFeed takes a
 * feed message (image, title, description) and reports it sent. Only the members that
 * com.dalvevo.third.kakao calls.
 */
package com.kakao.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class KakaoSdk {
    public static final String SDK_VERSION = "2.5.0-standin";

    public interface LoginListener {
        void onLogin(long userId, String accessToken);

        void onError(String message);
    }

    public interface ShareListener {
        void onSent();

        void onError(String message);
    }

    private static SharedPreferences sPrefs;

    public static void init(Context context, String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            throw new IllegalArgumentException("Kakao app key is empty");
        }
        sPrefs = context.getApplicationContext().getSharedPreferences("kakao_" + appKey, Context.MODE_PRIVATE);
    }

    public static void login(Context context, LoginListener listener) {
        if (sPrefs == null) {
            listener.onError("KakaoSdk is not initialized");
            return;
        }
        long userId = sPrefs.getLong("userId", 0);
        if (userId == 0) {
            userId = 1 + Math.abs(UUID.randomUUID().getLeastSignificantBits() % 10000000000L);
            sPrefs.edit().putLong("userId", userId).apply();
        }
        listener.onLogin(userId, UUID.randomUUID().toString());
    }

    public static void shareFeed(Context context, String imageUrl, String title, String description, ShareListener listener) {
        if (sPrefs == null) {
            listener.onError("KakaoSdk is not initialized");
        } else if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(title)) {
            listener.onError("A feed message needs an image and a title");
        } else {
            listener.onSent();
        }
    }
}
