/*
 * Static facade that gates WeChat login, payment, sharing and WebView URL interception on an SDK
 * availability status it works out lazily, and adapts WechatApi callbacks to WechatContract
 * callbacks. init probes WechatManager, stores OPEN or CLOSE in the shared static status and
 * initializes WechatApi only on success. isAvailable triggers init while the status is still NULL.
 * Every public operation checks isAvailable before calling WechatApi. Failure codes coming from
 * the module pass through convertResultCode, while failures raised here use fixed codes. The
 * Context goes to WechatApi without a cast.
 */
package com.dalvevo.third;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.dalvevo.third.bean.WechatPayResult;
import com.dalvevo.third.wechat.WechatApi;
import com.dalvevo.third.wechat.WechatManager;
import com.dalvevo.third.wechat.WechatUser;
import com.dalvevo.util.LogUtil;

public class WechatProxy {

    private static final String TAG = WechatProxy.class.getSimpleName();
    private static final String SDK_INVALID_MSG = "Wechat SDK is not available";

    /**
     * NULL until init completes with a non-null context, then OPEN or CLOSE; read by isAvailable.
     */
    private static Status mWechatStatus = Status.NULL;

    public static void init(Context context) {
        LogUtil.i(TAG, "init");

        if (null == context) {
            LogUtil.w(TAG, "init: context is null");
            return;
        }

        // Stays false if the probe throws, so WechatApi.init below is skipped.
        boolean isSdkValid = false;
        try {
            LogUtil.d(TAG, "version: " + WechatManager.getVersion());
            LogUtil.d(TAG, "sdk version: " + WechatManager.getSdkVersion());
            isSdkValid = WechatManager.isAvailable(context);
            if (isSdkValid) {
                mWechatStatus = Status.OPEN;
            } else {
                mWechatStatus = Status.CLOSE;
            }
        } catch (NoClassDefFoundError e) {
            // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch; a
            // class that fails to load at runtime ends up here.
            LogUtil.e(TAG, "init: NoClassDefFoundError " + e.getMessage());
        } catch (Exception e) {
            LogUtil.e(TAG, "init: Exception", e);
        } finally {
            // A probe that threw before assigning leaves NULL; forcing CLOSE stops isAvailable
            // from re-running init on every call.
            if (Status.NULL.equals(mWechatStatus)) {
                mWechatStatus = Status.CLOSE;
            }
        }
        LogUtil.d(TAG, "mWechatStatus: " + mWechatStatus);

        // WechatApi is initialized only after a successful probe.
        if (isSdkValid) {
            WechatApi.init(context);
        } else {
            LogUtil.w(TAG, "init: " + SDK_INVALID_MSG);
        }
    }

    public static boolean isAvailable(Context context) {
        LogUtil.i(TAG, "isAvailable: Called!");

        if (null == context) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }

        // After the first probe with a non-null context the status is no longer NULL, so a CLOSE
        // result sticks until init is called directly.
        if (Status.NULL.equals(mWechatStatus)) {
            init(context);
        }

        return Status.OPEN.equals(mWechatStatus);
    }

    public static void login(Context context, final WechatContract.LoginCallback callback) {
        LogUtil.i(TAG, "login");

        if (!isAvailable(context)) {
            LogUtil.w(TAG, "login: " + SDK_INVALID_MSG);
            if (null != callback) {
                // Fixed code 102 marks an unavailable SDK for login and both share methods; pay
                // uses 401 instead.
                callback.onFail(102, SDK_INVALID_MSG);
            }
            return;
        }

        // No WechatApi.login call happens without a callback, but the availability probe has
        // already run.
        if (null == callback) {
            LogUtil.w(TAG, "login: callback is null");
            return;
        }

        WechatApi.login(context, new com.dalvevo.third.wechat.WechatCallback.LoginCallback() {
            @Override
            public void onFail(int resultCode, String errorMsg) {
                LogUtil.w(TAG, "onFail: " + errorMsg);
                // The module's code is remapped; for example, module code 5 reaches the caller as
                // 301.
                callback.onFail(convertResultCode(resultCode), errorMsg);
            }

            @Override
            public void onSuccess(WechatUser user) {
                if (null == user) {
                    LogUtil.w(TAG, "onSuccess: user is null");
                    // Fixed code 202 for a null user, a value convertResultCode never returns.
                    callback.onFail(202, "user is null");
                    return;
                }

                // Only code, country and language are copied into the bean type that the caller
                // receives.
                com.dalvevo.third.bean.WechatUser weChatUser = new com.dalvevo.third.bean.WechatUser();
                weChatUser.setCode(user.getCode());
                weChatUser.setCountry(user.getCountry());
                weChatUser.setLanguage(user.getLanguage());

                callback.onSuccess(weChatUser);
            }
        });
    }

    public static void pay(Context context, String payInfo, final WechatContract.PayCallback payCallback) {
        LogUtil.i(TAG, "pay");

        if (!isAvailable(context)) {
            LogUtil.w(TAG, "pay: " + SDK_INVALID_MSG);
            if (null != payCallback) {
                // 401 is also what convertResultCode returns for module codes 7 and 8.
                payCallback.onFail(401, SDK_INVALID_MSG);
            }
            return;
        }

        // Unlike login, payment starts even with a null payCallback and without checking payInfo;
        // each outcome checks the callback for null.
        WechatApi.pay(context, payInfo, new com.dalvevo.third.wechat.WechatCallback.PayCallback() {
            @Override
            public void onFail(int resultCode, String errorMsg) {
                if (null != payCallback) {
                    payCallback.onFail(convertResultCode(resultCode), errorMsg);
                }
            }

            @Override
            public void onSuccess() {
                if (null != payCallback) {
                    // Success carries a newly built WechatPayResult; nothing is set on it here.
                    payCallback.onSuccess(new WechatPayResult());
                }
            }
        });
    }

    public static void shareFriend(Context context, Bitmap bitmap, String title, String description,
                                   String uri, String name, final WechatContract.ShareCallback callback) {
        LogUtil.i(TAG, "share");

        if (!isAvailable(context)) {
            LogUtil.w(TAG, "share: " + SDK_INVALID_MSG);
            if (null != callback) {
                callback.onFail(102, SDK_INVALID_MSG);
            }
            return;
        }
        // No argument is validated here; bitmap, uri and the rest go to WechatApi as given.
        WechatApi.shareFriend(context, bitmap, title, description, uri, name, new com.dalvevo.third.wechat.WechatCallback.ShareCallback() {

            @Override
            public void onFail(int resultCode, String errorMsg) {
                LogUtil.i(TAG, "share onFail: " + errorMsg);
                if (null != callback) {
                    callback.onFail(convertResultCode(resultCode), errorMsg);
                }
            }

            @Override
            public void onSuccess() {
                LogUtil.i(TAG, "share onSuccess");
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

    public static void shareTimeline(Context context, Bitmap bitmap, String title, String description,
                                   String uri, String name, final WechatContract.ShareCallback callback) {
        LogUtil.i(TAG, "share");

        if (!isAvailable(context)) {
            LogUtil.w(TAG, "share: " + SDK_INVALID_MSG);
            if (null != callback) {
                callback.onFail(102, SDK_INVALID_MSG);
            }
            return;
        }
        // Same flow as shareFriend; only the WechatApi entry point differs.
        WechatApi.shareTimeline(context, bitmap, title, description, uri, name, new com.dalvevo.third.wechat.WechatCallback.ShareCallback() {

            @Override
            public void onFail(int resultCode, String errorMsg) {
                LogUtil.i(TAG, "share onFail: " + errorMsg);
                if (null != callback) {
                    callback.onFail(convertResultCode(resultCode), errorMsg);
                }
            }

            @Override
            public void onSuccess() {
                LogUtil.i(TAG, "share onSuccess");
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

    // 将微信模块的结果码转换为对外的错误码
    private static int convertResultCode(int resultCode) {
        int errorCode;
        // Trace: module code 3 falls through with 2 to 302, 8 falls through with 7 to 401, and any
        // code outside 0 to 8, such as -1 or 9, takes the default 101.
        switch (resultCode) {
            case 0:
                errorCode = 304;
                break;
            case 1:
                errorCode = 103;
                break;
            case 2:
            case 3:
                errorCode = 302;
                break;
            case 4:
                errorCode = 303;
                break;
            case 5:
                errorCode = 301;
                break;
            case 6:
                errorCode = 201;
                break;
            case 7:
            case 8:
                errorCode = 401;
                break;
            default:
                errorCode = 101;
                break;
        }
        return errorCode;
    }

    public static boolean shouldInterceptUrl(Activity activity, WebView webView, String url) {
        // The Activity serves as the Context for the lazy probe; with the SDK unavailable the
        // result is false and WechatApi is not consulted.
        if(!isAvailable(activity)) {
            LogUtil.w(TAG, "shouldInterceptUrl: " + SDK_INVALID_MSG);
            return false;
        }

        return WechatApi.shouldInterceptUrl(activity, webView, url);
    }
}
