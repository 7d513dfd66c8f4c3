/*
 * Contract for resetting a forgotten password. The presenter looks up a username's bound email or
 * phone, sends a code to one of them, and changes the password with that code, while the view
 * receives each outcome.
 */
package com.dalvevo.common.login.contract;

import com.dalvevo.common.base.BaseView;
import com.dalvevo.common.login.bean.BaseUserInfoResponse;

public interface ForgotPasswordContract {
    interface View extends BaseView {
        void toastVerificationCode();
        void handleBindState(BaseUserInfoResponse bean);
        void changeSucceed();
    }
    interface Presenter {
        void emailPhoneMessage(String username);
        void getVerificationCode(String username, String emailOrPhone);
        void changePassword(String username, String password, String verificationCode);
    }
}
