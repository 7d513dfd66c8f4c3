/*
 * Callback contracts for WeChat results. Login success carries a WechatUser, pay and share success
 * carry nothing, and only share reports cancel separately.
 */
package com.dalvevo.third.wechat;

/** resultCode: one of WechatApi's CODE_ values. */
public interface WechatCallback {
    interface LoginCallback {
        void onSuccess(WechatUser user);

        void onFail(int resultCode, String errorMsg);
    }

    interface PayCallback {
        void onSuccess();

        void onFail(int resultCode, String errorMsg);
    }

    interface ShareCallback {
        void onSuccess();

        void onFail(int resultCode, String errorMsg);

        void onCanceled();
    }
}
