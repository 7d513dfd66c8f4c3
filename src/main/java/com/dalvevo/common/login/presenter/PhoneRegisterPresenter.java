/*
 * Drives the phone-number login or registration screen: showPhoneCode requests a verification code
 * (tag 202), and registerOrLogin submits the phone, code and event map (tag 201). Both show the
 * view's loading state first and share one lazily built ModelCallback, which tells the replies
 * apart by tag. Result code 1000 means the model call returned data, and the body's own code
 * string "e1000" then decides between success and a message toast. A successful login is handed to
 * the view, its event is stored through AppInfoHelper, and both success and failure of tag 201 are
 * reported with reportApm.
 */
package com.dalvevo.common.login.presenter;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.login.bean.BaseResponse;
import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.common.login.contract.PhoneRegisterContract;
import com.dalvevo.core.helper.AppInfoHelper;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;

import java.util.Map;

/**
 * 手机号注册或登录
 */
public class PhoneRegisterPresenter extends BasePresenter<PhoneRegisterContract.View>
        implements PhoneRegisterContract.Presenter {
    private static final String TAG = PhoneRegisterPresenter.class.getSimpleName();
    /**
     * Created once by getCallback and reused for every request, so replies from both calls reach
     * the same handler.
     */
    private ModelCallback mCallback;

    private ModelCallback getCallback() {
        if (mCallback == null) {
            mCallback = new ModelCallback() {
                @Override
                public void onModelResult(int tag, int code, String data) {
                    LogUtil.d(TAG, "tag: " + tag);
                    LogUtil.d(TAG, "code: " + code);
                    LogUtil.d(TAG, "data: " + data);
                    // Replies can arrive after the view is gone, and every later step uses mView,
                    // so handling stops here.
                    if (isViewDetachView()) {
                        return;
                    }
                    if (code == 1000) {
                        // If hideLoading reports false, the reply is dropped without updating the
                        // view or reporting anything.
                        if (!mView.hideLoading()) {
                            return;
                        }
                        if (tag == 201){
                            // The bean is built straight from the raw reply text, while tag 202 is
                            // parsed through GsonUtil.
                            LoginResultBean loginResultBean=new LoginResultBean(data);
                            // 登录成功时
                            if ("e1000".equals(loginResultBean.getCode())) {
                                mView.registerOrLoginSucceed(loginResultBean);
                                AppInfoHelper.putTargetFilter(mView.context(), AppInfoHelper.KEY_TARGET_FILTER_EVENT, loginResultBean.getEvent());
                                reportApm(getView().context(), "s341##", "phone", null);
                            } else {
                                mView.toast(loginResultBean.getMessage());
                                reportApm(getView().context(), "s342##", "phone", loginResultBean.getCode());
                            }
                        }else if (tag == 202) {
                            // A null parse result falls back to the generic toast for code 1000
                            // instead of a server message.
                            BaseResponse baseResponse = GsonUtil.fromJson(data, BaseResponse.class);
                            if (baseResponse == null) {
                                toastByCode(code);
                            } else if ("e1000".equals(baseResponse.getCode())) {
                                mView.sendCodeSuccess();
                            } else {
                                mView.toast(baseResponse.getMessage());
                            }
                        }
                    } else {
                        LogUtil.e(TAG, data);
                        // Here loading is hidden without checking its return value, unlike in the
                        // code 1000 branch.
                        mView.hideLoading();
                        toastByCode(code);
                        // Only the login request reports failure; a failed code request only
                        // toasts.
                        if (tag == 201){
                            reportApm(getView().context(), "s342##", "phone", "error");
                        }
                    }
                }
            };
        }
        return mCallback;
    }

    @Override
    public void registerOrLogin(String account, String identifyCode, String code, Map<String, String> event) {
        if (isViewDetachView()) {
            return;
        }
        mView.showLoading();
        LoginModel.phoneLogin(mView.context(), 201,account, identifyCode, code, "",event,getCallback());
    }

    @Override
    public void showPhoneCode(String account) {
        if (isViewDetachView()) {
            return;
        }
        mView.showLoading();
        LoginModel.getVerifyCodeForPhoneOrEmailLogin(mView.context(), 202, "phone",account, getCallback());
    }

}
