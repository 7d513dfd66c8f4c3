/*
 * Static facade that gates Weibo login and the sharing of links, images and text on an SDK
 * availability status it works out lazily, and adapts WeiboApi callbacks to WeiboContract
 * callbacks. init only probes WeiboManager and stores OPEN or CLOSE in the shared static status;
 * it makes no setup call to WeiboApi. isAvailable runs init while the status is NULL. Every public
 * operation checks availability first and reports fixed code 102 when the SDK is unavailable.
 * Share failures from the module are remapped through convertResultCode.
 */
package com.dalvevo.third;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dalvevo.third.weibo.WeiboApi;
import com.dalvevo.third.weibo.WeiboManager;
import com.dalvevo.third.weibo.WeiboUser;
import com.dalvevo.util.LogUtil;

public class WeiboProxy {

    private static final String TAG = WeiboProxy.class.getSimpleName();
    private static final String SDK_INVALID_MSG = "Weibo SDK is not available";

    /**
     * NULL until init completes with a non-null context, then OPEN or CLOSE.
     */
    private static Status mWeiboStatus = Status.NULL;

    // 将微博模块的结果码转换为对外的错误码
    private static int convertResultCode(int resultCode) {
        int errorCode;
        // Only module codes 1 and 2 have their own mapping, to 103 and 301; every other code,
        // including 0 or -1, becomes 101.
        switch (resultCode) {
            case 1:
                errorCode = 103;
                break;
            case 2:
                errorCode = 301;
                break;
            default:
                errorCode = 101;
                break;
        }
        return errorCode;
    }

    public static void init(Context context) {
        LogUtil.i(TAG, "init");

        if (null == context) {
            LogUtil.w(TAG, "init: context is null");
            return;
        }

        // No validity flag is kept because nothing after the probe depends on it.
        try {
            LogUtil.d(TAG, "version: " + WeiboManager.getVersion());
            LogUtil.d(TAG, "sdk version: " + WeiboManager.getSdkVersion());
            if (WeiboManager.isAvailable(context)) {
                mWeiboStatus = Status.OPEN;
            } else {
                mWeiboStatus = Status.CLOSE;
            }
        } catch (NoClassDefFoundError e) {
            // NoClassDefFoundError is an Error, so it is caught separately from Exception; a class
            // that cannot be loaded at runtime lands here.
            LogUtil.e(TAG, "init: NoClassDefFoundError " + e.getMessage());
        } catch (Exception e) {
            LogUtil.e(TAG, "init: Exception", e);
        } finally {
            // If the probe threw before assigning, force CLOSE so the next isAvailable does not
            // probe again.
            if (Status.NULL.equals(mWeiboStatus)) {
                mWeiboStatus = Status.CLOSE;
            }
        }
        LogUtil.d(TAG, "mWeiboStatus: " + mWeiboStatus);
    }

    public static boolean isAvailable(Context context) {
        if (null == context) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }

        // Only the first call with a non-null context probes; later calls read the cached result.
        if (Status.NULL.equals(mWeiboStatus)) {
            init(context);
        }

        return Status.OPEN.equals(mWeiboStatus);
    }

    public static void login(final Context context, final WeiboContract.LoginCallback callback) {
        LogUtil.i(TAG, "login");

        if (!isAvailable(context)) {
            LogUtil.w(TAG, "login: " + SDK_INVALID_MSG);
            if (null != callback) {
                callback.onFail(102, SDK_INVALID_MSG);
            }
            return;
        }

        // Checked after availability, so the probe still runs; without a callback WeiboApi.login
        // is not started.
        if (null == callback) {
            LogUtil.w(TAG, "login: callback is null");
            return;
        }

        WeiboApi.login(context, new com.dalvevo.third.weibo.WeiboCallback.LoginCallback() {
            @Override
            public void onFail(String errorMsg) {
                LogUtil.w(TAG, "onFail: " + errorMsg);
                // Login failures bring no module code, so each one is reported with fixed code 201
                // rather than through convertResultCode.
                callback.onFail(201, errorMsg);
            }

            @Override
            public void onSuccess(WeiboUser user) {
                if (null == user) {
                    LogUtil.w(TAG, "onSuccess: user is null");
                    // Fixed code 202 for a null user from the module.
                    callback.onFail(202, "user is null");
                    return;
                }

                // Copies uid, both tokens, expiry time and screen name into the bean type handed
                // to the caller.
                com.dalvevo.third.bean.WeiboUser weiBoUser = new com.dalvevo.third.bean.WeiboUser();
                weiBoUser.setUid(user.getUid());
                weiBoUser.setAccessToken(user.getAccessToken());
                weiBoUser.setExpiresTime(user.getExpiresTime());
                weiBoUser.setRefreshToken(user.getRefreshToken());
                weiBoUser.setScreenName(user.getScreenName());

                callback.onSuccess(weiBoUser);
            }
        });
    }

    public static void shareLink(Context context, String url, String title, String content, String imageUrl,
                                 Bitmap thumb, final WeiboContract.ShareCallback callback) {
        LogUtil.i(TAG, "share");

        if (!isAvailable(context)) {
            LogUtil.w(TAG, "share: " + SDK_INVALID_MSG);
            if (null != callback) {
                callback.onFail(102, SDK_INVALID_MSG);
            }
            return;
        }

        // A null or empty url returns after logging, without calling the callback.
        if (TextUtils.isEmpty(url)) {
            LogUtil.w(TAG, "share url is empty");
            return;
        }

        // The arguments are reordered: content moves from third place in this method to last place
        // in the WeiboApi call, after imageUrl and thumb.
        WeiboApi.shareLink(context, url, title, imageUrl, thumb, content, new com.dalvevo.third.weibo.WeiboCallback.ShareCallback() {

            @Override
            public void onFail(int resultCode, String errorMsg) {
                LogUtil.i(TAG, "share onFail: " + errorMsg);
                if (null != callback) {
                    // For example, module code 2 reaches the caller as 301 and code 0 as 101.
                    callback.onFail(convertResultCode(resultCode), errorMsg);
                }
            }

            @Override
            public void onSuccess() {
                LogUtil.i(TAG, "share onSuccess!");
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onCanceled() {
                LogUtil.i(TAG, "share onCanceled");
                if (null != callback) {
                    callback.onCanceled();
                }
            }
        });
    }

    public static void shareLocalPicture(final Context context, Bitmap bitmap, final WeiboContract.ShareCallback callback) {
        LogUtil.i(TAG, "share");

        if (!isAvailable(context)) {
            LogUtil.w(TAG, "share: " + SDK_INVALID_MSG);
            if (null != callback) {
                callback.onFail(102, SDK_INVALID_MSG);
            }
            return;
        }

        // A null bitmap returns after logging, without calling the callback.
        if (null == bitmap) {
            LogUtil.w(TAG, "share picture is empty");
            return;
        }

        // Routed to WeiboApi.shareImage; outcomes are forwarded as in shareLink.
        WeiboApi.shareImage(context, bitmap, new com.dalvevo.third.weibo.WeiboCallback.ShareCallback() {

            @Override
            public void onFail(int resultCode, String errorMsg) {
                LogUtil.i(TAG, "share onFail: " + errorMsg);
                if (null != callback) {
                    callback.onFail(convertResultCode(resultCode), errorMsg);
                }
            }

            @Override
            public void onSuccess() {
                LogUtil.i(TAG, "share onSuccess!");
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onCanceled() {
                LogUtil.i(TAG, "share onCanceled");
                if (null != callback) {
                    callback.onCanceled();
                }
            }
        });
    }

    public static void shareText(final Context context, String text, final WeiboContract.ShareCallback callback) {
        LogUtil.i(TAG, "share");

        if (!isAvailable(context)) {
            LogUtil.w(TAG, "share: " + SDK_INVALID_MSG);
            if (null != callback) {
                callback.onFail(102, SDK_INVALID_MSG);
            }
            return;
        }

        // Only null is rejected; an empty string still goes to WeiboApi.shareText.
        if (null == text) {
            LogUtil.w(TAG, "share text is empty");
            return;
        }

        WeiboApi.shareText(context, text, new com.dalvevo.third.weibo.WeiboCallback.ShareCallback() {

            @Override
            public void onFail(int resultCode, String errorMsg) {
                LogUtil.i(TAG, "share onFail: " + errorMsg);
                if (null != callback) {
                    // Failure codes go through the same mapping as the other share methods.
                    callback.onFail(convertResultCode(resultCode), errorMsg);
                }
            }

            @Override
            public void onSuccess() {
                LogUtil.i(TAG, "share onSuccess!");
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onCanceled() {
                LogUtil.i(TAG, "share onCanceled");
                if (null != callback) {
                    callback.onCanceled();
                }
            }
        });
    }
}
