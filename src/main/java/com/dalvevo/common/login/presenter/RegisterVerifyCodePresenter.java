/*
 * Requests a verification code for account registration by passing the account and both password
 * fields to LoginModel under tag 164. A one-off callback handles the reply. Code 1000 with a
 * parsed body whose code is "e1000" calls sendSuccess, and any other body code toasts the server
 * message. A failed call or an unparsable body toasts by result code. No loading state is shown or
 * hidden.
 */
package com.dalvevo.common.login.presenter;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.login.bean.BaseResponse;
import com.dalvevo.common.login.contract.RegisterVerifyCodeContract;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;

/**
 * 账号注册获取验证码
 */

public class RegisterVerifyCodePresenter extends BasePresenter<RegisterVerifyCodeContract.View>
        implements RegisterVerifyCodeContract.Presenter {
    private static final String TAG = RegisterVerifyCodePresenter.class.getSimpleName();

    @Override
    public void sendVerifyCode(String account, String password, String confirmPassword) {
        if (isViewDetachView()) {
            return;
        }
        // confirmPassword is passed to the model before password.
        LoginModel.registerVerifyCode(mView.context(),
                164,
                account, confirmPassword, password,new ModelCallback() {
            @Override
            public void onModelResult(int tag, int code, String data) {
                LogUtil.d(TAG, "tag: " + tag);
                LogUtil.d(TAG, "code: " + code);
                LogUtil.d(TAG, "data: " + data);
                if (isViewDetachView()) {
                    return;
                }

                // Replies with any other tag are ignored.
                if (tag == 164) {
                    if (code == 1000) {
                        BaseResponse baseResponse = GsonUtil.fromJson(data, BaseResponse.class);
                        if (baseResponse == null) {
                            LogUtil.e(TAG, data);
                            toastByCode(code);
                            return;
                        }

                        if ("e1000".equals(baseResponse.getCode())) {
                            mView.sendSuccess();
                        } else {
                            mView.toast(baseResponse.getMessage());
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
