/*
 * AE phone binding: the bind view is opened through AeEntrance, and the outcome is learned later
 * by re-checking phone state when the host activity resumes. phoneBind saves the user id and
 * callback and sets mCustomTabsOpened only when the view actually opens. onResume consumes that
 * flag and runs phoneCheck with the saved values. phoneCheck maps PhoneHelper's answer to 1 when
 * the phone is authorised, 2 when it is not and 0 on failure, while binding by code and sending a
 * code are reported as unsupported with code 5.
 */
package com.dalvevo.template.customize.phone.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.dalvevo.ae.AeEntrance;
import com.dalvevo.common.feature.phone.PhoneHelper;
import com.dalvevo.common.feature.phone.PhoneStateCallback;
import com.dalvevo.template.account.AccountTemplate;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.customize.phone.EsdkPhoneCallback;
import com.dalvevo.template.customize.phone.IPhone;
import com.dalvevo.util.LogUtil;

/**
 * AE渠道手机绑定实现类
 */
public class AePhone implements IPhone {

    private static final String TAG = AePhone.class.getSimpleName();

    /**
     * Set only after the bind view opens and cleared on the first resume, so each opened view
     * triggers exactly one re-check.
     */
    private boolean mCustomTabsOpened = false;
    private String mUserId;
    private EsdkPhoneCallback mPhoneCallback;

    @Override
    public void onResume(Activity activity) {
        if (mCustomTabsOpened) {
            LogUtil.i(TAG, "onResume: 从customtab中返回");
            mCustomTabsOpened = false;
            // The saved callback may be null, in which case phoneCheck returns without querying.
            phoneCheck(activity, mUserId, mPhoneCallback);
        }
    }

    @Override
    public void phoneBind(Activity activity, String userId, EsdkPhoneCallback phoneCallback) {
        LogUtil.i(TAG, "phoneBind: Called!");
        // The userId argument is not used; the user id, timestamp and sign all come from the
        // stored login, and only a null login is rejected.
        EsdkLoginAuthEntity loginInfo = AccountTemplate.getInstance().getLoginInfo(activity);

        if (loginInfo == null) {
            LogUtil.w(TAG, "phoneBind: loginInfo is null");
            if (phoneCallback != null) {
                phoneCallback.onResult(0, "loginInfo is null");
            }
            return;
        }

        // State is saved only when the view reports it opened; otherwise the caller gets 0 and
        // onResume will not re-check.
        if (AeEntrance.showPhoneBindView(activity, loginInfo.getUserId(), loginInfo.getTimestamp(), loginInfo.getSign())) {
            mCustomTabsOpened = true;
            mPhoneCallback = phoneCallback;
            mUserId = loginInfo.getUserId();
        } else {
            if (phoneCallback != null) {
                phoneCallback.onResult(0, "error while show phone bind view");
            }
        }
    }

    /**
     * @param activity           activity
     * @param phone              手机号参数，为校验手机号准备
     * @param verificationCode   输入验证码
     * @param phoneCallback      回调接口
     */
    @Override
    public void phoneBindWithVerificationCode(Activity activity, String phone, String verificationCode,
                                              EsdkPhoneCallback phoneCallback) {
        LogUtil.i(TAG, "phoneBindWithVerificationCode: Called");
        if (phoneCallback != null) {
            // Code 5 marks an operation this region does not offer.
            phoneCallback.onResult(5, "AE NOT SUPPORT");
        }
    }

    @Override
    public void phoneCheck(Activity activity, String userId, final EsdkPhoneCallback callback) {
        LogUtil.i(TAG, "phoneCheck: Called!");
        if (callback == null) {
            return;
        }

        // A null activity is reported with the same "userId is empty" message as an empty id.
        if (activity == null || TextUtils.isEmpty(userId)) {
            callback.onResult(0, "userId is empty");
            return;
        }

        PhoneHelper.checkPhoneStateByUserId(activity, userId, new PhoneStateCallback() {
            @Override
            public void checkFail(String s) {
                callback.onResult(0, s);
            }

            @Override
            public void isAuthPhone(boolean b) {
                if (b) {
                    callback.onResult(1, "Phone is Auth");
                } else {
                    callback.onResult(2, "Phone is not Auth");
                }
            }
        });
    }

    /**
     * 直接发送短信验证码
     *
     * @param activity      activity
     * @param phone         手机号参数，为校验手机号准备
     * @param phoneCallback 回调接口
     */
    @Override
    public void sendVerificationCode(Activity activity, String phone, EsdkPhoneCallback phoneCallback) {
        LogUtil.i(TAG, "SendVerificationCode: Called");
        if (phoneCallback != null) {
            phoneCallback.onResult(5, "AE NOT SUPPORT");
        }
    }
}
