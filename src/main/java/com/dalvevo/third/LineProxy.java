/*
 * Wraps the optional Line SDK behind static calls that return failure results when the SDK is
 * missing or unusable. mLineStatus caches the result of one availability probe: init sets it, and
 * isAvailable runs init lazily only while it is still NULL. Each public operation first goes
 * through isAvailable, then forwards to LineApi and turns SDK callbacks and beans into
 * LineContract callbacks and the LineUser bean.
 */
package com.dalvevo.third;

import android.content.Context;

import com.dalvevo.third.bean.LineUser;
import com.dalvevo.third.line.LineApi;
import com.dalvevo.third.line.LineManager;
import com.dalvevo.third.line.bean.LineUserBean;
import com.dalvevo.third.line.callback.LineLoginCallback;
import com.dalvevo.third.line.callback.LineVerifyTokenCallback;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;

public class LineProxy {
    private static final String TAG = LineProxy.class.getSimpleName();

    private static final String SDK_INVALID_MSG = "Line SDK is not available";

    /**
     * NULL means not yet probed. After init it is OPEN or CLOSE, and isAvailable re-probes only on
     * NULL, so a CLOSE result stays for the rest of the process.
     */
    private static Status mLineStatus = Status.NULL;

    /**
     * 初始化。
     * @param context 上下文
     */
    public static void init(Context context) {
        LogUtil.i(TAG, "init");

        boolean isLineAvailable = false;
        try {
            LogUtil.d(TAG, "version: " + LineManager.getVersion());
            LogUtil.d(TAG, "sdk version: " + LineManager.getSdkVersion());
            isLineAvailable = LineManager.isAvailable(context);
            if (isLineAvailable) {
                mLineStatus = Status.OPEN;
            } else {
                mLineStatus = Status.CLOSE;
            }
        }
        catch (NoClassDefFoundError ndf) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + ndf.getMessage());
        }
        catch (Exception e) {
            LogUtil.e(TAG, "init: Exception", e);
        }
        finally {
            // If the probe threw before either assignment, the status would stay NULL and every
            // isAvailable call would re-run init; forcing CLOSE makes the failure final. If init
            // runs again after a successful probe and then throws, the earlier value is kept.
            if (Status.NULL.equals(mLineStatus)) {
                mLineStatus = Status.CLOSE;
            }
        }

        LogUtil.d(TAG, "mLineStatus: " + mLineStatus);
        // Uses the local flag rather than mLineStatus, so LineApi is initialised only when this
        // call's probe succeeded.
        if (isLineAvailable) {
            LineApi.init(context);
        }
        else {
            LogUtil.w(TAG, "init: " + SDK_INVALID_MSG);
        }
    }


    /**
     * 判断Line SDK是否可用。
     *
     * @param context 上下文。
     * @return true : 表示可用；false：表示不可用。
     */
    public static boolean isAvailable(Context context) {
        if (context == null) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }

        // The first call with a non-null context probes the SDK; later calls only read the cached
        // status.
        if (Status.NULL.equals(mLineStatus)) {
            init(context);
        }

        if (Status.OPEN.equals(mLineStatus)) {
            return true;
        }

        return false;
    }


    /**
     * Defaults useBrowser to true.
     */
    public static void login(Context context, LineContract.LineLoginCallback callback) {
        login(context, true, callback);
    }


    /**
     * Line SDK的登录流程。
     *
     * @param context  上下文。
     * @param callback  登录回调。
     */
    public static void login(Context context, final boolean useBrowser, final LineContract.LineLoginCallback callback) {
        LogUtil.i(TAG, "login");
        // Unavailability is reported through the callback before the null check, so a null
        // callback here just means no notification.
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "login: " + SDK_INVALID_MSG);
            if (callback != null) {
                callback.loginFailed(SDK_INVALID_MSG);
            }
            return;
        }

        // Without a callback there is nowhere to deliver the result, so the login is not started.
        if (callback == null) {
            LogUtil.w(TAG, "login: callback is null");
            return;
        }


        // The channel id is read from a string resource looked up by name at runtime.
        String channelId = ResourceUtil.getStringByName(context, "e_config_line_channel_id");
        LineApi.lineLogin(context,
                channelId,
                useBrowser,
                new LineLoginCallback() {
                    @Override
                    public void loginCancel() {
                        callback.loginCancel();
                    }

                    @Override
                    public void loginFailed(String error) {
                        callback.loginFailed(error);
                    }

                    @Override
                    public void loginSuccess(LineUserBean userBean) {
                        // Copies the six SDK bean fields into LineUser, so callers receive the
                        // public bean rather than LineUserBean.
                        LineUser lineUser = new LineUser(userBean.getUserId(),
                                userBean.getDisplayName(),
                                userBean.getPictureUrl(),
                                userBean.getStatusMessage(),
                                userBean.getAccessToken(),
                                userBean.getNonce());

                        callback.loginSuccess(lineUser);
                        LogUtil.d("line login success: " + userBean.toString());
                    }
                });
    }


    /**
     * Checks whether the current Line access token is still valid.
     * @param context
     * @param callback
     */
    public static void verifyCurrentTokenIsValid(Context context, final LineContract.LineVerifyTokenCallback callback) {
        // When the SDK is unavailable, the token is reported as invalid rather than the call
        // failing.
        if (!isAvailable(context)) {
            LogUtil.d("lineClient not init yet, have you ever called init() method?");
            if (callback != null) {
                callback.onVerifyFinish(false);
            }
            return;
        }

        if (callback == null) {
            LogUtil.w(TAG, "login: callback is null");
            return;
        }

        LineApi.verifyCurrentTokenIsValid(new LineVerifyTokenCallback() {

            @Override
            public void onVerifyFinish(boolean isValidToken) {
                callback.onVerifyFinish(isValidToken);
            }
        });
    }


    public static String getCurrentSessionToken(Context context) {
        LogUtil.i(TAG, "login");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "login: " + SDK_INVALID_MSG);
            // Callers get an empty string, not null, when the SDK is unavailable.
            return "";
        }
        return LineApi.getCurrentAccessToken();
    }


}
