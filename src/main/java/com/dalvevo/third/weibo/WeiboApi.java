/*
 * Wraps the Weibo SDK's static calls. Every public method first calls install, which sets the SDK
 * up with the configured app key and redirect url only when it is not yet installed, so no
 * separate init step exists. login converts the SDK's auth result into a WeiboUser. The three
 * share methods differ only in which SDK share slots they fill, and all report through one
 * listener adapter.
 */
package com.dalvevo.third.weibo;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;
import com.sina.weibo.sdk.WbSdk;

/**
 * Weibo login and sharing through the Weibo SDK, which is installed on first use.
 */
public class WeiboApi {
    private static final String TAG = WeiboApi.class.getSimpleName();
    /**
     * Local result codes for share failures, passed to WeiboCallback.ShareCallback.onFail.
     */
    public static final int CODE_NOT_INSTALLED = 1;
    public static final int CODE_SHARE_FAILED = 2;

    private static void install(Context context) {
        // The guard means repeated calls keep the key and redirect url from the first install.
        if (!WbSdk.isInstalled()) {
            LogUtil.i(TAG, "install");
            WbSdk.install(context, ResourceUtil.getStringByName(context, "e_config_weibo_app_key"),
                    ResourceUtil.getStringByName(context, "e_config_weibo_redirect_url"));
        }
    }

    public static void login(Context context, final WeiboCallback.LoginCallback callback) {
        install(context);
        WbSdk.authorize(context, new WbSdk.AuthListener() {
            @Override
            public void onComplete(String uid, String accessToken, long expiresTime, String refreshToken, String screenName) {
                WeiboUser user = new WeiboUser();
                user.setUid(uid);
                user.setAccessToken(accessToken);
                user.setExpiresTime(expiresTime);
                user.setRefreshToken(refreshToken);
                user.setScreenName(screenName);
                // All five values are copied without checks, so nulls from the SDK pass through.
                callback.onSuccess(user);
            }

            @Override
            public void onError(String message) {
                callback.onFail(message);
            }

            @Override
            public void onCancel() {
                // A cancelled login is reported as a failure with a fixed text, because
                // LoginCallback has no cancel method.
                callback.onFail("login canceled");
            }
        });
    }

    public static void shareLink(Context context, String url, String title, String imageUrl, Bitmap thumb, String content,
                                 WeiboCallback.ShareCallback callback) {
        install(context);
        // content goes into two slots, once before the bitmap slot and once after title. thumb
        // fills the last slot.
        WbSdk.share(context, content, null, url, title, content, thumb, listener(callback));
    }

    public static void shareImage(Context context, Bitmap bitmap, WeiboCallback.ShareCallback callback) {
        install(context);
        // Only the bitmap slot is set, so the post is the image alone.
        WbSdk.share(context, null, bitmap, null, null, null, null, listener(callback));
    }

    public static void shareText(Context context, String text, WeiboCallback.ShareCallback callback) {
        install(context);
        // Only the text slot is set.
        WbSdk.share(context, text, null, null, null, null, null, listener(callback));
    }

    private static WbSdk.ShareListener listener(final WeiboCallback.ShareCallback callback) {
        return new WbSdk.ShareListener() {
            @Override
            public void onComplete() {
                callback.onSuccess();
            }

            @Override
            public void onError(String message) {
                // The code is chosen when the error arrives. If the SDK is still not installed it
                // is CODE_NOT_INSTALLED, otherwise CODE_SHARE_FAILED.
                callback.onFail(WbSdk.isInstalled() ? CODE_SHARE_FAILED : CODE_NOT_INSTALLED, message);
            }

            @Override
            public void onCancel() {
                callback.onCanceled();
            }
        };
    }
}
