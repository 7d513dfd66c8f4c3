/*
 * Stand-in for Twitter Kit (twitter-core and tweet-composer), which Maven Central does not serve.
 * After initialize with the app's consumer key and secret, authorize signs in one account kept on
 * this device, and compose posts a tweet of the text, link and image and answers its id.
 * Only the members that com.dalvevo.third.twitter calls.
 */
package com.twitter.sdk.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.UUID;

public class Twitter {
    public static final String SDK_VERSION = "3.3.0-standin";

    public interface Callback<T> {
        void success(T result);

        void failure(String message);
    }

    public static class Session {
        public final String userId;
        public final String userName;
        public final String token;
        public final String secret;

        Session(String userId, String userName, String token, String secret) {
            this.userId = userId;
            this.userName = userName;
            this.token = token;
            this.secret = secret;
        }
    }

    private static SharedPreferences sPrefs;

    public static void initialize(Context context, String consumerKey, String consumerSecret) {
        if (TextUtils.isEmpty(consumerKey) || TextUtils.isEmpty(consumerSecret)) {
            throw new IllegalArgumentException("TwitterAuthConfig: consumer key and secret must be set");
        }
        sPrefs = context.getApplicationContext().getSharedPreferences("twitter_" + consumerKey, Context.MODE_PRIVATE);
    }

    public static void authorize(Activity activity, Callback<Session> callback) {
        if (sPrefs == null) {
            callback.failure("Must initialize Twitter before using authorize");
            return;
        }
        String userId = sPrefs.getString("userId", null);
        if (userId == null) {
            userId = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 1000000000000L));
            sPrefs.edit().putString("userId", userId).apply();
        }
        callback.success(new Session(userId, "user" + userId, UUID.randomUUID().toString(), UUID.randomUUID().toString()));
    }

    public static void compose(Activity activity, String text, String url, Bitmap image, Callback<String> callback) {
        if (sPrefs == null) {
            callback.failure("Must initialize Twitter before using compose");
            return;
        }
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(url) && image == null) {
            callback.failure("Tweet is empty");
            return;
        }
        // Nothing is posted. Ids simply count up from 1 on each device, while Twitter gives every
        // tweet a large Snowflake id.
        long id = sPrefs.getLong("lastTweetId", 0) + 1;
        sPrefs.edit().putLong("lastTweetId", id).apply();
        callback.success(String.valueOf(id));
    }
}
