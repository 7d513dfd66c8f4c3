/*
 * Contract for binding a third-party identity to a username and password; on success the view
 * receives the account, password and a sign value.
 */
package com.dalvevo.common.login.contract;

import com.dalvevo.common.base.BaseView;

public interface ThirdBindContract {
    interface View extends BaseView {
        void bindSucceed(String account, String pwd, String sign);
    }

    interface Presenter {
        void bind(String username, String password, String platform, String thirdId, String authCode, String thirdAccessToken, String unionId);
    }
}
