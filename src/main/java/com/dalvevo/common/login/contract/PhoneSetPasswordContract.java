/*
 * Contract for setting a password by phone. The presenter sends a code and then submits phone,
 * password and code, and the view gets a sent signal and the login result.
 */
package com.dalvevo.common.login.contract;

import com.dalvevo.common.base.BaseView;
import com.dalvevo.common.login.bean.LoginResultBean;

public interface PhoneSetPasswordContract {
    interface View extends BaseView {
        void setPasswordSucceed(LoginResultBean bean);
        void sendCodeSuccess();
    }

    interface Presenter {
        void showPhoneCode(String phone);

        void setPhonePassword(String phone,String password,String code);
    }
}
