/*
 * Contract for third-party login, with plain and Facebook variants. The view receives the login
 * result, a failure message, a captcha prompt or a behavior JSON string.
 */
package com.dalvevo.common.login.contract;

import com.dalvevo.common.base.BaseView;
import com.dalvevo.common.login.bean.LoginResultBean;

import java.util.Map;

/**
 * 第三方账号登录
 */
public interface ThirdLoginContract {
    interface View extends BaseView {
        void loginSucceed(LoginResultBean bean);
        void loginFailed(String message);
        void showCaptcha();
        void showBehavior(String jsonStr);
    }

    interface Presenter {

        void thirdLogin(String thirdType, String thirdAppId, String authCode,
                        String accessToken,String unionId, Map<String, String> extra);

        /**
         * Overload with only the platform type and app id.
         */
        void thirdLogin(String type, String appid,Map<String, String> extra);


        void facebookLogin(String thirdType, String thirdAppId, String unionId, String sign, String accessToken, Map<String, String> extraMap);

        /**
         * Facebook overload without sign or access token.
         */
        void facebookLogin(String thirdType, String thirdAppId, String unionId, Map<String, String> extra);

    }
}
