/*
 * Fallback IPhone used for regions without their own implementation, or when a region library
 * fails to load. Every operation logs ERROR as a warning and, given a callback, reports result
 * code 0 with that message. onResume only logs, because nothing is ever opened that would need
 * re-checking.
 */
package com.dalvevo.template.customize.phone.impl;

import android.app.Activity;

import com.dalvevo.template.customize.phone.EsdkPhoneCallback;
import com.dalvevo.template.customize.phone.IPhone;
import com.dalvevo.util.LogUtil;

public class DefaultPhone implements IPhone {

    private static final String TAG = DefaultPhone.class.getSimpleName();

    /**
     * Shared message for every unsupported call, returned to callers as the result text.
     */
    private static final String ERROR = "Target class implements 'IPhone' was not support!";

    @Override
    public void onResume(Activity activity) {
        LogUtil.i(TAG, "onResume: Called");
    }

    @Override
    public void phoneBind(Activity activity, String userId, EsdkPhoneCallback phoneCallback) {
        LogUtil.i(TAG, "phoneBind: Called!");
        LogUtil.w(TAG, ERROR);
        if (phoneCallback != null) {
            // Code 0 is the same value the templates use for validation failures, so callers
            // cannot tell "unsupported" apart from bad input by code alone.
            phoneCallback.onResult(0, ERROR);
        }
    }

    /**
     * @param activity         activity
     * @param phone            手机号参数，为校验手机号准备
     * @param verificationCode 输入验证码
     * @param phoneCallback    回调接口
     */
    @Override
    public void phoneBindWithVerificationCode(Activity activity, String phone, String verificationCode, EsdkPhoneCallback phoneCallback) {
        LogUtil.i(TAG, "phoneBindWithVerificationCode: Called");
        LogUtil.w(TAG, ERROR);
        if (phoneCallback != null) {
            phoneCallback.onResult(0, ERROR);
        }
    }

    /**
     * @param activity      activity
     * @param userId        Esdk登录成功后返回的userId
     * @param phoneCallback 回调接口
     */
    @Override
    public void phoneCheck(Activity activity, String userId, EsdkPhoneCallback phoneCallback) {
        LogUtil.i(TAG, "phoneCheck: Called!");
        LogUtil.w(TAG, ERROR);
        if (phoneCallback != null) {
            phoneCallback.onResult(0, ERROR);
        }
    }

    /**
     * @param activity      activity
     * @param phone         手机号参数，为校验手机号准备
     * @param phoneCallback 回调接口
     */
    @Override
    public void sendVerificationCode(Activity activity, String phone, EsdkPhoneCallback phoneCallback) {
        LogUtil.i(TAG, "SendVerificationCode: Called");
        LogUtil.w(TAG, ERROR);
        if (phoneCallback != null) {
            phoneCallback.onResult(0, ERROR);
        }
    }
}
