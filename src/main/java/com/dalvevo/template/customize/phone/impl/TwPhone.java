/*
 * TW phone binding through the TW personal page and PhoneHelper requests. phoneBind opens the
 * personal page and, when it closes, runs phoneCheck, so the caller learns the phone state after
 * the user leaves the page. phoneCheck maps PhoneHelper's answer to 1 when the phone is
 * authorised, 2 when it is not and 0 on failure. Binding by code and sending a code both map the
 * server code "1000" to 4 and anything else to 5. onResume only logs, because the page-close
 * callback already does the re-check.
 */
package com.dalvevo.template.customize.phone.impl;

import android.app.Activity;

import com.dalvevo.common.feature.phone.PhoneBindCallback;
import com.dalvevo.common.feature.phone.PhoneHelper;
import com.dalvevo.common.feature.phone.PhoneStateCallback;
import com.dalvevo.template.account.AccountTemplate;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.customize.phone.EsdkPhoneCallback;
import com.dalvevo.template.customize.phone.IPhone;
import com.dalvevo.tw.TwEntrance;
import com.dalvevo.tw.pf.helper.OnPageCloseCallBack;
import com.dalvevo.util.LogUtil;

/**
 * TW渠道手机绑定实现类
 */
public class TwPhone implements IPhone {

    private static final String TAG = TwPhone.class.getSimpleName();

    @Override
    public void onResume(Activity activity) {
        LogUtil.i(TAG, "onResume: Called");
    }

    @Override
    public void phoneBind(final Activity activity, final String userId, final EsdkPhoneCallback callback) {
        LogUtil.i(TAG, "phoneBind: Called!");
        // The close callback runs however the page was left, so the reported result reflects
        // whatever state the phone ended in, not whether a bind happened.
        TwEntrance.startPersonPage(activity, new OnPageCloseCallBack() {
            @Override
            public void callBack() {
                LogUtil.i(TAG, "startPersonPage: callBack!");
                phoneCheck(activity, userId, callback);
            }
        });
    }

    /**
     * @param activity         activity
     * @param phone            手机号参数，为校验手机号准备
     * @param verificationCode 输入验证码
     * @param callback         回调接口
     */
    @Override
    public void phoneBindWithVerificationCode(Activity activity, String phone, String verificationCode, final EsdkPhoneCallback callback) {
        LogUtil.i(TAG, "phoneBindWithVerificationCode: Called");
        // Uses the stored login's userId and accessToken, not the arguments; with no login the
        // caller gets 5 without a request being sent.
        EsdkLoginAuthEntity loginInfo = AccountTemplate.getInstance().getLoginInfo(activity);

        if (loginInfo != null) {
            PhoneHelper.bindPhoneWithUid(activity, loginInfo.getUserId(), loginInfo.getAccessToken(), phone, verificationCode, new PhoneBindCallback() {
                @Override
                public void onResult(String code, String message) {
                    LogUtil.i(TAG, "bindPhoneByVcode onResult: " + code + " , " + message);
                    // The server code is compared as a string, so only exactly "1000" counts as
                    // success; e.g. "1001" and null both map to 5.
                    if ("1000".equals(code)) {
                        // callback must be non-null when a login exists, since it is used here
                        // without a check.
                        callback.onResult(4, message);
                    } else {
                        callback.onResult(5, message);
                    }
                }
            });
        } else {
            LogUtil.i(TAG, "phoneBindWithVerificationCode: Failed to Bind Phone before Login!");
            if (callback != null) {
                callback.onResult(5, "Failed to Bind Phone before Login");
            }
        }
    }

    @Override
    public void phoneCheck(Activity activity, String userId, final EsdkPhoneCallback callback) {
        LogUtil.i(TAG, "phoneCheck: Called!");
        // With a null callback no request is sent at all.
        if (callback == null) {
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
     * @param phone    手机号参数，为校验手机号准备
     * @param callback 回调接口
     */
    @Override
    public void sendVerificationCode(Activity activity, String phone, final EsdkPhoneCallback callback) {
        LogUtil.i(TAG, "SendVerificationCode: Called");
        // No login check and no null check on callback are made here, so a callback must be
        // supplied; the phone is passed to PhoneHelper as given.
        PhoneHelper.getVerifyCodeAuthPhone(activity, phone, new PhoneBindCallback() {
            @Override
            public void onResult(String code, String message) {
                LogUtil.i(TAG, "SendVerificationCode onResult: " + code + " , " + message);
                if ("1000".equals(code)) {
                    callback.onResult(4, message);
                } else {
                    callback.onResult(5, message);
                }
            }
        });
    }
}
