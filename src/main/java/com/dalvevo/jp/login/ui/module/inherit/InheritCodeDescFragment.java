/*
 * Shows the explanation screen for creating an inherit code and, when the user confirms, asks
 * InheritCode.CreateInheritCodePresenter to create one while a loading indicator is shown. The
 * presenter is built with this fragment as its view, so the result comes back through onSuccess or
 * onFailed. A non-empty code opens InheritCodeDisplayFragment and is passed on to any callback
 * registered with MiddleMan, while a failure opens InheritCodeFailedFragment.
 */
package com.dalvevo.jp.login.ui.module.inherit;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.dalvevo.jp.MiddleMan;
import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;
import com.dalvevo.jp.login.ui.persenter.InheritCode;
import com.dalvevo.third.FirebaseProxy;
import com.dalvevo.util.LogUtil;

public class InheritCodeDescFragment extends BaseFragment<InheritCode.CreateInheritCodePresenter> implements View.OnClickListener, InheritCode.CreateInheritCodeView {

    @Override
    protected InheritCode.CreateInheritCodePresenter createPresenter() {
        return new InheritCode.CreateInheritCodePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return isJp ? R.layout.e_jpui_fragment_inherit_code_desc : R.layout.q_jpui_fragment_inherit_code_desc;
    }

    @Override
    protected void initViews() {
        TextView inheritCodeDescText = mView.findViewById(R.id.tv_inherit_code_desc);
        // Lets the description text scroll inside its own view when it is longer than the space
        // the layout gives it.
        inheritCodeDescText.setMovementMethod(ScrollingMovementMethod.getInstance());

        //Firebase开始引入码说明页
        FirebaseProxy.logEvent(getContext(), "show_inherit_get_view", null);
    }

    @Override
    protected void initData() {
        mView.findViewById(R.id.btn_inherit_code_desc_ok).setOnClickListener(this);
        mView.findViewById(R.id.btn_inherit_code_desc_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_inherit_code_desc_cancel) {
            finishActivity();
        } else if (v.getId() == R.id.btn_inherit_code_desc_ok) {
            // The loading indicator stays up until onSuccess or onFailed hides it.
            showLoading();
            mPresenter.createInheritCode(mContext);

            //Firebase确认开始引入码
            FirebaseProxy.logEvent(getContext(), "request_inherit_get", null);
        }
    }

    @Override
    public void onFailed(String msg) {
        hideLoading();
        // The message is only logged, not shown; the user sees the failure screen instead.
        LogUtil.d(msg);

        startFragment(new InheritCodeFailedFragment(), "inheritCodeFailed");
    }

    @Override
    public void onSuccess(String code) {
        hideLoading();
        // hideLoading runs before this check so the indicator is cleared even when the fragment is
        // detached and no screen change follows.
        if (isDetached()) return;

        // An empty or null code is ignored: loading is already hidden, and the user stays on this
        // screen with no success event logged.
        if (!TextUtils.isEmpty(code)) {
            InheritCodeDisplayFragment fragment = new InheritCodeDisplayFragment();
            Bundle args = new Bundle();
            args.putString(InheritCodeDisplayFragment.INHERIT_CODE_KEY, code);
            fragment.setArguments(args);

            startFragment(fragment, "inheritCodeDisplay");
            if (MiddleMan.getInstance().getGetInheritCodeCallback() != null) {
                MiddleMan.getInstance().getGetInheritCodeCallback().onSuccess(code);
            }

            //Firebase开始引入码成功
            FirebaseProxy.logEvent(getContext(), "succ_inherit_get", null);
        }
    }
}
