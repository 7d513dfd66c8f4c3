/*
 * Static pass-through to the Kakao SDK with no state of its own. init hands the SDK the configured
 * app key and has to run before login or share. Those two calls adapt the SDK's listeners to the
 * KakaoCallback interfaces, one callback method per listener method.
 */
package com.dalvevo.third.kakao;

import android.content.Context;

import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;
import com.kakao.sdk.KakaoSdk;

/**
 * Kakao login and feed sharing through the Kakao SDK.
 */
public class KakaoApi {
    private static final String TAG = KakaoApi.class.getSimpleName();

    public static void init(Context context) {
        LogUtil.i(TAG, "init");
        // The key comes from the e_config_kakao_app_key string resource, the same one
        // KakaoManager.isAvailable checks for emptiness.
        KakaoSdk.init(context, ResourceUtil.getStringByName(context, "e_config_kakao_app_key"));
    }

    /**
     * callback must not be null. It is only dereferenced later, inside the listener, so a null
     * shows up when the SDK reports a result rather than here.
     */
    public static void login(Context context, final KakaoCallback.EfunKakaoLoginCallback callback) {
        KakaoSdk.login(context, new KakaoSdk.LoginListener() {
            @Override
            public void onLogin(long userId, String accessToken) {
                // The user id and access token are forwarded exactly as the SDK delivered them.
                callback.loginSuccess(userId, accessToken);
            }

            @Override
            public void onError(String message) {
                callback.loginFailed(message);
            }
        });
    }

    public static void share(Context context, String imgUrl, String title, String desc,
                             final KakaoCallback.EfunKakaoShareCallback callback) {
        // The image url, title and description go to the SDK's feed share unchanged. Any success
        // or error comes back through the listener below.
        KakaoSdk.shareFeed(context, imgUrl, title, desc, new KakaoSdk.ShareListener() {
            @Override
            public void onSent() {
                callback.shareSuccess();
            }

            @Override
            public void onError(String message) {
                callback.shareFailed(message);
            }
        });
    }
}
