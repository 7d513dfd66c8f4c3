/*
 * Like the phone-auth code contract, except the presenter's request also carries an account name.
 */
package com.dalvevo.common.login.contract;

import com.dalvevo.common.base.BaseView;

public interface RegisterVerifyCodeContract {
    interface View extends BaseView {
        void sendSuccess();
    }
    interface Presenter  {
        void sendVerifyCode(String account,String areaCode, String phone);
    }
}
