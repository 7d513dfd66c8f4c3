/*
 * Contract for phone-number login and registration with an optional captcha. The presenter asks
 * whether a captcha is needed, requests a short message code, then logs in or registers. The view
 * receives captcha data, a sent-code signal, the login result or a behavior string.
 */
package com.dalvevo.common.login.contract;

import com.dalvevo.common.base.BaseView;
import com.dalvevo.common.login.bean.LoginResultBean;

import java.util.Map;

public interface PhoneLoginContract {
    interface View extends BaseView {
        void loadCaptcha(byte[] captcha);
        void showCaptcha();
        void loginSucceed(LoginResultBean bean);
        void sendCodeSuccess();

        void showBehavior(String behaviors);
    }

    interface Presenter {
        //是否展示captcha验证码
        void getCaptcha(String phone);

        void showPhoneCode(String phone, String key, String code);

        /**
         * @param validCode short message code
         * @param captchaKey captcha key
         */
        void login(String phoneNumber, String validCode, String forcePassword, String captchaKey,Map<String, String> extra);

        void register(String phoneNumber, String password, String captchaKey, String captchaCode,Map<String, String> extra);
    }
}
