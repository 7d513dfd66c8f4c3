/*
 * Callback pairs through which KakaoApi reports login, with user id and token, and feed share
 * results.
 */
package com.dalvevo.third.kakao;

public interface KakaoCallback {
    interface EfunKakaoLoginCallback {
        void loginSuccess(long userId, String accessToken);

        void loginFailed(String msg);
    }

    interface EfunKakaoShareCallback {
        void shareSuccess();

        void shareFailed(String msg);
    }
}
