/*
 * Has no presenter and nothing to load, so all its work is in the two button handlers. The stored
 * flag is the one LoginFragment checks in initData.
 */
package com.dalvevo.jp.login.ui.module.login;

import android.view.View;

import com.dalvevo.jp.MiddleMan;
import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;
import com.dalvevo.util.SPUtil;

/**
 * 隐私协议界面: agreeing stores "already_agree" and returns to the login page; cancel ends the
 * login as the terms page's cancel does.
 */
public class PrivacyAgreementFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return isJp ? R.layout.e_jpui_fragment_privacy_agreement : R.layout.q_jpui_fragment_privacy_agreement;
    }

    @Override
    protected void initViews() {
        mView.findViewById(R.id.btn_privacy_agreement_ok).setOnClickListener(this);
        mView.findViewById(R.id.btn_privacy_agreement_cancel).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_privacy_agreement_ok) {
            SPUtil.putBoolean(mContext, "jp.db", "already_agree", true);
            // Pops this page and every page above the "login" entry. The rebuilt login view then
            // finds the flag set and does not reopen the terms page.
            backToFragment("login");
        } else if (v.getId() == R.id.btn_privacy_agreement_cancel) {
            if (MiddleMan.getInstance().getLoginListener() != null) {
                MiddleMan.getInstance().getLoginListener().onCancel();
            }
            // The listener hears onCancel before the activity closes.
            finishActivity();
        }
    }
}
