/*
 * Checks arguments and forwards phone binding, verification code, red point and third-party
 * platform binding requests to static CustomizeTemplate methods. Each method returns early when
 * activity or callback is null, so the template never gets either as null. phoneNum and code are
 * not checked. Only phoneBind and redPoint call an ETest hook, and they do so before the null
 * checks. No method switches threads, so each template call runs on the caller's thread, unlike
 * Account.
 */
package com.dalvevo.entrance.impl;

import android.app.Activity;

import com.dalvevo.template.customize.CustomizeTemplate;
import com.dalvevo.template.customize.contract.EsdkCheckBindCallback;
import com.dalvevo.template.customize.contract.EsdkRedPointCallback;
import com.dalvevo.template.customize.phone.EsdkPhoneCallback;
import com.dalvevo.template.customize.third.EsdkThirdPlatformCallback;
import com.dalvevo.template.test.ETest;
import com.dalvevo.util.LogUtil;

/**
 * 定制模块,比如红点等功能
 * 负责定制功能相关功能
 * 1 绑定手机
 * 2 红点服务
 * 3 第三方平台绑定
 */
public class Customize {

    private final static String TAG = Customize.class.getSimpleName();

    // bindThirdPlatform
    public void bindThirdPlatform(Activity activity, final EsdkThirdPlatformCallback.EsdkBindThirdPlatformCallback bindThirdPlatformCallback) {
        LogUtil.i(TAG, "bindThirdPlatform: Called!");
        if (null == activity) {
            LogUtil.e(TAG, "bindThirdPlatform: activity is null");
            return;
        }
        if (null == bindThirdPlatformCallback) {
            LogUtil.e(TAG, "bindThirdPlatform: callback is null");
            return;
        }
        // Reached only with a non-null activity and callback.
        CustomizeTemplate.bindThirdPlatform(activity, bindThirdPlatformCallback);
    }

    // checkEfunBindState
    public void checkEfunBindState(Activity activity, EsdkCheckBindCallback callback) {
        LogUtil.i(TAG, "bindThirdPlatform: Called!");
        if (null == activity) {
            LogUtil.e(TAG, "bindThirdPlatform: activity is null");
            return;
        }
        if (null == callback) {
            LogUtil.e(TAG, "bindThirdPlatform: callback is null");
            return;
        }
        CustomizeTemplate.checkEfunBindState(activity, callback);
    }

    // checkHasBindThirdPlatform
    public void checkHasBindThirdPlatform(Activity activity, final EsdkThirdPlatformCallback.EsdkCheckHasBindThirdPlatformCallback callback) {
        LogUtil.i(TAG, "bindThirdPlatform: Called!");
        if (null == activity) {
            LogUtil.e(TAG, "bindThirdPlatform: activity is null");
            return;
        }
        if (null == callback) {
            LogUtil.e(TAG, "bindThirdPlatform: callback is null");
            return;
        }
        CustomizeTemplate.checkHasBindThirdPlatform(activity, callback);
    }


    /**
     * 手机绑定
     */
    public void phoneBind(Activity activity, EsdkPhoneCallback callback) {
        LogUtil.i(TAG, "phoneBind: Called!");
        // ETest.phoneBind runs before the null checks, so it receives the arguments even when they
        // are null.
        ETest.phoneBind(activity, callback);
        if (null == activity) {
            LogUtil.e(TAG, "phoneBind: activity is null");
            return;
        }
        if (null == callback) {
            LogUtil.e(TAG, "phoneBind: callback is null");
            return;
        }
        CustomizeTemplate.phoneBind(activity, callback);
    }

    /**
     * 使用验证码绑定手机
     */
    public void phoneBindWithVerificationCode(Activity activity, String phoneNum, String code, EsdkPhoneCallback callback) {
        LogUtil.i(TAG, "phoneBindWithVerificationCode: Called");
        if (null == activity) {
            LogUtil.e(TAG, "phoneBindWithVerificationCode: activity is null");
            return;
        }
        if (null == callback) {
            LogUtil.e(TAG, "phoneBindWithVerificationCode: callback is null");
            return;
        }
        // The result is delivered through the same EsdkPhoneCallback type used by phoneBind,
        // phoneCheck and sendVerificationCode.
        CustomizeTemplate.phoneBindWithVerificationCode(activity, phoneNum, code, callback);
    }

    /**
     * 手机检查
     */
    public void phoneCheck(Activity activity, EsdkPhoneCallback callback) {
        LogUtil.i(TAG, "phoneCheck: Called!");
        if (null == activity) {
            LogUtil.e(TAG, "phoneCheck: activity is null");
            return;
        }
        if (null == callback) {
            LogUtil.e(TAG, "phoneCheck: callback is null");
            return;
        }
        // phoneCheck has no ETest hook. It only checks for nulls and forwards.
        CustomizeTemplate.phoneCheck(activity, callback);
    }


    /**
     * 红点
     */
    public void redPoint(Activity activity, EsdkRedPointCallback callback) {
        LogUtil.i(TAG, "redPoint: Called!");
        // As in phoneBind, the ETest hook runs before the activity and callback checks.
        ETest.redPoint(activity, callback);
        if (null == activity) {
            LogUtil.e(TAG, "redPoint: activity is null");
            return;
        }
        if (null == callback) {
            LogUtil.e(TAG, "redPoint: callback is null");
            return;
        }
        CustomizeTemplate.redPoint(activity, callback);
    }


    /**
     * 获取手机验证码
     */
    public void sendVerificationCode(Activity activity, String phoneNum, EsdkPhoneCallback callback) {
        LogUtil.i(TAG, "SendVerificationCode: Called");
        if (null == activity) {
            LogUtil.e(TAG, "SendVerificationCode: activity is null");
            return;
        }
        if (null == callback) {
            LogUtil.e(TAG, "SendVerificationCode: callback is null");
            return;
        }
        CustomizeTemplate.sendVerificationCode(activity, phoneNum, callback);
    }
}
