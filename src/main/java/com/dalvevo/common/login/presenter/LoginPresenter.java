/*
 * Runs the account login screen. Password login (101), registration (103), quick login by token
 * (216), QR-code login (219), captcha image fetch (102) and undoing an account cancellation (194)
 * all share one lazily built callback that routes on the request code. The three login-style
 * requests share one result path that reacts to the body's code string. That path reports APM
 * event s341 on success and s342 otherwise, tagged with apmType. The callback returns early once
 * the view is detached.
 */
package com.dalvevo.common.login.presenter;

import android.text.TextUtils;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.login.bean.BaseResponse;
import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.common.login.contract.LoginContract;
import com.dalvevo.core.helper.AppInfoHelper;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.StringUtil;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private static final String TAG = LoginPresenter.class.getSimpleName();

    /**
     * Set by login, register and flashLogin just before their requests and read when their results
     * are reported; the other requests leave it unchanged, and before any of those calls it holds
     * the text "null".
     */
    private String apmType = "null";

    private ModelCallback mCallback;

    private ModelCallback getCallback() {
        if (mCallback == null) {
            mCallback = new ModelCallback() {
                @Override
                public void onModelResult(int requestCode, int code, String data) {
                    LogUtil.d(TAG, "tag: " + requestCode);
                    LogUtil.d(TAG, "code: " + code);
                    LogUtil.d(TAG, "data: " + data);
                    if (isViewDetachView()) return;
                    if (code == 1000) {
                        // 101 登录, 103 注册, 216 闪验登录
                        if (requestCode == 101 || requestCode == 103 || requestCode == 216) {
                            if (!mView.hideLoading()) return;
                            // LoginResultBean is built straight from the raw data with a
                            // constructor rather than through GsonUtil, so this path has no null
                            // check.
                            LoginResultBean loginResultBean = new LoginResultBean(data);
                            if ("e1000".equals(loginResultBean.getCode())) {
                                mView.loginSucceed(loginResultBean);
                                // The event from the result is stored as the target filter only
                                // after the view has been told of the success.
                                AppInfoHelper.putTargetFilter(mView.context(), AppInfoHelper.KEY_TARGET_FILTER_EVENT, loginResultBean.getEvent());

                                //s341	登录成功
                                reportApm(getView().context(),"s341##",apmType,null);
                                // Returning here keeps a success from also reaching the s342
                                // report below, which every other code of these three requests
                                // falls through to.
                                return;

                            } else if("eaa058".equals(loginResultBean.getCode())) {
                                // eaa058 makes the view show a captcha and eaa081 a behavior check
                                // at the result's transfer URL; both still count as a failed
                                // attempt in the s342 report.
                                mView.showCaptcha();
                            } else if ("eaa081".equals(loginResultBean.getCode())) {
                                mView.showBehavior(loginResultBean.getTransferURL());
                            } else if ("eaa015".equals(loginResultBean.getCode())
                                    || "eaa065".equals(loginResultBean.getCode())){
                                // Both eaa015 and eaa065 hand the view the code, message and
                                // undo-cancel token rather than making a plain failure call.
                                mView.accountCancel(loginResultBean.getCode(), loginResultBean.getMessage(), loginResultBean.getUndoCancelToken());
                            } else {
                                mView.toast(loginResultBean.getMessage());
                                mView.loginFailed(loginResultBean.getMessage());
                            }
                            //s342	登录接口失败
                            reportApm(getView().context(),"s342##",apmType,loginResultBean.getCode());

                        }
                        else if (requestCode == 102) {
                            if (!TextUtils.isEmpty(data)) {
                                // Captcha data is a hex string decoded to bytes for the view;
                                // empty data is ignored, and since getCaptcha shows no loading,
                                // none is hidden here.
                                mView.loadCaptcha(StringUtil.hexStrToByteArray(data));
                            }
                        } else if (requestCode == 194) {
                            if (!mView.hideLoading()) {
                                return;
                            }
                            BaseResponse response = GsonUtil.fromJson(data, BaseResponse.class);
                            if (response == null) {
                                // An unparseable body falls back to toastByCode with the code 1000
                                // that led here.
                                toastByCode(code);
                                return;
                            }
                            if ("e1000".equals(response.getCode())) {
                                mView.undoCancelSuccessd(response.getMessage());
                            }else {
                                mView.undoCancelFailed(response.getMessage());
                            }
                            // The message is shown after either outcome, in addition to the
                            // success or failure call.
                            mView.toast(response.getMessage());
                        }
                        else if (requestCode == 219) {
                            if (!mView.hideLoading()) return;
                            LoginResultBean loginResultBean = new LoginResultBean(data);
                            // QR login has its own code table: eaa091 alone counts as success,
                            // eaa089 only shows a message, and every other code, e1000 included,
                            // reaches loginFailed. None of these report APM events.
                            if ("eaa087".equals(loginResultBean.getCode())
                                    || "eaa092".equals(loginResultBean.getCode())) {
                                mView.loginFailed(loginResultBean.getMessage());
                            } else if ("eaa091".equals(loginResultBean.getCode())) {
                                mView.loginSucceed(loginResultBean);
                            }  else if("eaa089".equals(loginResultBean.getCode())){
                                mView.toast(loginResultBean.getMessage());
                            }else {
                                mView.loginFailed(loginResultBean.getMessage());
                            }
                        }
                    } else {
                        LogUtil.e(TAG, data);
                        mView.hideLoading();
                        // Outside code 1000, loading is hidden for every tag, and only the three
                        // login-style tags also report s342 with the reason "error".
                        toastByCode(code);

                        //s342	登录接口失败
                        if (requestCode == 101 || requestCode == 103 || requestCode == 216)
                            reportApm(getView().context(),"s342##",apmType,"error");
                    }
                }
            };
        }
        return mCallback;
    }

    /**
     * 登录
     *
     * @param account
     * @param password
     * @param captcha
     * @param captchaToken
     * @param params
     */
    @Override
    public void login(String account, String password, String captcha, String captchaToken, Map<String,String> params) {
        if (isViewDetachView()) return;
        mView.showLoading();
        apmType = "acp";
        LoginModel.login(mView.context(), 101, account, password, captcha, captchaToken, params, getCallback());

    }

    /**
     * 注册
     *
     * @param account
     * @param password
     * @param email
     * @param phone
     * @param code
     * @param captchaToken
     * @param params
     */
    @Override
    public void register(String account, String password, String email, String phone, String code, String captchaToken, Map<String,String> params) {
        if (isViewDetachView()) return;
        mView.showLoading();
        apmType = "regist";
        // The model takes captchaToken ahead of email, phone and code, an order different from
        // this method's parameters.
        LoginModel.register(mView.context(), 103, account, password, captchaToken, email, phone, code, params, getCallback());
    }

    /**
     * 注册
     *
     * @param account
     * @param password
     * @param email
     * @param params
     */
    @Override
    public void register(String account, String password, String email, Map<String,String> params) {
        // The short form registers with an empty phone, SMS code and captcha token.
        register(account, password, email,  "","","", params);
    }
    /**
     * 获取验证码
     *
     * @param captchaId
     */
    @Override
    public void getCaptcha(String captchaId) {
        if (isViewDetachView()) return;
        // No loading is shown for the captcha fetch, matching the 102 branch, which never hides
        // it.
        LoginModel.imageVerifyCode(mView.context(), captchaId, 102, getCallback());
    }


    @Override
    public void flashLogin(String token, String behaviorToken, String captchaId, Map<String, String> params) {
        if (isViewDetachView()) return;
        mView.showLoading();
        apmType = "shanyan";
        LoginModel.flashLogin(mView.context(), 216, token, behaviorToken, captchaId, params, getCallback());

    }


    /**
     * 撤销注销
     * @param token
     */
    @Override
    public void undoCancel(String token) {
        if (isViewDetachView()) return;
        mView.showLoading();
        LoginModel.undoCancel(mView.context(), 194, token, getCallback());
    }

    /**
     * 扫码登录
     *
     * @param token
     * @param captchaId
     * @param captchaToken
     * @param params
     */
    @Override
    public void qrLogin(String token, String captchaId, String captchaToken, Map<String, String> params) {
        if (isViewDetachView()) return;
        mView.showLoading();
        // Tagged 219, so apmType is left as it was and the result is routed through the
        // QR-specific code table.
        LoginModel.qrLogin(mView.context(), 219, token, captchaId, captchaToken, params, getCallback());
    }
}
