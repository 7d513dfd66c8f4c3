/*
 * Requests a phone verification code under request tag 167 and reports the result to the view. A
 * parsed server code of e1000 triggers sendSuccess, and any other parsed response shows its
 * message. A transport failure or an unparsable body is toasted by state code.
 */
package com.dalvevo.common.login.presenter;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.login.bean.BaseResponse;
import com.dalvevo.common.login.contract.AuthPhoneVerifyCodeContract;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;

public class AuthPhoneVerifyCodePresenter extends BasePresenter<AuthPhoneVerifyCodeContract.View> implements AuthPhoneVerifyCodeContract.Presenter {
    private static final String TAG = AuthPhoneVerifyCodePresenter.class.getSimpleName();

    @Override
    public void sendVerifyCode(String areaCode, String phone) {
        if (isViewDetachView()) {
            return;
        }

        LoginModel.getVerifyCodeAuthPhone(mView.context(), 167, "", phone, new ModelCallback() {
            @Override
            public void onModelResult(int tag, int loginState, String info) {
                LogUtil.d(TAG, "tag: " + tag);
                LogUtil.d(TAG, "code: " + loginState);
                LogUtil.d(TAG, "data: " + info);
                // The view may have detached while the request was in flight, so attachment is
                // checked again before touching mView.
                if (isViewDetachView()) {
                    return;
                }

                if (tag == 167){
                    // State 1000 is the only one whose body is parsed, and success also needs code
                    // e1000. For example, state 1000 with e1000 calls sendSuccess, while state
                    // 1000 with a body Gson cannot parse toasts code 1000.
                    if (loginState == 1000) {
                        BaseResponse bean = GsonUtil.fromJson(info, BaseResponse.class);
                        if (bean == null) {
                            toastByCode(loginState);
                        } else if ("e1000".equals(bean.getCode())) {
                            mView.sendSuccess();
                        } else {
                            mView.toast(bean.getMessage());
                        }
                    } else {
                        LogUtil.e(TAG, info);
                        toastByCode(loginState);
                    }
                }
            }
        });
    }
}
