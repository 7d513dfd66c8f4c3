/*
 * Pairs a view that shows a user's icon URL with a presenter that fetches the icon and binds
 * account details.
 */
package com.dalvevo.common.login.contract;

import com.dalvevo.common.base.BaseView;

/**
 * 用户扩展信息（头像、用户名）
 */
public interface UserExpandContract {
    interface View extends BaseView {
        void setUserIcon(String iconUrl);
    }

    interface Presenter {
        void getUserIcon(String account, String token);

        void bindUserInfo(String userName, String userPass, String data);
    }
}
