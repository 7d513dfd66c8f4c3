/*
 * Shows the terms-of-use page in a web view. Accepting moves on to PrivacyAgreementFragment;
 * declining tells MiddleMan's login listener of the cancel and closes the activity. initData picks
 * the page address from three sources in order, falling through only while the address is still
 * empty.
 */
package com.dalvevo.jp.login.ui.module.login;

import android.text.TextUtils;
import android.view.View;

import com.dalvevo.common.manage.AppInfo;
import com.dalvevo.common.manage.bean.AdvertisingAudit;
import com.dalvevo.core.helper.CoreHelper;
import com.dalvevo.jp.MiddleMan;
import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;
import com.dalvevo.jp.login.ui.widget.BaseWebView;
import com.dalvevo.third.FirebaseProxy;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

/**
 * 用户协议界面
 */
public class UserProtocolFragment extends BaseFragment implements View.OnClickListener {
    private BaseWebView mWebView;

    @Override
    protected int getLayoutId() {
        return isJp ? R.layout.e_jpui_fragment_user_protocol : R.layout.q_jpui_fragment_user_protocol;
    }

    @Override
    protected void initViews() {
        mWebView = mView.findViewById(R.id.webView_user_protocol);

        FirebaseProxy.logEvent(getContext(), "show_protocol_view", null);
    }

    @Override
    protected void initData() {
        String url = "";
        // First choice is the termsLink of the "advertisingAudit" config, used only when the
        // config exists and the link is non-empty.
        AdvertisingAudit audit = AppInfo.getConfig(mContext, "advertisingAudit", AdvertisingAudit.class);
        if (audit != null) {
            String termsLink = audit.getTermsLink();
            if (!TextUtils.isEmpty(termsLink)) {
                url = termsLink;
                LogUtil.d("从动态配置加载：" + url);
            }
        }

        if (TextUtils.isEmpty(url)) {
            // Second choice is the "useterms" domain value from CoreHelper.
            String domainValue = CoreHelper.getDomainValue(mContext, "useterms");
            if (!TextUtils.isEmpty(domainValue)) {
                url = domainValue;
                LogUtil.d("从动态域名加载：" + url);
            }
        }

        if (TextUtils.isEmpty(url)) {
            String sdkLanguage = ConfigUtil.getSdkLanguage(mContext);
            String dynamicPreUrl = CoreHelper.getDomain(mContext, "efunDynamicPreUrl");
            // The last choice builds the address from a prefix. A slash is added only if it is
            // missing, so a prefix P gives P/policy/all/<sdk language>/useterms.html either way.
            if (!TextUtils.isEmpty(dynamicPreUrl) && !dynamicPreUrl.endsWith("/")) {
                dynamicPreUrl += "/";
            }
            url = dynamicPreUrl + "policy/all/" + sdkLanguage + "/useterms.html";
            LogUtil.d("从本地配置加载：" + url);
        }

        mWebView.loadUrl(url);
        LogUtil.i("加载协议的链接：" + url);

        mView.findViewById(R.id.btn_user_protocol_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_user_protocol_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_user_protocol_ok) {
            // Accepting pushes the privacy screen with tag "privateExplanation" instead of
            // closing.
            startFragment(new PrivacyAgreementFragment(), "privateExplanation");
        } else if (v.getId() == R.id.btn_user_protocol_cancel) {
            // The listener is checked for null before onCancel; the activity closes in both cases.
            if (MiddleMan.getInstance().getLoginListener() != null) {
                MiddleMan.getInstance().getLoginListener().onCancel();
            }
            finishActivity();
        }
    }
}
