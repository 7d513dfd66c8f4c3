/*
 * Declares the view callbacks and presenter requests for automatic sign-in. The presenter starts
 * an account, third-party, phone or Facebook login, and the view gets either the parsed login
 * result or a failure signal that carries no message.
 */
package com.dalvevo.common.login.contract;

import com.dalvevo.common.base.BaseView;
import com.dalvevo.common.login.bean.LoginResultBean;

import java.util.Map;

/**
 * 自动登录接口
 */
public interface AutoLoginContract {
    interface View extends BaseView {
        void loginSucceed(LoginResultBean bean);
        void loginFail();
    }

    interface Presenter {
        // 账号密码登录
        void login(String username, String password, Map<String, String> extra);

        // 第三方登录
        void thirdLogin(String thirdFlag, String thirdId, String authCode, String token, Map<String, String> extra);

        // 第三方登录
        void thirdLogin(String thirdFlag, String thirdPlateId, Map<String, String> extra);

        // 手机号快捷登录
        void phoneLogin(String phone, String vcode, String forcePwd, Map<String, String> extra);

        // facebook登录
        void facebookLogin(String thirdId, String unionId, String apps, String token, Map<String, String> extra);

        /**
         * Overload without an access token; AutoLoginPresenter forwards it to the five-argument
         * form with an empty token.
         */
        void facebookLogin(String thirdId, String unionId, String apps, Map<String, String> extra);

    }
}
