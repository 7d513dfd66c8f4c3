/*
 * Activity that builds its screen in code: a full-screen RelativeLayout holding an
 * EsdkWebViewGroup and, if asked, a top-right close button that finishes the activity. onCreate
 * reads the launch extras "closeBtn" and "url", builds the views, then loads the URL.
 * onActivityResult passes results on to the web view so that file-chooser picks reach the page.
 * Subclasses reach the layout, group and web view through the protected getters, which work only
 * after onCreate has run initWebView.
 */
package com.dalvevo.common.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalvevo.common.base.BaseActivity;
import com.dalvevo.util.ResourceUtil;

public class BaseWebActivity extends BaseActivity {

    private RelativeLayout mLayout;                         //主布局，持有两个子view, 一个webView,一个closeBtn
    private EsdkWebViewGroup mWebViewGroup;                 //Esdk webView 的一个容器，包装一个webView

    /**
     * @return LayoutView
     */
    protected RelativeLayout getLayout() {
        return mLayout;
    }

    /**
     * Asks the group each time; mWebViewGroup is null until initWebView runs, so calling this
     * earlier fails.
     */
    protected EsdkWebView getWebView() {
        return mWebViewGroup.getWebView();
    }

    protected EsdkWebViewGroup getWebViewGroup() {
        return mWebViewGroup;
    }

    /**
     * init web View
     *
     * @param showCloseBtn 是否展示关闭按钮
     */
    protected void initWebView(boolean showCloseBtn) {
        // mLayout must already exist; onCreate creates it before calling this method.
        mWebViewGroup = new EsdkWebViewGroup(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mLayout.addView(mWebViewGroup, layoutParams);

        if (showCloseBtn) {
            final ImageView closeBtn = new ImageView(this);
            int resId = ResourceUtil.getDrawableIdByName(this, "e_common_announce_close");
            closeBtn.setImageResource(resId);
            closeBtn.setPadding(5, 5, 5, 5);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The button's size, padding and margins are raw pixels, not dp: a 200×200 px button
            // with 5 px padding and margins.
            RelativeLayout.LayoutParams btnLayoutParams = new RelativeLayout.LayoutParams(200, 200);
            btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            btnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            btnLayoutParams.setMargins(5, 5, 5, 5);
            getLayout().addView(closeBtn, btnLayoutParams);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EsdkWebView hands the result to its EsdkChromeClient, if one was set, and that client
        // checks the request code.
        mWebViewGroup.getWebView().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayout = new RelativeLayout(this);
        this.setContentView(mLayout);
        // The launch intent must carry an extras bundle. A missing "closeBtn" key reads as false,
        // and a missing "url" means no page is loaded.
        Bundle bundle = getIntent().getExtras();
        initWebView(bundle.getBoolean("closeBtn"));
        String openUrl = bundle.getString("url");
        if (openUrl != null) {
            mWebViewGroup.getWebView().loadUrl(openUrl);
        }
    }
}
