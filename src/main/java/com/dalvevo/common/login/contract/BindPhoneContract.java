/*
 * Phone counterpart of the email binding contract, where both presenter calls take the account and
 * password along with the phone. The view has an extra otherAccountBound callback that carries a
 * message.
 */
package com.dalvevo.common.login.contract;

import com.dalvevo.common.base.BaseView;

public interface BindPhoneContract {
    interface View extends BaseView {
        void phoneBound(String phone);
        void phoneVerificationCodeSent();
        void phoneBindSucceed(String message);
        void otherAccountBound(String message);
    }
    interface Presenter {
        void getVerificationCode(String account, String password, String phone);
        void bind(String account, String password, String phone, String verifyCode);
    }
}
