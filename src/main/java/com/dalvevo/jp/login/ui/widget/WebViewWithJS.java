/*
 * A WebView built on EfunWebView that installs a JpPlatformNative2JS bridge, exposes it to page
 * scripts as "ESDK", and shows a thin progress bar driven by page load progress. Both constructors
 * run the same init. It configures JavaScript, DOM storage, app cache, mixed content and
 * third-party cookies, and passes the progress bar to PlatformWebViewClient.
 */
package com.dalvevo.jp.login.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.dalvevo.jp.login.utils.EfunWebView;
import com.dalvevo.jp.login.utils.JpPlatformNative2JS;
import com.dalvevo.jp.login.utils.PlatNative2JS;
import com.dalvevo.jp.login.utils.PlatformWebViewClient;
import com.dalvevo.util.ResourceUtil;

public class WebViewWithJS extends EfunWebView {

    private ProgressBar mLoading;

    public WebViewWithJS(Context context) {
        super(context);
        init();
    }

    public WebViewWithJS(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("AddJavascriptInterface")
    private void init(){
        // One bridge instance serves both roles: it is handed to the base class here and
        // registered under "ESDK" at the end of init.
        JpPlatformNative2JS mPlat2Native = new JpPlatformNative2JS(getContext(),this);
        setPlatNative2JS(mPlat2Native);

        mLoading = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        // Full width and 5 pixels high.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT
                , 5);
        mLoading.setLayoutParams(params);
        // The drawable is looked up by name at runtime, so a resource with this exact name must
        // exist in the app.
        mLoading.setBackgroundResource(ResourceUtil.getDrawableIdByName(getContext(), "efun_progress_web_loading_horizontal"));
        mLoading.setIndeterminate(false);
        mLoading.setProgressDrawable(getContext().getResources().getDrawable(ResourceUtil.getDrawableIdByName(getContext(), "efun_progress_web_loading_horizontal")));
        addView(mLoading);

        WebSettings webSettings =getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setDefaultFontSize(20);
        webSettings.setLoadsImagesAutomatically(true);
        requestFocusFromTouch();
        setWebViewClient(new PlatformWebViewClient(mLoading));

        // The mixed-content and third-party cookie calls exist only from Lollipop onward; older
        // releases keep their defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        }

        this.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100, which matches the ProgressBar's default maximum
                // of 100.
                mLoading.setProgress(newProgress);
            }

        });

        // Registered after all settings are in place; pages see the bridge as window.ESDK from the
        // next page load onward.
        addJavascriptInterface(mPlat2Native, "ESDK");
    }

    /**
     * Passes a different bridge to the EfunWebView base; this method does not itself re-register
     * the object exposed under "ESDK".
     */
    public void setPlatform2Native(PlatNative2JS langJs){
        setPlatNative2JS(langJs);
    }
}
