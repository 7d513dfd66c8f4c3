/*
 * Callbacks for login, payment and sharing. Every failure carries a code and a message. Only
 * sharing reports cancellation separately, and share success carries no data.
 */
package com.dalvevo.third;

import com.dalvevo.third.bean.WechatPayResult;
import com.dalvevo.third.bean.WechatUser;

/**
 * Callbacks of WechatProxy; the int is one of the ThirdResultCode codes.
 */
public interface WechatContract {
    interface LoginCallback {
        void onSuccess(WechatUser user);

        void onFail(int code, String msg);
    }

    interface PayCallback {
        /**
         * A successful payment passes a WechatPayResult.
         */
        void onSuccess(WechatPayResult result);

        void onFail(int code, String msg);
    }

    interface ShareCallback {
        void onSuccess();

        void onFail(int code, String msg);

        void onCanceled();
    }
}
