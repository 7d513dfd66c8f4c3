/*
 * Login and share callbacks. Sharing reports cancellation apart from failure, and share success
 * carries a message string.
 */
package com.dalvevo.third;

import com.dalvevo.third.bean.QqUser;

/**
 * Callbacks of QqProxy; the int is one of the ThirdResultCode codes.
 */
public interface QqContract {
    interface LoginCallback {
        void onSuccess(QqUser user);

        void onFail(int code, String msg);
    }

    interface ShareCallback {
        void onSuccess(String message);

        void onFail(int code, String msg);

        void onCanceled();
    }
}
