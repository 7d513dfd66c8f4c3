/*
 * Login and share callbacks with coded failures. Share success carries no data, and cancellation
 * comes through onCanceled rather than onFail.
 */
package com.dalvevo.third;

import com.dalvevo.third.bean.WeiboUser;

/**
 * Callbacks of WeiboProxy; the int is one of the ThirdResultCode codes.
 */
public interface WeiboContract {
    interface LoginCallback {
        void onSuccess(WeiboUser user);

        void onFail(int code, String msg);
    }

    interface ShareCallback {
        void onSuccess();

        void onFail(int code, String msg);

        void onCanceled();
    }
}
