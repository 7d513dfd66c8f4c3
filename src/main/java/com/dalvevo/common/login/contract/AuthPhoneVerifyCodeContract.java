/*
 * Pairs a view that is told a verification code was sent with a presenter that requests one for a
 * phone number.
 */
package com.dalvevo.common.login.contract;

import com.dalvevo.common.base.BaseView;

public interface AuthPhoneVerifyCodeContract {
    interface View extends BaseView {
        void sendSuccess();
    }
    interface Presenter  {
        void sendVerifyCode(String areaCode, String phone);
    }
}
