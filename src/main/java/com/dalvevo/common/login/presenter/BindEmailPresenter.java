/*
 * Binds an email to an account through a chain of LoginModel requests. getVerificationCode first
 * looks up the user under tag 106. If the account already has a bound, non-empty email, the view
 * gets emailBinded; otherwise requestVerificationCode asks for an email code under tag 107 and
 * reports emailVerificationCodeSent. bind submits the code under tag 108 and reports
 * emailBindSucceed with the server message. Each callback rechecks view attachment and treats only
 * a parsed code of e1000 as success.
 */
package com.dalvevo.common.login.presenter;

import android.text.TextUtils;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.login.bean.BaseResponse;
import com.dalvevo.common.login.bean.BaseUserInfoResponse;
import com.dalvevo.common.login.contract.BindEmailContract;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;

public class BindEmailPresenter extends BasePresenter<BindEmailContract.View> implements BindEmailContract.Presenter {
    private static final String TAG = BindEmailPresenter.class.getSimpleName();
    @Override
    public void bind(String account, String password, String email, String verifyCode) {
        if (isViewDetachView()) {
            return;
        }
        mView.showLoading();
        // The callback checks tag 108 again; a success state carrying any other tag is ignored
        // without hiding loading.
        LoginModel.bindEmail(mView.context(), 108, account, password, email, verifyCode, new ModelCallback() {
            @Override
            public void onModelResult(int tag, int loginState, String info) {
                LogUtil.d(TAG, "tag: " + tag);
                LogUtil.d(TAG, "code: " + loginState);
                LogUtil.d(TAG, "data: " + info);
                if (isViewDetachView()) {
                    return;
                }
                if (loginState == 1000) {
                    if (tag == 108) {
                        // When hideLoading returns false, the response is dropped.
                        if (!mView.hideLoading()) {
                            return;
                        }
                        BaseResponse bean = GsonUtil.fromJson(info, BaseResponse.class);
                        // A null bean, from a body Gson cannot parse, falls through both branches,
                        // so nothing is shown beyond the hidden loading.
                        if (bean != null && "e1000".equals(bean.getCode())) {
                            mView.emailBindSucceed(bean.getMessage());
                        } else if (bean != null) {
                            mView.toast(bean.getMessage());
                        }
                    }
                } else {
                    // Non-1000 states hide loading here, since the success path hides it only for
                    // the matching tag.
                    LogUtil.e(TAG, info);
                    mView.hideLoading();
                    toastByCode(loginState);
                }
            }
        });
    }

    @Override
    public void getVerificationCode(String account, String password, String email) {
        if (isViewDetachView()) {
            return;
        }
        mView.showLoading();
        // The lookup runs first, so an already bound email is reported instead of sending a new
        // code.
        LoginModel.getUserInfoByUserName(mView.context(), 106, account, new ModelCallback() {
            @Override
            public void onModelResult(int tag, int loginState, String info) {
                LogUtil.d(TAG, "tag: " + tag);
                LogUtil.d(TAG, "code: " + loginState);
                LogUtil.d(TAG, "data: " + info);
                if (isViewDetachView()) {
                    return;
                }
                if (loginState == 1000) {
                    if (tag == 106) {
                        if (!mView.hideLoading()) {
                            return;
                        }
                        BaseUserInfoResponse bean = GsonUtil.fromJson(info, BaseUserInfoResponse.class);
                        if (bean != null && "e1000".equals(bean.getCode())) {
                            // All three checks must pass to count as bound; for example,
                            // isBindEfun true with an empty email still requests a code.
                            if (bean.getData() != null && bean.getData().isBindEfun() && !TextUtils.isEmpty(bean.getData().getEmail())) {
                                mView.emailBinded(bean.getData().getEmail());
                            } else {
                                // Loading was just hidden; requestVerificationCode shows it again
                                // and repeats the detach check before its request.
                                requestVerificationCode(account, email);
                            }
                        } else if (bean != null) {
                            mView.toast(bean.getMessage());
                        }
                    }
                } else {
                    LogUtil.e(TAG, info);
                    mView.hideLoading();
                    toastByCode(loginState);
                }
            }
        });
    }

    /**
     * Second step of getVerificationCode: sends account and email under tag 107, reporting
     * emailVerificationCodeSent on e1000 or the server message otherwise.
     */
    private void requestVerificationCode(String account, String email) {
        if (isViewDetachView()) {
            return;
        }
        mView.showLoading();
        LoginModel.getVerifyCodeAuthEmail(mView.context(), 107, account, email, new ModelCallback() {
            @Override
            public void onModelResult(int tag, int loginState, String info) {
                LogUtil.d(TAG, "tag: " + tag);
                LogUtil.d(TAG, "code: " + loginState);
                LogUtil.d(TAG, "data: " + info);
                if (isViewDetachView()) {
                    return;
                }
                if (loginState == 1000) {
                    if (tag == 107) {
                        if (!mView.hideLoading()) {
                            return;
                        }
                        BaseResponse bean = GsonUtil.fromJson(info, BaseResponse.class);
                        if (bean != null && "e1000".equals(bean.getCode())) {
                            mView.emailVerificationCodeSent();
                        } else if (bean != null) {
                            mView.toast(bean.getMessage());
                        }
                    }
                } else {
                    LogUtil.e(TAG, info);
                    mView.hideLoading();
                    toastByCode(loginState);
                }
            }
        });
    }
}
