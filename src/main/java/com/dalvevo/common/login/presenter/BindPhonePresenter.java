/*
 * Drives a phone-binding screen through a chain of server requests, each tagged with its own
 * request code that the matching callback checks before parsing. getVerificationCode looks up the
 * account (110). Unless the account already carries a bound telephone, it asks how many accounts
 * use the phone (111). Only an explicit count of zero leads to sending a verification code (112).
 * bind submits account, phone, code and password (113) as a separate call from the view. Every
 * step shows loading before its request and hides it in its callback, and every callback stops
 * once the view is detached.
 */
package com.dalvevo.common.login.presenter;

import android.text.TextUtils;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.login.bean.BaseResponse;
import com.dalvevo.common.login.bean.BaseUserInfoResponse;
import com.dalvevo.common.login.bean.BindCountResponse;
import com.dalvevo.common.login.contract.BindPhoneContract;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {

    private static final String TAG = BindPhonePresenter.class.getSimpleName();

    /**
     * 是否绑定别的账号
     */
    private void bindCount(final String account, final String phone) {
        // Checking detachment before showLoading means a detached view gets neither a spinner nor
        // a request.
        if (isViewDetachView()) return;
        mView.showLoading();
        LoginModel.bindCount(mView.context(), 111, phone, "", new ModelCallback() {
            @Override
            public void onModelResult(int requestCode, int code, String data) {
                LogUtil.d(TAG, "tag: " + requestCode);
                LogUtil.d(TAG, "code: " + code);
                LogUtil.d(TAG, "data: " + data);
                // The view may detach while the request is in flight, so the check is repeated
                // before mView is touched again.
                if (isViewDetachView()) return;
                if (code == 1000) {
                    if (requestCode == 111) {
                        // A false return from hideLoading ends handling here, before the body is
                        // parsed, so no next step is started.
                        if (!mView.hideLoading()) return;
                        BindCountResponse bindCountResponse = GsonUtil.fromJson(data, BindCountResponse.class);
                        if (bindCountResponse != null && "e1000".equals(bindCountResponse.getCode())) {
                            // A missing data object is handled like a positive count: a count of
                            // 2, or no data, reports the phone as bound elsewhere, and only a
                            // count of 0 moves on to sending the code.
                            if (bindCountResponse.getData()==null || bindCountResponse.getData().getPhoneCount() > 0) {
                                mView.otherAccountBound(phone);
                            } else {
                                // Loading was hidden above and is shown again inside
                                // requestVerificationCode, so each request in the chain has its
                                // own loading phase.
                                requestVerificationCode(account, phone);
                            }
                        } else if(bindCountResponse != null){
                            mView.toast(bindCountResponse.getMessage());;
                        }
                    }
                } else {
                    // Any code other than 1000 logs the raw data, hides loading without checking
                    // the result, and lets toastByCode pick the message from the code.
                    LogUtil.e(TAG, data);
                    mView.hideLoading();
                    toastByCode(code);
                }
            }
        });
    }

    /**
     * 发送验证码
     */
    private void requestVerificationCode(final String account, final String phone) {
        // Third step of the chain, reached only from bindCount once the phone has no other
        // account; its success callback only notifies the view and starts nothing further.
        if (isViewDetachView()) return;
        mView.showLoading();
        LoginModel.getVerifyCodeAuthPhone(mView.context(), 112, account, phone, new ModelCallback() {
            @Override
            public void onModelResult(int requestCode, int code, String data) {
                LogUtil.d(TAG, "tag: " + requestCode);
                LogUtil.d(TAG, "code: " + code);
                LogUtil.d(TAG, "data: " + data);
                if (isViewDetachView()) return;
                if (code == 1000) {
                    if (requestCode == 112) {
                        if (!mView.hideLoading()) return;
                        BaseResponse baseResponse = GsonUtil.fromJson(data, BaseResponse.class);
                        if (baseResponse != null && "e1000".equals(baseResponse.getCode())) {
                            mView.phoneVerificationCodeSent();
                        } else if(baseResponse != null){
                            mView.toast(baseResponse.getMessage());;
                        }
                    }
                } else {
                    LogUtil.e(TAG, data);
                    mView.hideLoading();
                    toastByCode(code);
                }
            }
        });
    }

    /**
     * 绑定手机号
     */
    @Override
    public void bind(String account, String phone, String verifyCode, String password) {
        // Not part of the lookup chain: it runs whenever the view calls it, sending verifyCode and
        // password together under tag 113.
        if (isViewDetachView()) return;
        mView.showLoading();
        LoginModel.bindPhone(mView.context(), 113, account, phone, verifyCode, password, new ModelCallback() {
            @Override
            public void onModelResult(int requestCode, int code, String data) {
                LogUtil.d(TAG, "tag: " + requestCode);
                LogUtil.d(TAG, "code: " + code);
                LogUtil.d(TAG, "data: " + data);
                if (isViewDetachView()) return;
                if (code == 1000) {
                    if (requestCode == 113) {
                        if (!mView.hideLoading()) return;
                        BaseResponse baseResponse = GsonUtil.fromJson(data, BaseResponse.class);
                        if (baseResponse != null && "e1000".equals(baseResponse.getCode())) {
                            // The server's own message is handed to phoneBindSucceed, so the text
                            // shown on success comes from the response.
                            mView.phoneBindSucceed(baseResponse.getMessage());
                        } else if(baseResponse != null){
                            mView.toast(baseResponse.getMessage());;
                        }
                    }
                } else {
                    LogUtil.e(TAG, data);
                    mView.hideLoading();
                    toastByCode(code);
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    @Override
    public void getVerificationCode(String account, String countryCode, String phone) {
        if (isViewDetachView()) return;
        mView.showLoading();
        // Entry point of the chain: the account name is looked up under tag 110, and the phone is
        // carried along in the closure for the later steps.
        LoginModel.getUserInfoByUserName(mView.context(), 110, account, new ModelCallback() {
            @Override
            public void onModelResult(int requestCode, int code, String data) {
                LogUtil.d(TAG, "tag: " + requestCode);
                LogUtil.d(TAG, "code: " + code);
                LogUtil.d(TAG, "data: " + data);
                if (isViewDetachView()) return;
                if (code == 1000) {
                    if (requestCode == 110) {
                        if (!mView.hideLoading()) return;
                        BaseUserInfoResponse userInfoResponse = GsonUtil.fromJson(data, BaseUserInfoResponse.class);
                        if (userInfoResponse != null && "e1000".equals(userInfoResponse.getCode())) {
                            // All three checks must pass to stop early; with isBindEfun true but
                            // an empty telephone, the flow still continues to bindCount.
                            if (userInfoResponse.getData()!=null && userInfoResponse.getData().isBindEfun()
                                    && !TextUtils.isEmpty(userInfoResponse.getData().getTelephone())) {
                                mView.phoneBound(userInfoResponse.getData().getTelephone());
                            } else {
                                bindCount(account, phone);
                            }
                        } else if(userInfoResponse != null){
                            mView.toast(userInfoResponse.getMessage());;
                        }
                    }
                } else {
                    LogUtil.e(TAG, data);
                    mView.hideLoading();
                    toastByCode(code);
                }
            }
        });
    }
}
