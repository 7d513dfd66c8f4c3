/*
 * Runs a phone-number login screen where login (160) and registration (161) use an SMS code,
 * backed by a captcha image fetch (162) and an SMS-code request (163). All four share one lazily
 * built callback that routes on the request code and stops once the view is detached. Login and
 * registration results report APM event s341 on success and s342 otherwise, tagged with the
 * apmType their method set.
 */
package com.dalvevo.common.login.presenter;

import android.text.TextUtils;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.login.bean.BaseResponse;
import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.common.login.contract.PhoneLoginContract;
import com.dalvevo.core.helper.AppInfoHelper;
import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.StringUtil;

import java.util.Map;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginContract.View> implements PhoneLoginContract.Presenter {

    private static final String TAG = PhoneLoginPresenter.class.getSimpleName();

    /**
     * Holds "acp" or "regist" from the last login or register call, and the text "null" before
     * either.
     */
    private String apmType = "null";

    /**
     * One shared instance, so the request code is the only way its results are told apart.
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
                    if (isViewDetachView()) return;
                    if (code == 1000) {
                        // 160 登录, 161 注册
                        if (requestCode == 161 || requestCode == 160) {
                            if (!mView.hideLoading()) return;
                            // Unlike the account screen, codes other than e1000, eaa058 and eaa081
                            // only show the message before the s342 report; there is no separate
                            // failure or cancellation call.
                            LoginResultBean loginResultBean = new LoginResultBean(data);
                            if ("e1000".equals(loginResultBean.getCode())) {
                                mView.loginSucceed(loginResultBean);
                                AppInfoHelper.putTargetFilter(mView.context(), AppInfoHelper.KEY_TARGET_FILTER_EVENT, loginResultBean.getEvent());

                                //s341	登录成功
                                reportApm(getView().context(),"s341##",apmType,null);
                                // The return keeps a success out of the s342 report below.
                                return;

                            } else if ("eaa058".equals(loginResultBean.getCode())) {
                                mView.showCaptcha();
                            } else if ("eaa081".equals(loginResultBean.getCode())) {
                                mView.showBehavior(loginResultBean.getTransferURL());
                            } else {
                                mView.toast(loginResultBean.getMessage());
                            }

                            //s342	登录接口失败
                            reportApm(getView().context(),"s342##",apmType,loginResultBean.getCode());

                        } else if (requestCode == 162) {
                            if (!TextUtils.isEmpty(data)) {
                                // The hex string is decoded to bytes for the captcha view; empty
                                // data leaves the view unchanged.
                                mView.loadCaptcha(StringUtil.hexStrToByteArray(data));
                            }
                        } else if (requestCode == 163) {
                            // The SMS-code result is parsed without hiding loading, since
                            // showPhoneCode never shows it.
                            BaseResponse baseResponse = GsonUtil.fromJson(data, BaseResponse.class);
                            if (baseResponse == null) {
                                // An unparseable body falls back to toastByCode with code 1000.
                                toastByCode(code);
                            } else if ("e1000".equals(baseResponse.getCode())) {
                                mView.sendCodeSuccess();
                            } else {
                                mView.toast(baseResponse.getMessage());
                            }
                        }
                    } else {
                        LogUtil.e(TAG, data);
                        // hideLoading runs for every tag here, including 162 and 163, which never
                        // show loading; only 160 and 161 report s342 with "error".
                        mView.hideLoading();
                        toastByCode(code);

                        //s342	登录接口失败
                        if (requestCode == 161 || requestCode == 160)
                            reportApm(getView().context(),"s342##",apmType,"error");
                    }
                }
            };
        }
        return mCallback;
    }

    /**
     * 获取验证码
     *
     * @param captchaId
     */
    @Override
    public void getCaptcha(String captchaId) {
        if (isViewDetachView()) return;
        // No loading is shown, so the 162 branch does not hide any.
        LoginModel.imageVerifyCode(mView.context(), captchaId, 162, getCallback());
    }

    /**
     * 请求手机验证码
     *
     * @param phone        手机
     * @param code         图片验证码
     * @param captchaToken 图片验证码token
     */
    @Override
    public void showPhoneCode(String phone, String code, String captchaToken) {
        if (isViewDetachView()) return;
        // The phone, the image captcha text and its token are sent together; the result arrives on
        // tag 163 without a loading phase.
        LoginModel.registerVerifyCode(mView.context(), 163, phone, code, captchaToken, getCallback());
    }

    /**
     * 手动登录
     *
     * @param phone
     * @param smsCode
     * @param captcha
     * @param captchaToken
     * @param params
     */
    @Override
    public void login(String phone, String smsCode, String captcha, String captchaToken, Map<String,String> params) {
        if (isViewDetachView()) return;
        mView.showLoading();
        apmType = "acp";
        // The model's account and password slots carry the phone and the SMS code.
        LoginModel.login(mView.context(), 160, phone, smsCode, captcha, captchaToken, params, getCallback());
    }

    /**
     * 注册
     *
     * @param phone
     * @param smsCode
     * @param code
     * @param captchaToken
     * @param params
     */
    @Override
    public void register(String phone, String smsCode, String code, String captchaToken, Map<String,String> params) {
        if (isViewDetachView()) return;
        mView.showLoading();
        apmType = "regist";
        // The account and email are sent empty, the phone goes in the phone slot and the SMS code
        // fills the password slot.
        LoginModel.register(mView.context(), 161, "", smsCode, captchaToken, "", phone, code, params, getCallback());
    }
}
