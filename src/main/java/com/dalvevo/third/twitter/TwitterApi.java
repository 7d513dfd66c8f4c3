/*
 * Static wrapper over Twitter. init passes the consumer key and secret from string resources and
 * must run first. login copies the session's fields into a TwitterUser, and share composes a tweet
 * from text, url and photo. Both report through TwitterCallback and pass SDK failure messages on
 * unchanged.
 */
package com.dalvevo.third.twitter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;
import com.twitter.sdk.android.Twitter;

/**
 * Twitter login and tweet sharing through Twitter Kit.
 */
public class TwitterApi {
    private static final String TAG = TwitterApi.class.getSimpleName();

    public static void init(Context context) {
        LogUtil.i(TAG, "init");
        // The values come from the e_config_twitter_consumer_key and
        // e_config_twitter_consumer_secret resources, and neither is checked for emptiness.
        Twitter.initialize(context, ResourceUtil.getStringByName(context, "e_config_twitter_consumer_key"),
                ResourceUtil.getStringByName(context, "e_config_twitter_consumer_secret"));
    }

    public static void login(Activity activity, final TwitterCallback.LoginCallback callback) {
        Twitter.authorize(activity, new Twitter.Callback<Twitter.Session>() {
            @Override
            public void success(Twitter.Session session) {
                TwitterUser user = new TwitterUser();
                // Only the user id, token, secret and user name are taken from the session.
                user.setUserId(session.userId);
                user.setAccessToken(session.token);
                user.setSecret(session.secret);
                user.setName(session.userName);
                callback.onSuccess(user);
            }

            @Override
            public void failure(String message) {
                callback.onFail(message);
            }
        });
    }

    public static void share(Activity activity, Bitmap photo, String msg, String url, final TwitterCallback.ShareCallback callback) {
        // The message, url and photo go to the SDK as given, with no checks here.
        Twitter.compose(activity, msg, url, photo, new Twitter.Callback<String>() {
            @Override
            public void success(String tweetId) {
                // onSuccess receives the tweet id that the SDK reports.
                callback.onSuccess(tweetId);
            }

            @Override
            public void failure(String message) {
                callback.onFail(message);
            }
        });
    }
}
