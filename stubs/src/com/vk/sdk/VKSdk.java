/*
 * Stand-in for the VK Android SDK, which Maven Central does not serve. After initialize with the
 * app id, login signs in one VK account kept on this device and answers its token, and share posts
 * a wall message (text, photo, link) and answers its post id. Only the members that
 * com.dalvevo.third.vk calls.
 */
package com.vk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.UUID;

public class VKSdk {
    public static final String SDK_VERSION = "1.6.9-standin";

    public interface LoginListener {
        void onResult(String userId, String accessToken, String secret, String email, String firstName, String lastName);

        void onError(String message);
    }

    public interface ShareListener {
        void onComplete(int postId);

        void onError(String message);

        void onCancel();
    }

    private static SharedPreferences sPrefs;

    public static void initialize(Context context, String appId) {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("VK app id is empty");
        }
        sPrefs = context.getApplicationContext().getSharedPreferences("vk_" + appId, Context.MODE_PRIVATE);
    }

    public static void login(Activity activity, LoginListener listener) {
        if (sPrefs == null) {
            listener.onError("VKSdk is not initialized");
            return;
        }
        String userId = sPrefs.getString("userId", null);
        if (userId == null) {
            userId = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 1000000000L));
            sPrefs.edit().putString("userId", userId).apply();
        }
        sPrefs.edit().putBoolean("loggedIn", true).apply();
        listener.onResult(userId, UUID.randomUUID().toString(), UUID.randomUUID().toString(), "", "VK", "id" + userId);
    }

    public static void logout() {
        if (sPrefs != null) {
            sPrefs.edit().putBoolean("loggedIn", false).apply();
        }
    }

    public static void share(Activity activity, String text, Bitmap photo, String imageUrl, String linkTitle, String linkUrl,
                             ShareListener listener) {
        if (sPrefs == null || !sPrefs.getBoolean("loggedIn", false)) {
            listener.onError("VK user is not logged in");
        } else if (TextUtils.isEmpty(text) && photo == null && TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(linkUrl)) {
            listener.onError("The post is empty");
        } else {
            // Nothing reaches VK, and post ids just count up from 1 on each device. VK's wall.post
            // answers the id its server assigns.
            int postId = sPrefs.getInt("lastPostId", 0) + 1;
            sPrefs.edit().putInt("lastPostId", postId).apply();
            listener.onComplete(postId);
        }
    }
}
