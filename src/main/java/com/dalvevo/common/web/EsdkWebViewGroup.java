/*
 * Creates its EsdkWebView, wires it to this container and the activity, and adds it to fill the
 * whole frame.
 */
package com.dalvevo.common.web;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The container of an EsdkWebView with the SDK's chrome and web clients set.
 */
public class EsdkWebViewGroup extends FrameLayout {

    private final EsdkWebView mWebView;

    public EsdkWebViewGroup(Activity activity) {
        super(activity);
        mWebView = new EsdkWebView(activity);
        mWebView.setWebViewGroup(this);
        // Both clients are built from the same activity that owns this container.
        mWebView.setEsdkChromeClient(activity);
        mWebView.setEsdkWebViewClient(activity);
        addView(mWebView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public EsdkWebView getWebView() {
        return mWebView;
    }
}
