/*
 * Gates the Kakao helper layer behind a cached status in mKakaoStatus and forwards login and share
 * requests with wrapped callbacks. init checks availability and, only when the check succeeds,
 * calls KakaoApi.init. isAvailable runs the same check itself while the status is NULL but never
 * calls KakaoApi.init, so init should run before login or share. If isAvailable runs first, a
 * later init still re-checks and initializes, because init overwrites the status unconditionally.
 */
package com.dalvevo.third;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.third.kakao.KakaoApi;
import com.dalvevo.third.kakao.KakaoCallback;
import com.dalvevo.third.kakao.KakaoManager;
import com.dalvevo.util.LogUtil;

public class KakaoProxy {

    private static final String TAG = "KakaoProxy";
    /**
     * NULL until the first check. Both init and isAvailable leave it as OPEN or CLOSE, even when
     * the check throws.
     */
    private static Status mKakaoStatus = Status.NULL;
    private final static String SDK_INVALID_MSG = "Kakao SDK is not available";

    public static void init(Context context) {
        LogUtil.i(TAG, "init");
        if (context == null) {
            LogUtil.w(TAG, "init: context is null");
            return;
        }
        try {
            LogUtil.d(TAG, "version: " + KakaoManager.getVersion());
            LogUtil.d(TAG, "sdk version: " + KakaoManager.getSdkVersion());
            // KakaoApi.init runs only when the manager reports the SDK usable, and it runs inside
            // the try, so its failures are caught too. If it throws after the status was set to
            // OPEN, the status stays OPEN.
            if (KakaoManager.isAvailable(context)) {
                mKakaoStatus = Status.OPEN;
                KakaoApi.init(context);
            } else {
                mKakaoStatus = Status.CLOSE;
            }
        } catch (NoClassDefFoundError noClassDefFoundError) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + noClassDefFoundError.getMessage());
        } catch (Exception exception) {
            LogUtil.e(TAG, "init: Exception", exception);
        } finally {
            if (Status.NULL.equals(mKakaoStatus)) {
                mKakaoStatus = Status.CLOSE;
            }
        }
        LogUtil.d(TAG, "mKakaoStatus: " + mKakaoStatus);
    }

    /**
     * Unlike init, there is no null-context guard: the context goes straight to
     * KakaoManager.isAvailable, and anything it throws is caught and cached as CLOSE.
     */
    public static boolean isAvailable(Context context) {
        LogUtil.i(TAG, "isAvailable: Called!");
        if (Status.NULL.equals(mKakaoStatus)) {
            try {
                boolean isKakaoAvailable = KakaoManager.isAvailable(context);
                LogUtil.d(TAG, "isKakaoAvailable: " + isKakaoAvailable);
                if (isKakaoAvailable) {
                    mKakaoStatus = Status.OPEN;
                } else {
                    mKakaoStatus = Status.CLOSE;
                }
            } catch (NoClassDefFoundError noClassDefFoundError) {
                LogUtil.e(TAG, "init: NoClassDefFoundError " + noClassDefFoundError.getMessage());
            } catch (Exception exception) {
                LogUtil.e(TAG, "init: Exception", exception);
            } finally {
                if (Status.NULL.equals(mKakaoStatus)) {
                    mKakaoStatus = Status.CLOSE;
                }
            }
        }
        return Status.OPEN.equals(mKakaoStatus);
    }

    public static void login(final Context context, final KakaoContract.LoginCallback callback) {
        LogUtil.i(TAG, "login");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "login: " + SDK_INVALID_MSG);
            if (callback != null) {
                callback.loginFailed(SDK_INVALID_MSG);
            }
            return;
        }
        if (callback == null) {
            LogUtil.w(TAG, "login: callback is null");
            return;
        }
        KakaoApi.login(context, new KakaoCallback.EfunKakaoLoginCallback() {
            @Override
            public void loginFailed(String msg) {
                LogUtil.w(TAG, "onFail: " + msg);
                callback.loginFailed(msg);
            }

            @Override
            public void loginSuccess(long userId, String accessToken) {
                // A null or empty access token is passed on as an empty string.
                if (TextUtils.isEmpty(accessToken)) {
                    accessToken = "";
                }
                // A userId of 0 is treated as a failed login and reported as "userId is null". Any
                // other id, negatives included, counts as success.
                if (userId == 0) {
                    LogUtil.w(TAG, "user is null");
                    callback.loginFailed("userId is null");
                } else {
                    callback.loginSuccess(userId, accessToken);
                }
            }
        });
    }

    public static void share(Context context, final String imgUrl, final String title, final String desc, final KakaoContract.ShareCallback callback) {
        LogUtil.i(TAG, "share");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "share: " + SDK_INVALID_MSG);
            if (callback != null) {
                callback.shareFailed(SDK_INVALID_MSG);
            }
            return;
        }
        // As in login, a missing callback ends the request after the availability check, so a
        // share is never started without a listener.
        if (callback == null) {
            LogUtil.w(TAG, "share: callback is null");
            return;
        }
        KakaoApi.share(context, imgUrl, title, desc, new KakaoCallback.EfunKakaoShareCallback() {
            @Override
            public void shareFailed(String msg) {
                callback.shareFailed(msg);
            }

            @Override
            public void shareSuccess() {
                LogUtil.d("Kakao share success");
                callback.shareSuccess();
            }
        });
    }
}
