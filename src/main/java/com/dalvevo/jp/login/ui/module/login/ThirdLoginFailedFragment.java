/*
 * Shows the screen reached after a third-party sign-in fails; its single confirm button returns
 * the back stack to the fragment tagged "login".
 */
package com.dalvevo.jp.login.ui.module.login;

import android.view.View;

import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;

/**
 * 第三方登录失败界面
 */
public class ThirdLoginFailedFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return isJp ? R.layout.e_jpui_fragment_third_login_failed : R.layout.q_jpui_fragment_third_login_failed;
    }

    @Override
    protected void initViews() {
        mView.findViewById(R.id.btn_third_login_failed_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same tag that ThirdLoginFragment's close button uses, so both exits
                // land on the same login screen.
                backToFragment("login");
            }
        });
    }

    @Override
    protected void initData() {

    }
}
