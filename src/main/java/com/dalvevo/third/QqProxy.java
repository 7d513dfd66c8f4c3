/*
 * Exposes QQ login, logout, sharing and activity-result forwarding through static calls that first
 * check whether the QQ SDK can be used. mQqStatus holds the cached probe result: isAvailable
 * triggers init only while it is NULL, after which OPEN or CLOSE is reused. SDK callbacks are
 * adapted to QqContract callbacks, and failures get numeric codes: 102 for an unavailable SDK, 201
 * for an SDK login failure, 202 for a null user and 301 for a share failure.
 */
package com.dalvevo.third;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dalvevo.third.qq.QqApi;
import com.dalvevo.third.qq.QqCallback;
import com.dalvevo.third.qq.QqManager;
import com.dalvevo.third.qq.QqUser;
import com.dalvevo.util.LogUtil;

public class QqProxy {

    private static final String TAG = VkProxy.class.getSimpleName();

    private static final String SDK_INVALID_MSG = "QQ SDK is not available";

    private static Status mQqStatus = Status.NULL;


    /**
     * 初始化。
     * @param context 上下文
     */
    public static void init(Context context) {
        LogUtil.i(TAG, "init");

        // A null context leaves mQqStatus at NULL, so a later call with a context probes again.
        if (context == null) {
            LogUtil.w(TAG, "init: context is null");
            return;
        }

        boolean isQQAvailable = false;
        try {
            LogUtil.d(TAG, "version: " + QqManager.getVersion());
            LogUtil.d(TAG, "sdk version: " + QqManager.getSdkVersion());
            isQQAvailable = QqManager.isAvailable(context);
            if (isQQAvailable) {
                mQqStatus = Status.OPEN;
            } else {
                mQqStatus = Status.CLOSE;
            }
        }
        catch (NoClassDefFoundError ndf) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + ndf.getMessage());
        }
        catch (Exception e) {
            LogUtil.e(TAG, "init: Exception", e);
        }
        finally {
            // Turns a probe that threw before assigning into a lasting CLOSE, so isAvailable does
            // not re-probe on every call.
            if (Status.NULL.equals(mQqStatus)) {
                mQqStatus = Status.CLOSE;
            }
        }

        LogUtil.d(TAG, "mQQStatus: " + mQqStatus);


        // QqApi is initialised only when the probe in this call succeeded.
        if (isQQAvailable) {
            QqApi.init(context);
        }
        else {
            LogUtil.w(TAG, "init: " + SDK_INVALID_MSG);
        }
    }

    /**
     * 判断QQ SDK是否可用。
     *
     * @param context 上下文。
     * @return true : 表示可用；false：表示不可用。
     */
    public static boolean isAvailable(Context context) {
        if (context == null) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }

        if (Status.NULL.equals(mQqStatus)) {
            init(context);
        }

        if (Status.OPEN.equals(mQqStatus)) {
            return true;
        }

        return false;
    }


    /**
     * QQ 登录
     * @param context 上下文。
     * @param callback              回调。
     */
    public static void login(Context context, final QqContract.LoginCallback callback) {
        LogUtil.i(TAG, "login");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "login: " + SDK_INVALID_MSG);
            if (callback != null) {
                // Reported before the null-callback check, so a missing SDK combined with a null
                // callback produces no notification.
                callback.onFail(102, SDK_INVALID_MSG);
            }
            return;
        }

        if (callback == null) {
            LogUtil.w(TAG, "login: callback is null");
            return;
        }

        QqApi.login(context, new QqCallback.LoginCallback() {
            @Override
            public void onFail(String msg) {
                LogUtil.w(TAG, "onFail: " + msg);
                callback.onFail(201, msg);
            }

            @Override
            public void onSuccess(QqUser qqUser) {
                // A success callback without a user is turned into failure code 202.
                if (qqUser == null) {
                    LogUtil.w(TAG, "onSuccess: user is null");
                    callback.onFail(202, "user is null");
                } else {
                    // Fully qualified because the SDK's QqUser is imported under the same simple
                    // name; four fields are copied into the public bean.
                    com.dalvevo.third.bean.QqUser user = new com.dalvevo.third.bean.QqUser();
                    user.setOpenid(qqUser.getOpenid());
                    user.setAccessToken(qqUser.getAccessToken());
                    user.setPayToken(qqUser.getPayToken());
                    user.setExpiresIn(qqUser.getExpiresIn());

                    callback.onSuccess(user);
                }
            }
        });
    }


    public static void logout(Context context) {
        LogUtil.i(TAG, "logout");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "logout: " + SDK_INVALID_MSG);
            return;
        }

        QqApi.logout(context);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reads the status directly because there is no context to pass to isAvailable. While the
        // status is still NULL, the result is dropped instead of triggering init, so init or
        // another QQ call must come first.
        if (!Status.OPEN.equals(mQqStatus)) {
            LogUtil.w(TAG, "share: " + SDK_INVALID_MSG);
            return;
        }

        QqApi.onActivityResult(requestCode, resultCode, data);
    }

    public static void share(Activity activity, String title, String desc, String targetUrl, String imageUrl, Bitmap bitmap, final QqContract.ShareCallback callback) {
        LogUtil.i(TAG, "share");
        // Unlike login, share ends silently when the SDK is unavailable: the callback is not
        // invoked.
        if (!isAvailable(activity)) {
            LogUtil.w(TAG, "share: " + SDK_INVALID_MSG);
            return;
        }


        QqApi.share(activity, title, desc, targetUrl, imageUrl, bitmap,
                new QqCallback.ShareCallback() {
                    // Each forwarder checks the callback on its own, so share accepts a null
                    // callback and still runs.
                    @Override
                    public void onSuccess(String message) {
                        if (callback != null) {
                            callback.onSuccess(message);
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        if (callback != null) {
                            callback.onFail(301, error);
                        }
                    }

                    @Override
                    public void onCanceled() {
                        if (callback != null) {
                            callback.onCanceled();
                        }
                    }
                });

    }
}
