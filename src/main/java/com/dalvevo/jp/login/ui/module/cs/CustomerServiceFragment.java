/*
 * Has no presenter: its whole content is a web view. The URL comes from the arguments that
 * PageContainer copied from the intent extras, and nothing loads when there are no arguments.
 */
package com.dalvevo.jp.login.ui.module.cs;

import android.content.Intent;

import com.dalvevo.jp.R;
import com.dalvevo.jp.login.ui.BaseFragment;
import com.dalvevo.jp.login.ui.widget.WebViewWithJS;
import com.dalvevo.jp.login.utils.ImagePicker;
import com.dalvevo.jp.login.utils.JpPlatformNative2JS;

/**
 * 客服页面: loads the "url" argument in a WebViewWithJS whose JS bridge knows this page, so the
 * page can pick and upload an image; the picked image comes back through onActivityResult.
 */
public class CustomerServiceFragment extends BaseFragment {

    private WebViewWithJS mWebView;

    @Override
    protected int getLayoutId() {
        return isJp ? R.layout.e_jpui_fragment_cs : R.layout.q_jpui_fragment_cs;
    }

    @Override
    protected void initViews() {
        mWebView = mView.findViewById(R.id.web_cs);
        // The bridge is set in initViews, which BaseFragment runs before initData, so it is in
        // place before the page starts loading.
        mWebView.setPlatform2Native(new JpPlatformNative2JS(this, mWebView));
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            mWebView.loadUrl(getArguments().getString("url"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaching this page is handed on with its request code, whichever request it
        // answers.
        ImagePicker.getInstance().onActivityResult(mContext, requestCode, resultCode, data);
    }
}
