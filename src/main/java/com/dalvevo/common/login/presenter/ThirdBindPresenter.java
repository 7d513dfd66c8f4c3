/*
 * Binds a third-party identity to an existing account. bind shows loading and sends the platform,
 * third-party id, account credentials, code, auth code and access token under tag 104. The inline
 * callback ignores other tags and stops if the view is detached or hideLoading reports false; for
 * code 1000 it parses a ThirdBindResponse. Body code "e1000" hands the server message, plus the
 * account and password from bind's parameters, to the view. Any other body code toasts the
 * message, and a null parse or a failed call toasts by result code.
 */
package com.dalvevo.common.login.presenter;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.login.bean.ThirdBindResponse;
import com.dalvevo.common.login.contract.ThirdBindContract;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;

/**
 * 绑定老账号
 */
public class ThirdBindPresenter extends BasePresenter<ThirdBindContract.View> implements
        ThirdBindContract.Presenter {
    private static final String TAG = ThirdLoginPresenter.class.getSimpleName();


    @Override
    public void bind(final String thirdPlatform, final String thirdId,
                     final String account, final String password, final String code,
                     final String authCode, final String thirdAccessToken) {
        if (isViewDetachView()) {
            return;
        }
        mView.showLoading();
        LoginModel.thirdAccountBind(mView.context(), 104, thirdPlatform, thirdId,
                account, password, code, authCode, thirdAccessToken, new ModelCallback() {
                    @Override
                    public void onModelResult(int tag, int code, String data) {
                        LogUtil.d(TAG, "tag: " + tag);
                        LogUtil.d(TAG, "code: " + code);
                        LogUtil.d(TAG, "data: " + data);

                        if (isViewDetachView()) {
                            return;
                        }

                        if (tag == 104) {
                            // hideLoading runs before the result code is checked, so the same gate
                            // applies to both success and failure replies.
                            if (!mView.hideLoading()) {
                                return;
                            }
                            if (code == 1000) {
                                ThirdBindResponse response = GsonUtil.fromJson(data, ThirdBindResponse.class);
                                if (response == null) {
                                    toastByCode(code);
                                } else {
                                    if ("e1000".equals(response.getCode())) {
                                        // account and password are bind's final parameters,
                                        // captured by the anonymous callback.
                                        mView.bindSucceed(response.getMessage(), account, password);
                                    } else {
                                        mView.toast(response.getMessage());
                                    }
                                }
                            } else {
                                LogUtil.e(TAG, data);
                                toastByCode(code);
                            }
                        }

                    }
                });
    }
}
