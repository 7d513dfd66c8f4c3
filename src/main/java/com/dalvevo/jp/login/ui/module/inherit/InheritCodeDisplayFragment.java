/*
 * Shows an inherit code passed in the fragment arguments under INHERIT_CODE_KEY, as
 * InheritCodeDescFragment does after a successful creation, and closes the whole activity from
 * either of its two buttons.
 */
package com.dalvevo.jp.login.ui.module.inherit;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;
import com.dalvevo.third.FirebaseProxy;

public class InheritCodeDisplayFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The key that InheritCodeDescFragment writes and initData reads back.
     */
    public static final String INHERIT_CODE_KEY = "inheritCode";

    TextView mInheritCodeDisplay;

    @Override
    protected int getLayoutId() {
        return isJp ? R.layout.e_jpui_fragment_inherit_code_display : R.layout.q_jpui_fragment_inherit_code_display;
    }

    @Override
    protected void initViews() {
        mInheritCodeDisplay = mView.findViewById(R.id.tv_inherit_code_display_inherit_code);

        //Firebase引入码展示
        FirebaseProxy.logEvent(getContext(), "show_inherit_code_view", null);
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        // Without arguments the text view is given an empty string.
        String inheritCode = "";
        if (args != null) {
            inheritCode = args.getString(INHERIT_CODE_KEY);
        }
        mInheritCodeDisplay.setText(inheritCode);

        mView.findViewById(R.id.iv_inherit_code_display_close).setOnClickListener(this);
        mView.findViewById(R.id.btn_inherit_code_display_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The close icon and the back button share this handler, so neither returns to an earlier
        // screen.
        finishActivity();
    }
}
