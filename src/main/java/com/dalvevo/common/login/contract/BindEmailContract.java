/*
 * Contract for binding an email. The presenter requests a code or submits the bind, and the view
 * learns of an already bound email, a sent code, or success with a message.
 */
package com.dalvevo.common.login.contract;

import com.dalvevo.common.base.BaseView;

public interface BindEmailContract {
    interface View extends BaseView {
        void emailBinded(String email);
        void emailVerificationCodeSent();
        void emailBindSucceed(String message);
    }
    interface Presenter {
        void getVerificationCode(String account, String password, String email);
        void bind(String account, String password, String email, String verifyCode);
    }
}
