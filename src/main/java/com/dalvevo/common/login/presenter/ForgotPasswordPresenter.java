/*
 * Handles a forgot-password screen with three requests that share one callback: an account lookup
 * (114) whose full response goes to the view, a verification-code send (115), and a password
 * change by code (116). Each public method shows loading and starts its request. The callback
 * routes on the request code, hides loading and reports the outcome, and does nothing once the
 * view is detached.
 */
package com.dalvevo.common.login.presenter;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.login.bean.BaseResponse;
import com.dalvevo.common.login.bean.BaseUserInfoResponse;
import com.dalvevo.common.login.contract.ForgotPasswordContract;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;

public class ForgotPasswordPresenter extends BasePresenter<ForgotPasswordContract.View> implements ForgotPasswordContract.Presenter {

    private static final String TAG = ForgotPasswordPresenter.class.getSimpleName();

    /**
     * Built once on first use and reused for every request, so the request code is the only thing
     * telling the three results apart.
     */
    private ModelCallback mCallback;

    private ModelCallback getCallback() {
        if (mCallback == null) {
            mCallback = new ModelCallback() {
                @Override
                public void onModelResult(int requestCode, int code, String data) {
                    LogUtil.d(TAG, "tag: " + requestCode);
                    LogUtil.d(TAG, "code: " + code);
                    LogUtil.d(TAG, "data: " + data);
                    // Checked before any use of mView, since a result can arrive after the view
                    // has detached.
                    if (isViewDetachView()) return;
                    if (code == 1000) {
                        if (requestCode == 114) {
                            // A false return from hideLoading stops handling before the body is
                            // parsed.
                            if (!mView.hideLoading()) return;
                            BaseUserInfoResponse baseUserInfoResponse = GsonUtil.fromJson(data, BaseUserInfoResponse.class);
                            if (baseUserInfoResponse != null && "e1000".equals(baseUserInfoResponse.getCode())) {
                                // The whole parsed response is passed on, so deciding what the
                                // bind state means is left to the view.
                                mView.handleBindState(baseUserInfoResponse);
                            } else if(baseUserInfoResponse != null){
                                mView.toast(baseUserInfoResponse.getMessage());;
                            }
                        } else if(requestCode == 115) {
                            if (!mView.hideLoading()) return;
                            BaseResponse baseResponse = GsonUtil.fromJson(data, BaseResponse.class);
                            if (baseResponse != null && "e1000".equals(baseResponse.getCode())) {
                                mView.toastVerificationCode();
                            } else if(baseResponse != null){
                                mView.toast(baseResponse.getMessage());;
                            }
                        } else if(requestCode == 116) {
                            if (!mView.hideLoading()) return;
                            BaseResponse baseResponse = GsonUtil.fromJson(data, BaseResponse.class);
                            if (baseResponse != null && "e1000".equals(baseResponse.getCode())) {
                                mView.changeSucceed();
                            } else if(baseResponse != null){
                                mView.toast(baseResponse.getMessage());;
                            }
                        }
                    } else {
                        // For any code other than 1000 the tag is ignored: the raw data is logged,
                        // loading is hidden and toastByCode picks the message.
                        LogUtil.e(TAG, data);
                        mView.hideLoading();
                        toastByCode(code);
                    }
                }
            };
        }
        return mCallback;
    }

    /**
     * 账号信息
     *
     * @param accountInfo
     */
    @Override
    public void emailPhoneMessage(String accountInfo) {
        if (isViewDetachView()) return;
        mView.showLoading();
        // accountInfo is sent unchanged as the user name for the lookup tagged 114.
        LoginModel.getUserInfoByUserName(mView.context(), 114, accountInfo, getCallback());
    }

    /**
     * 获取验证码
     *
     * @param account
     * @param phone
     */
    @Override
    public void getVerificationCode(String account, String phone) {
        if (isViewDetachView()) return;
        mView.showLoading();
        LoginModel.getVerifyCodeUpdatePassword(mView.context(), 115, account, phone, getCallback());
    }

    /**
     * 修改密码
     *
     * @param account
     * @param password
     * @param verifyCode
     */
    @Override
    public void changePassword(String account, String password, String verifyCode) {
        if (isViewDetachView()) return;
        mView.showLoading();
        // The model takes verifyCode before password, the reverse of this method's parameter
        // order, so swapping them here would send the code as the password.
        LoginModel.changePasswordByVerifyCode(mView.context(), 116, account, verifyCode, password, getCallback());
    }

}
