/*
 * Builds the third-party sign-in screen. At view setup it reads the remotely configured list of
 * sign-in types and adds one clickable icon for each type whose proxy reports it is available, in
 * list order. A tap on an icon is mapped back to a type string, which goes to the
 * ThirdLoginPresenter and into an analytics event name. The presenter answers through loginSuccess
 * or loginFailed. Success hands the result to MiddleMan's login listener and closes the activity;
 * failure shows a toast and pushes ThirdLoginFailedFragment.
 */
package com.dalvevo.jp.login.ui.module.login;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.jp.JpEntrance;
import com.dalvevo.jp.MiddleMan;
import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;
import com.dalvevo.jp.login.ui.persenter.ThirdLogin;
import com.dalvevo.jp.login.utils.UiHelper;
import com.dalvevo.third.DmmProxy;
import com.dalvevo.third.FirebaseProxy;
import com.dalvevo.third.GoogleProxy;
import com.dalvevo.third.LineProxy;
import com.dalvevo.third.TwitterProxy;

/**
 * 第三方登录页面
 */
public class ThirdLoginFragment extends BaseFragment<ThirdLogin.ThirdLoginPresenter> implements View.OnClickListener, ThirdLogin.ThirdLoginView {
    /**
     * Each icon field stays null unless its type is in the remote list and its proxy is available,
     * and onClick checks that null before comparing.
     */
    ImageView mTwitterLogin;
    ImageView mLineLogin;
    ImageView mGoogleLogin;
    ImageView mDmmLogin;
    LinearLayout mThirdLoginLayout;

    @Override
    protected ThirdLogin.ThirdLoginPresenter createPresenter() {
        return new ThirdLogin.ThirdLoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        // Picks between two layout sets by the isJp flag inherited from BaseFragment; both sets
        // must contain the ids looked up in this class.
        return isJp ? R.layout.e_jpui_fragment_third_login : R.layout.q_jpui_fragment_third_login;
    }

    @Override
    protected void initViews() {
        // The container must be found before initThirdLoginOrder runs, since every icon is added
        // into it.
        mThirdLoginLayout = mView.findViewById(R.id.ll_third_login_login_type);

        initThirdLoginOrder();

        FirebaseProxy.logEvent(getContext(), "show_third_login_view", null);
    }

    @Override
    protected void initData() {
        mView.findViewById(R.id.iv_third_login_close).setOnClickListener(this);
        mView.findViewById(R.id.iv_third_login_back).setOnClickListener(this);

        TextView version = mView.findViewById(R.id.tv_third_login_version_code);
        version.setText(JpEntrance.version());
    }

    @Override
    public void onClick(View v) {
        Log.d("efun", "onClick: " + v.getId());
        if (v.getId() == R.id.iv_third_login_close) {
            // Close returns to the "login" screen, while back only removes this fragment.
            backToFragment("login");
            return;
        }

        if (v.getId() == R.id.iv_third_login_back) {
            finishFragment();
            return;
        }

        // Matches by object identity against the views created in initThirdLoginOrder. For
        // example, tapping the Google icon gives "google", which also becomes the event
        // "click_google_login".
        String type = "";
        if (mTwitterLogin != null && v == mTwitterLogin) {
            type = "twitter";
        } else if (mLineLogin != null && v == mLineLogin) {
            type = "line";
        } else if (mGoogleLogin != null && v == mGoogleLogin) {
            type = "google";
        } else if (mDmmLogin != null && v == mDmmLogin) {
            type = "dmm";
        }
        mPresenter.thirdPlatLogin(mContext, type);
        FirebaseProxy.logEvent(getContext(), "click_" + type + "_login", null);
    }

    @Override
    public void loginSuccess(LoginResultBean resultBean) {
        // A refund tip is shown only when the result carries a non-empty one; the listener is
        // called either way before the activity closes.
        if (resultBean != null && !TextUtils.isEmpty(resultBean.getRefundTip())) {
            toast(resultBean.getRefundTip());
        }
        MiddleMan.getInstance().getLoginListener().onSuccess(resultBean);
        finishActivity();
    }

    @Override
    public void loginFailed(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        // The failed screen is pushed on top with tag "thirdLoginFailed", and its confirm button
        // goes back to "login".
        startFragment(new ThirdLoginFailedFragment(), "thirdLoginFailed");
    }

    private void initThirdLoginOrder() {
        // Icons appear in the order the remote list gives. Unknown type strings fall to the
        // default case and add nothing.
        for (String type : UiHelper.getRemoteLoginType(mContext)) {
            switch (type) {
                case "twitter": {
                    if (TwitterProxy.isAvailable(mContext)) {
                        mTwitterLogin = new ImageView(mContext);
                        // Sizes are passed through UiHelper.dp2px: 40 by 40 for Twitter and LINE,
                        // 200 by 40 for Google and 100 by 40 for DMM, each with side margins of 5.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiHelper.dp2px(mContext, 40), UiHelper.dp2px(mContext, 40));
                        params.leftMargin = UiHelper.dp2px(mContext, 5);
                        params.rightMargin = UiHelper.dp2px(mContext, 5);
                        mTwitterLogin.setBackground(mContext.getResources().getDrawable(R.drawable.e_jp_ui_icon_twitter));
                        mThirdLoginLayout.addView(mTwitterLogin, params);
                        // The listener is this fragment, so icon taps arrive in onClick along with
                        // the close and back buttons.
                        mTwitterLogin.setOnClickListener(this);
                    }
                    break;
                }
                case "line": {
                    if (LineProxy.isAvailable(mContext)) {
                        mLineLogin = new ImageView(mContext);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiHelper.dp2px(mContext, 40), UiHelper.dp2px(mContext, 40));
                        params.leftMargin = UiHelper.dp2px(mContext, 5);
                        params.rightMargin = UiHelper.dp2px(mContext, 5);
                        mLineLogin.setBackground(mContext.getResources().getDrawable(R.drawable.e_jp_ui_icon_line));
                        mThirdLoginLayout.addView(mLineLogin, params);
                        mLineLogin.setOnClickListener(this);
                    }
                    break;
                }
                case "google": {
                    if (GoogleProxy.isAvailable(mContext)) {
                        mGoogleLogin = new ImageView(mContext);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiHelper.dp2px(mContext, 200), UiHelper.dp2px(mContext, 40));
                        params.leftMargin = UiHelper.dp2px(mContext, 5);
                        params.rightMargin = UiHelper.dp2px(mContext, 5);
                        mGoogleLogin.setBackground(mContext.getResources().getDrawable(R.drawable.e_jp_ui_icon_google_jp));
                        mThirdLoginLayout.addView(mGoogleLogin, params);
                        mGoogleLogin.setOnClickListener(this);
                    }
                    break;
                }
                case "dmm": {
                    if (DmmProxy.isAvailable(mContext)) {
                        mDmmLogin = new ImageView(mContext);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiHelper.dp2px(mContext, 100), UiHelper.dp2px(mContext, 40));
                        params.leftMargin = UiHelper.dp2px(mContext, 5);
                        params.rightMargin = UiHelper.dp2px(mContext, 5);
                        mDmmLogin.setBackground(mContext.getResources().getDrawable(R.drawable.e_jp_ui_icon_dmm));
                        mThirdLoginLayout.addView(mDmmLogin, params);
                        mDmmLogin.setOnClickListener(this);
                    }
                    break;
                }
                default: {
                    break;
                }
            }

        }
    }


}
