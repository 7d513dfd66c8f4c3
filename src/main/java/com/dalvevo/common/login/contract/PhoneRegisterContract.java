/*
 * Contract for one-step phone register-or-login. The presenter requests a code and then submits
 * it, and the view hears that the code was sent and gets the login result.
 */
package com.dalvevo.common.login.contract;

import com.dalvevo.common.base.BaseView;
import com.dalvevo.common.login.bean.LoginResultBean;

import java.util.Map;

public interface PhoneRegisterContract {
    interface View extends BaseView {
        void sendCodeSuccess();
        void registerOrLoginSucceed(LoginResultBean bean);
    }

    interface Presenter {
        void showPhoneCode(String phone);

        void registerOrLogin(String phoneNumber, String validCode, String forcePassword,Map<String, String> extra);
    }
}
