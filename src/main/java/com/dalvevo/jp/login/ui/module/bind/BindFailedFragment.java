/*
 * Shows a bind failure with two ways out: the back button calls backToFragment with the "bind" tag
 * so the user can pick again, and the close icon ends the whole activity.
 */
package com.dalvevo.jp.login.ui.module.bind;

import android.view.View;

import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;

public class BindFailedFragment extends BaseFragment implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        if (isJp) {
            return R.layout.e_jpui_fragment_bind_failed;
        }
        return R.layout.q_jpui_fragment_bind_failed;
    }

    @Override
    protected void initData() {
        // Listeners are set here rather than in initViews, which is left empty.
        mView.findViewById(R.id.btn_bind_failed_back).setOnClickListener(this);
        mView.findViewById(R.id.iv_bind_failed_close).setOnClickListener(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_bind_failed_back) {
            backToFragment("bind");
        } else if (v.getId() == R.id.iv_bind_failed_close) {
            finishActivity();
        }
    }
}
