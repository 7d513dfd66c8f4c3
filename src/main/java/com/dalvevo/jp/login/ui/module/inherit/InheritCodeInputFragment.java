/*
 * Collects an inherit code typed by the user and passes it to a new InheritConfirmFragment in its
 * arguments under InheritConfirmFragment.INHERIT_CODE. The close and back icons leave without
 * submitting, each to a different place.
 */
package com.dalvevo.jp.login.ui.module.inherit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;
import com.dalvevo.third.FirebaseProxy;

public class InheritCodeInputFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bound in initViews and read in onClick when the commit button is pressed.
     */
    EditText mInheritCodeInput;

    @Override
    protected int getLayoutId() {
        return isJp ? R.layout.e_jpui_fragment_inherit_input : R.layout.q_jpui_fragment_inherit_input;
    }

    @Override
    protected void initViews() {
        mInheritCodeInput = mView.findViewById(R.id.et_inherit_code_input);

        //Firebase输入引入码页
        FirebaseProxy.logEvent(getContext(), "show_inherit_login_view", null);
    }

    @Override
    protected void initData() {
        mView.findViewById(R.id.btn_inherit_code_commit).setOnClickListener(this);
        mView.findViewById(R.id.iv_inherit_input_close).setOnClickListener(this);
        mView.findViewById(R.id.iv_inherit_input_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_inherit_code_commit) {
            // Surrounding whitespace is trimmed, so input made only of spaces counts as empty: "
            // " becomes "" and triggers the toast below.
            String inheritCode = mInheritCodeInput.getText().toString().trim();
            if (TextUtils.isEmpty(inheritCode)) {
                Toast.makeText(mContext, R.string.ja_jp_toast_error_empty_code, Toast.LENGTH_SHORT).show();
            } else {
                InheritConfirmFragment fragment = new InheritConfirmFragment();
                Bundle args = new Bundle();
                // The confirm screen reads the code back with this same key before it starts the
                // login.
                args.putString(InheritConfirmFragment.INHERIT_CODE, inheritCode);
                fragment.setArguments(args);
                startFragment(fragment, "inheritConfirm");
            }
        } else if (v.getId() == R.id.iv_inherit_input_close) {
            // Close goes back to the fragment tagged "login", while the back icon below only
            // finishes this fragment.
            backToFragment("login");
        } else if (v.getId() == R.id.iv_inherit_input_back) {
            finishFragment();
        }
    }
}
