/*
 * The guest button runs the presenter's macLogin behind the loading dialog, and the answer comes
 * back through loginSuccess or loginFailed. The other two buttons push pages tagged "thirdLogin"
 * and "inheritInput" over this one.
 */
package com.dalvevo.jp.login.ui.module.login;

import android.text.TextUtils;
import android.view.View;

import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.jp.MiddleMan;
import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;
import com.dalvevo.jp.login.ui.module.inherit.InheritCodeInputFragment;
import com.dalvevo.jp.login.ui.persenter.Login;
import com.dalvevo.util.SPUtil;

/**
 * 登录页面: guest login, the third-platform page and the inherit-code page. Until the user has
 * agreed to the terms ("already_agree" in jp.db), the terms page opens over it first.
 */
public class LoginFragment extends BaseFragment<Login.LoginPresenter> implements View.OnClickListener, Login.LoginView {

    @Override
    protected Login.LoginPresenter createPresenter() {
        return new Login.LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return isJp ? R.layout.e_jpui_fragment_login : R.layout.q_jpui_fragment_login;
    }

    @Override
    protected void initViews() {
        mView.findViewById(R.id.btn_login_guest).setOnClickListener(this);
        mView.findViewById(R.id.btn_login_third).setOnClickListener(this);
        mView.findViewById(R.id.btn_login_inherit).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Replace destroys this view and going back rebuilds it, so initData runs on every return
        // to the page and the terms page keeps opening until the flag is stored as true.
        if (!SPUtil.getBoolean(mContext, "jp.db", "already_agree")) {
            startFragment(new UserProtocolFragment(), "userProtocol");
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login_guest) {
            // loginSuccess and loginFailed both hide this dialog again.
            showLoading();
            mPresenter.macLogin(mContext);
        } else if (v.getId() == R.id.btn_login_third) {
            startFragment(new ThirdLoginFragment(), "thirdLogin");
        } else if (v.getId() == R.id.btn_login_inherit) {
            startFragment(new InheritCodeInputFragment(), "inheritInput");
        }
    }

    @Override
    public void loginSuccess(LoginResultBean resultBean) {
        hideLoading();
        // The bean may be null. The tip is shown only when it is present and non-empty, but the
        // listener still gets the bean as it is.
        if (resultBean != null && !TextUtils.isEmpty(resultBean.getRefundTip())) {
            toast(resultBean.getRefundTip());
        }
        if (MiddleMan.getInstance().getLoginListener() != null) {
            MiddleMan.getInstance().getLoginListener().onSuccess(resultBean);
        }
        // A successful login always closes the whole activity, whatever pages the stack holds.
        finishActivity();
    }

    @Override
    public void loginFailed(String errorMsg) {
        // On failure the page stays open for another try.
        hideLoading();
        toast(errorMsg);
    }
}
