/*
 * Sets a password for a phone account: showPhoneCode asks for a code (tag 204), then
 * setPhonePassword sends the phone, code and password (tag 203), and each shows loading first. One
 * shared, lazily created callback routes both replies by tag. Unlike the register flow, every
 * reply body is parsed into a LoginResultBean before the result code is checked, and both tags
 * judge success by the body code "e1000". When tag 203 succeeds, the view gets the bean and its
 * event is stored via AppInfoHelper; no reportApm call is made here.
 */
package com.dalvevo.common.login.presenter;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.common.login.contract.PhoneSetPasswordContract;
import com.dalvevo.core.helper.AppInfoHelper;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.LogUtil;

/**
 * 绑定手机设置密码
 */
public class PhoneSetPasswordPresenter extends BasePresenter<PhoneSetPasswordContract.View>
        implements PhoneSetPasswordContract.Presenter {
    private static final String TAG = PhoneSetPasswordPresenter.class.getSimpleName();

    private ModelCallback mCallback;

    private ModelCallback getCallback() {
        if (mCallback == null) {
            mCallback = new ModelCallback() {
                @Override
                public void onModelResult(int tag, int code, String data) {
                    LogUtil.d(TAG, "tag: " + tag);
                    LogUtil.d(TAG, "code: " + code);
                    LogUtil.d(TAG, "data: " + data);
                    if (isViewDetachView()) {
                        return;
                    }
                    // The bean is parsed even for result codes other than 1000, where it goes
                    // unused.
                    LoginResultBean loginResultBean = new LoginResultBean(data);
                    if (code == 1000) {
                        // A false result from hideLoading ends handling with no toast and no call
                        // back to the view.
                        if (!mView.hideLoading()) {
                            return;
                        }

                        if (tag == 203) {
                            if ("e1000".equals(loginResultBean.getCode())) {
                                mView.setPasswordSucceed(loginResultBean);
                                AppInfoHelper.putTargetFilter(mView.context(), AppInfoHelper.KEY_TARGET_FILTER_EVENT, loginResultBean.getEvent());
                            } else {
                                mView.toast(loginResultBean.getMessage());
                            }
                        } else if (tag == 204) {
                            if ("e1000".equals(loginResultBean.getCode())) {
                                mView.sendCodeSuccess();
                            } else {
                                mView.toast(loginResultBean.getMessage());
                            }
                        }
                    } else {
                        LogUtil.e(TAG, data);
                        mView.hideLoading();
                        toastByCode(code);
                    }
                }
            };
        }
        return mCallback;
    }

    @Override
    public void setPhonePassword(String phone, String password, String code) {
        if (isViewDetachView()) {
            return;
        }
        mView.showLoading();
        // The model takes the code before the password, the reverse of this method's parameter
        // order.
        LoginModel.setPhonePassword(mView.context(), 203,
                phone, code, password, getCallback());
    }

    @Override
    public void showPhoneCode(String account) {
        if (isViewDetachView()) {
            return;
        }
        mView.showLoading();
        LoginModel.getVerifyCodeForSetPhonePassword(mView.context(), 204,
                account, getCallback());
    }

}
