/*
 * Wraps the Twitter SDK behind static calls for init, availability, login and sharing.
 * mTwitterStatus starts NULL and init resolves it to OPEN or CLOSE. Login and share go through
 * isAvailable, which runs init lazily while the status is still NULL. Login converts the SDK's
 * TwitterUser into the app's bean TwitterUser, and share relays each SDK outcome to an optional
 * callback.
 */
package com.dalvevo.third;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.dalvevo.third.twitter.TwitterApi;
import com.dalvevo.third.twitter.TwitterCallback;
import com.dalvevo.third.twitter.TwitterManager;
import com.dalvevo.third.twitter.TwitterUser;
import com.dalvevo.util.LogUtil;

/**
 * 对Twitter进行初始化、判断SDK信息、登录、分享处理
 */
public class TwitterProxy {
    private static final String TAG = TwitterProxy.class.getSimpleName();

    private static final String SDK_INVALID_MSG = "Twitter SDK is not available";

    /**
     * A null context in init returns without touching this field, so it stays NULL, and a later
     * call with a real context still runs init.
     */
    private static Status mTwitterStatus = Status.NULL;

    /** 初始化 */
    public static void init(Context context) {
        LogUtil.i(TAG, "init");
        if (context == null) {
            LogUtil.w(TAG, "init: context is null");
            return;
        }
        boolean isAvailable = false;
        // Touching TwitterManager inside the try catches a missing SDK class as
        // NoClassDefFoundError. The finally block then forces CLOSE, so the status is never left
        // NULL after a real init attempt.
        try {
            LogUtil.d(TAG, "version: " + TwitterManager.getVersion());
            LogUtil.d(TAG, "sdk version: " + TwitterManager.getSdkVersion());
            isAvailable = TwitterManager.isAvailable(context);
            if (isAvailable) {
                mTwitterStatus = Status.OPEN;
            } else {
                mTwitterStatus = Status.CLOSE;
            }
        } catch (NoClassDefFoundError e) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + e.getMessage());
        } catch (Exception e) {
            LogUtil.e(TAG, "init: Exception", e);
        } finally {
            if (Status.NULL.equals(mTwitterStatus)) {
                mTwitterStatus = Status.CLOSE;
            }
        }

        LogUtil.d(TAG, "mTwitterStatus: " + mTwitterStatus);

        // TwitterApi.init only runs when this call's availability check returned true.
        if (isAvailable) {
            TwitterApi.init(context);
        } else {
            LogUtil.w(TAG, "init: " + SDK_INVALID_MSG);
        }
    }

    /** 是否可用 */
    public static boolean isAvailable(Context context) {
        LogUtil.i(TAG, "isAvailable: Called!");
        if (context == null) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }

        if (Status.NULL.equals(mTwitterStatus)) {
            init(context);
        }

        return Status.OPEN.equals(mTwitterStatus);
    }

    /** 登录 */
    public static void login(final Context context, final TwitterContract.LoginCallback callback) {
        LogUtil.i(TAG, "login");
        // Availability is checked before the callback, so a missing SDK is still reported to a
        // non-null callback. With the SDK available, a null callback then makes login a no-op.
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "login: " + SDK_INVALID_MSG);
            if (callback != null) {
                callback.onFail(SDK_INVALID_MSG);
            }
            return;
        }
        if (callback == null) {
            LogUtil.w(TAG, "login: callback is null");
            return;
        }

        // context must actually be an Activity even though the parameter is a Context; otherwise
        // the cast throws ClassCastException.
        TwitterApi.login((Activity) context, new com.dalvevo.third.twitter.TwitterCallback.LoginCallback() {
            @Override
            public void onFail(String msg) {
                LogUtil.w(TAG, "onFail: " + msg);
                callback.onFail(msg);
            }

            @Override
            public void onSuccess(TwitterUser user) {
                // A success without a user becomes a failure with the message "user is null", so
                // the caller's onSuccess never receives null.
                if (user == null) {
                    LogUtil.w(TAG, "onSuccess: user is null");
                    callback.onFail("user is null");
                    return;
                }
                // Copies only the user id, access token, secret and name from the SDK user into
                // the app's bean of the same simple name.
                com.dalvevo.third.bean.TwitterUser twitterUser = new com.dalvevo.third.bean.TwitterUser();
                twitterUser.setUserId(user.getUserId());
                twitterUser.setAccessToken(user.getAccessToken());
                twitterUser.setSecret(user.getSecret());
                twitterUser.setName(user.getName());
                callback.onSuccess(twitterUser);
            }
        });
    }

    /** 分享 */
    public static void share(Context context, Bitmap photo, String message, String url
            , final TwitterContract.ShareCallback callback) {
        LogUtil.i(TAG, "share");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "share: " + SDK_INVALID_MSG);
            if (callback != null) {
                callback.onFail(SDK_INVALID_MSG);
            }
            return;
        }
        // Same Activity cast requirement as login. The callback is optional here, so each outcome
        // is null-checked before it is relayed.
        TwitterApi.share((Activity) context, photo, message, url, new TwitterCallback.ShareCallback() {
            @Override
            public void onCanceled() {
                LogUtil.i(TAG, "share onCanceled");
                if (callback != null) {
                    callback.onCanceled();
                }
            }

            @Override
            public void onFail(String msg) {
                LogUtil.i(TAG, "share onFail: " + msg);
                if (callback != null) {
                    callback.onFail(msg);
                }
            }

            @Override
            public void onSuccess(String id) {
                LogUtil.i(TAG, "share onSuccess: " + id);
                if (callback != null) {
                    callback.onSuccess(id);
                }
            }
        });
    }
}
