/*
 * A static facade for account extras: bind-state checks, phone binding and verification, an unread
 * "red point" count and third-platform binding. Each phone operation wraps the caller's callback
 * in one that logs the code and message, then relays them only when the caller's callback is
 * non-null. phoneBind, sendVerificationCode and phoneBindWithVerificationCode also record an EApm
 * event as soon as the request call returns, whatever its outcome. redPoint reads the stored login
 * from AccountTemplate and asks PlatformHelper for the count.
 */
package com.dalvevo.template.customize;

import android.app.Activity;

import com.dalvevo.common.pf.PlatformHelper;
import com.dalvevo.common.pf.contract.RedPointCallback;
import com.dalvevo.template.account.AccountTemplate;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.customize.check.CheckTemplate;
import com.dalvevo.template.customize.contract.EsdkCheckBindCallback;
import com.dalvevo.template.customize.contract.EsdkRedPointCallback;
import com.dalvevo.template.customize.phone.EsdkPhoneCallback;
import com.dalvevo.template.customize.phone.PhoneTemplate;
import com.dalvevo.template.customize.third.EsdkThirdPlatformCallback;
import com.dalvevo.template.customize.third.ThirdPlatformTemplate;
import com.dalvevo.template.test.EApm;
import com.dalvevo.util.LogUtil;

public class CustomizeTemplate {

    private static final String TAG = CustomizeTemplate.class.getSimpleName();

    /**
     * Passes straight through; no logging of the result and no null guard on the callback.
     */
    public static void checkEfunBindState(Activity activity, EsdkCheckBindCallback callback) {
        LogUtil.i(TAG, "checkEfunBindState: Called!");
        CheckTemplate.getInstance().checkEfunBindState(activity, callback);
    }

    /**
     * A null callback is allowed: the wrapper then only logs. The APM event is recorded after the
     * call returns, not when the result arrives.
     */
    public static void phoneBind(final Activity activity, final EsdkPhoneCallback callback) {

        LogUtil.i(TAG, "phoneBind: Called!");
        PhoneTemplate.getInstance().phoneBind(activity, new EsdkPhoneCallback() {
            @Override
            public void onResult(int code, String msg) {
                LogUtil.i(TAG, "phoneBind->onResult code: " + code);
                LogUtil.i(TAG, "phoneBind->onResult msg: " + msg);

                if (callback != null) {
                    callback.onResult(code, msg);
                }
            }
        });

        EApm.Api.phoneBind(activity);
    }

    /**
     * phoneNum is passed on unchecked.
     */
    public static void sendVerificationCode(final Activity activity, String phoneNum, final EsdkPhoneCallback callback) {
        LogUtil.i(TAG, "sendVerificationCode: Called");
        PhoneTemplate.getInstance().sendVerificationCode(activity, phoneNum, new EsdkPhoneCallback() {
            @Override
            public void onResult(int code, String msg) {
                LogUtil.i(TAG, "sendVerificationCode->onResult code: " + code);
                LogUtil.i(TAG, "sendVerificationCode->onResult msg: " + msg);

                if (callback != null) {
                    callback.onResult(code, msg);
                }
            }
        });

        EApm.Api.sendVerificationCode(activity);
    }

    /**
     * Both phoneNum and verificationCode are passed on unchecked.
     */
    public static void phoneBindWithVerificationCode(final Activity activity, String phoneNum, String verificationCode, final EsdkPhoneCallback callback) {

        LogUtil.i(TAG, "phoneBindWithVerificationCode: Called");
        PhoneTemplate.getInstance().phoneBindWithVerificationCode(activity, phoneNum, verificationCode, new EsdkPhoneCallback() {
            @Override
            public void onResult(int code, String msg) {
                LogUtil.i(TAG, "phoneBindWithVerificationCode->onResult code: " + code);
                LogUtil.i(TAG, "phoneBindWithVerificationCode->onResult msg: " + msg);

                if (callback != null) {
                    callback.onResult(code, msg);
                }
            }
        });

        EApm.Api.phoneBindWithVerificationCode(activity);
    }

    /**
     * Unlike the other three phone operations, no APM event is recorded here.
     */
    public static void phoneCheck(final Activity activity, final EsdkPhoneCallback callback) {

        LogUtil.i(TAG, "phoneCheck: Called!");
        PhoneTemplate.getInstance().phoneCheck(activity, new EsdkPhoneCallback() {
            @Override
            public void onResult(int code, String msg) {
                LogUtil.i(TAG, "phoneCheck->onResult code: " + code);
                LogUtil.i(TAG, "phoneCheck->onResult msg: " + msg);

                if (callback != null) {
                    callback.onResult(code, msg);
                }
            }
        });
    }

    /**
     * The callback is invoked without a null check. With no stored login, it reports 0 at once and
     * PlatformHelper is never asked. Because an error also maps to 0, a 0 result can mean no
     * notices or a failed lookup.
     */
    public static void redPoint(final Activity activity, final EsdkRedPointCallback callback) {
        LogUtil.i(TAG, "redPoint: Called!");
        EsdkLoginAuthEntity loginInfo = AccountTemplate.getInstance().getLoginInfo(activity);
        if (loginInfo == null) {
            LogUtil.i(TAG, "redPoint->onResult: 0");
            callback.onResult(0);
            return;
        }

        // The stored user id, sign and timestamp go on as the request credentials, in that order.
        PlatformHelper.getRedPoint(activity, loginInfo.getUserId(), loginInfo.getSign(),
                loginInfo.getTimestamp(), new RedPointCallback() {
                    @Override
                    public void onError() {
                        LogUtil.i(TAG, "redPoint->onResult: 0");
                        callback.onResult(0);
                    }

                    @Override
                    public void onSuccess(int count) {
                        LogUtil.i(TAG, "redPoint->onResult: " + count);
                        callback.onResult(count);
                    }
                });
    }

    /**
     * The callback is passed on unwrapped, so the result is not logged here.
     */
    public static void checkHasBindThirdPlatform(Activity activity, EsdkThirdPlatformCallback.EsdkCheckHasBindThirdPlatformCallback callback) {
        LogUtil.i(TAG, "checkHasBindThirdPlatform: Called!");
        ThirdPlatformTemplate.checkHasBindThirdPlatform(activity, callback);
    }

    /**
     * Same as above: pure delegation with the callback unwrapped.
     */
    public static void bindThirdPlatform(Activity activity, EsdkThirdPlatformCallback.EsdkBindThirdPlatformCallback callback) {
        LogUtil.i(TAG, "bindThirdPlatform: Called!");
        ThirdPlatformTemplate.bindThirdPlatform(activity, callback);
    }

}
