/*
 * Login has three outcomes: cancel, failure with error text, or success with a LineUser. Token
 * verification reports one boolean.
 */
package com.dalvevo.third;

import com.dalvevo.third.bean.LineUser;

/**
 * Callbacks of LineProxy.
 */
public interface LineContract {
    interface LineLoginCallback {
        void loginCancel();

        void loginFailed(String error);

        void loginSuccess(LineUser user);
    }

    interface LineVerifyTokenCallback {
        void onVerifyFinish(boolean isValidToken);
    }
}
