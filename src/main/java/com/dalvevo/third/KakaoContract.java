/*
 * Login success carries the user id as a long plus the access token. Share success carries
 * nothing.
 */
package com.dalvevo.third;

/**
 * Callbacks of KakaoProxy.
 */
public interface KakaoContract {
    interface LoginCallback {
        void loginSuccess(long userId, String accessToken);

        void loginFailed(String msg);
    }

    interface ShareCallback {
        void shareSuccess();

        void shareFailed(String msg);
    }
}
