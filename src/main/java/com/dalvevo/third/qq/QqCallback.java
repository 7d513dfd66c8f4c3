/*
 * Results from QqApi: login gives a QqUser or a message, and share adds a separate cancel.
 */
package com.dalvevo.third.qq;

public interface QqCallback {
    interface LoginCallback {
        void onSuccess(QqUser user);

        void onFail(String msg);
    }

    interface ShareCallback {
        void onSuccess(String message);

        void onFail(String msg);

        void onCanceled();
    }
}
