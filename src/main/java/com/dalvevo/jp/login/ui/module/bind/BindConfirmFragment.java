/*
 * Asks the user to confirm binding the platform named in its arguments, then starts the bind
 * through the presenter and waits for the presenter to call back through this fragment as the bind
 * view. On success it saves the platform and its id under the "jp.db" preferences and moves to
 * BindSuccessFragment with both as arguments. On failure it moves to BindFailedFragment. Either
 * callback is dropped if the fragment is no longer attached by the time the result arrives.
 */
package com.dalvevo.jp.login.ui.module.bind;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;
import com.dalvevo.jp.login.ui.persenter.Bind;
import com.dalvevo.third.FirebaseProxy;
import com.dalvevo.util.SPUtil;

public class BindConfirmFragment extends BaseFragment<Bind.BindPresenter> implements View.OnClickListener, Bind.BindView {

    /**
     * Argument key for the platform name; BindFragment puts one of "twitter", "line", "google" or
     * "dmm" under it.
     */
    public static final String BIND_TYPE = "bindType";

    TextView mDescription;

    String mBindType;

    @Override
    protected int getLayoutId() {
        if (isJp) {
            return R.layout.e_jpui_fragment_bind_confirm;
        }
        return R.layout.q_jpui_fragment_bind_confirm;
    }

    @Override
    protected void initData() {
        // Requires arguments holding BIND_TYPE, and initViews must have run first or mDescription
        // is still null; the platform name fills the placeholder of the description string.
        mBindType = getArguments().getString(BIND_TYPE);
        mDescription.setText(getString(R.string.ja_jp_bind_confirm_desc, mBindType));
    }

    @Override
    protected void initViews() {
        mDescription = mView.findViewById(R.id.tv_bind_confirm_desc);
        mView.findViewById(R.id.btn_bind_confirm_confirm).setOnClickListener(this);
        mView.findViewById(R.id.btn_bind_confirm_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_bind_confirm_back) {
            finishFragment();
        } else if (v.getId() == R.id.btn_bind_confirm_confirm) {
            // The result comes back later through bindSuccess or bindFailed, not as a return value
            // of this call.
            mPresenter.bindThirdPlat(mContext, mBindType);
            //点击confirm次数
            FirebaseProxy.logEvent(getContext(), "click_bind_confirm", null);
        }
    }

    @Override
    public void bindSuccess(final String thirdPlatform, final String thirdId) {
        //如果bind页面已关闭（BindConfirmFragment已经不会挂载到Activity上），此时服务器请求才返回，不再跳转
        if(!isAdded())return;
        SPUtil.putString(mContext, "jp.db", "login_type_key", thirdPlatform);
        SPUtil.putString(mContext, "jp.db", "thirdLoginId", thirdId);
        BindSuccessFragment fg=new BindSuccessFragment();
        Bundle bundle=new Bundle();
        bundle.putString(BindSuccessFragment.THIRD_PLATFORM, thirdPlatform);
        bundle.putString(BindSuccessFragment.THIRD_ID, thirdId);
        fg.setArguments(bundle);
        startFragment(fg, "bindSuccess");
    }

    @Override
    public void bindFailed(String msg) {
        //如果bind页面已关闭（BindConfirmFragment已经不会挂载到Activity上），此时服务器请求才返回，不再跳转
        if(!isAdded())return;
        startFragment(new BindFailedFragment(), "bindFailed");
    }

    @Override
    protected Bind.BindPresenter createPresenter() {
        return new Bind.BindPresenter(this);
    }

}
