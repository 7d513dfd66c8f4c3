/*
 * Contract for the main login screen. The presenter checks whether a captcha is needed, logs in by
 * password, flash login or QR scan, registers, and undoes an account cancellation. The view
 * receives success, failure text, captcha bytes or a captcha prompt, cancellation details and a
 * behavior JSON string. AutoLoginPresenter also implements this presenter, routing the
 * five-argument login to the same tag and callback as its own password login.
 */
package com.dalvevo.common.login.contract;

import com.dalvevo.common.base.BaseView;
import com.dalvevo.common.login.bean.LoginResultBean;

import java.util.Map;

/**
 * 登录相关
 */
public interface LoginContract {
    interface View extends BaseView {
        void loginSucceed(LoginResultBean bean);
        void loginFailed(String message);
        void loadCaptcha(byte[] captcha);
        void showCaptcha();
        /**
         * Called when the account is pending cancellation, with the server's code, message and
         * the token that undoes the cancellation.
         */
        void accountCancel(String code, String message, String undoCancelToken);
        void undoCancelSuccessd(String message);
        void undoCancelFailed(String message);

        void showBehavior(String jsonStr);
    }

    interface Presenter {
        // 是否展示captcha验证码
        void getCaptcha(String username);

        // 账号密码登录
        void login(String username, String password, String key, String code, Map<String, String> extra);

        // 注册
        void register(String account, String password, String email, String phone, String code, String captchaToken, Map<String, String> extra);

        /**
         * Shorter registration overload with no phone, code or captcha token.
         */
        void register(String account,String password,String email,Map<String, String> extra);

        // 闪验登录
        void flashLogin(String appId, String accessToken, String operator, Map<String, String> extra);

        //扫码登录
        void qrLogin(String scanKey, String scanAction, String userName, Map<String, String> extra);

        void undoCancel(String username);
    }
}
