/*
 * Shows the screen opened when inherit code creation fails; its only action is a back button.
 */
package com.dalvevo.jp.login.ui.module.inherit;

import android.view.View;

import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;

public class InheritCodeFailedFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return isJp ? R.layout.e_jpui_fragment_inherit_code_failed : R.layout.q_jpui_fragment_inherit_code_failed;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        mView.findViewById(R.id.btn_inherit_code_failed_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this fragment is finished, not the activity, unlike the buttons of the
                // display screen.
                finishFragment();
            }
        });
    }
}
