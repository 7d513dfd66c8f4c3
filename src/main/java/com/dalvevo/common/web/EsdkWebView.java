/*
 * WebView subclass that applies fixed settings (JavaScript, DOM storage, file and content access,
 * app cache in the cache directory) and attaches a JS bridge when built with an Activity. It
 * implements ProgressListener to pass page events from its clients on to one optional outside
 * listener. It starts with plain WebChromeClient and WebViewClient; setEsdkChromeClient and
 * setEsdkWebViewClient replace them with EsdkChromeClient and EsdkWebClient, which report back
 * into this view's listener methods. The host must call onActivityResult for file uploads to
 * finish.
 */
package com.dalvevo.common.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lannedex.testapp.bean.DetailModel;
import com.dalvevo.common.bridge.JSBridgeHelper;
import com.dalvevo.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class EsdkWebView extends WebView implements ProgressListener {

    private static final String TAG = EsdkWebView.class.getSimpleName();

    private ProgressListener mProgressListener;
    private EsdkChromeClient mChromeClient;
    private EsdkWebViewGroup mWebViewGroup;

    private JSBridgeHelper mBridge;

    public EsdkWebView(Context context) {
        this(context, null);
    }

    public EsdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LogUtil.i(TAG, "EsdkWebView: Called! 2");
        // The one-argument constructor delegates here, so init runs exactly once for each instance
        // whichever constructor is used.
        init(context);
    }

    public EsdkWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LogUtil.i(TAG, "EsdkWebView: Called! 3");
        init(context);
    }

    /**
     * webView 参数设置
     */
    private void init(Context context) {
        WebSettings webSettings = getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(getContext().getCacheDir().toString());
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowContentAccess(true);
        // File access is on, but script in file: pages may not read other files or other origins.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setDefaultTextEncodingName("UTF-8");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        requestFocusFromTouch();
        // These plain clients stay until the setEsdk… methods run. Until then there is no file
        // chooser, no URL handling and no progress or page events.
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new WebViewClient());

        if (com.lannedex.testapp.util.LogUtil.isTestMode() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // The bridge needs an Activity. A view built from any other Context has no bridge, and
        // setEsdkChromeClient then skips binding.
        if (context instanceof Activity) {
            mBridge = new JSBridgeHelper((Activity) context, this);
        }
    }

    /**
     * Null until setEsdkChromeClient has run with a non-null activity.
     */
    public WebChromeClient getEsdkChromeClient() {
        return mChromeClient;
    }

    public EsdkWebViewGroup getWebViewGroup() {
        return mWebViewGroup;
    }

    @Override
    public void loadUrl(String url) {
        // Test-mode reporting matches EsdkWebClient. Only this loadUrl(String) form is overridden,
        // so other load calls are not reported.
        if (com.lannedex.testapp.util.LogUtil.isTestMode()) {
            DetailModel model = new DetailModel();
            model.setKey("HttpRequest");
            JSONObject remarkObject = new JSONObject();
            try {
                remarkObject.put("webViewUrl", url);
                model.setRemarkJson(remarkObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            com.lannedex.testapp.util.LogUtil.report(model);
        }

        super.loadUrl(url);
    }

    /**
     * Does nothing until setEsdkChromeClient has created the chrome client, which then checks the
     * request code itself.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.i(TAG, "onActivityResult: Called!");
        if (mChromeClient != null) {
            mChromeClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * This and the next two methods pass client events on; events are dropped while no listener is
     * set.
     */
    @Override
    public void onPageFinished(String url) {
        if (mProgressListener != null) {
            mProgressListener.onPageFinished(url);
        }
    }

    @Override
    public void onPageStarted(String url) {
        if (mProgressListener != null) {
            mProgressListener.onPageStarted(url);
        }
    }

    @Override
    public void onProgressChanged(String url, int progress) {
        if (mProgressListener != null) {
            mProgressListener.onProgressChanged(url, progress);
        }
    }

    public void setEsdkChromeClient(Activity activity) {
        LogUtil.i(TAG, "setEsdkChromeClient: Called!");
        if (activity == null) {
            return;
        }
        // The chrome client reports into this view rather than to mProgressListener directly, so a
        // listener set later still receives its events. The bridge is bound only here.
        mChromeClient = new EsdkChromeClient(activity, this);
        setWebChromeClient(mChromeClient);
        if (mBridge != null) {
            mBridge.bindBridgeWithWebView(this);
        }
    }

    /**
     * Each call installs a new EsdkWebClient. A null activity leaves the current client in place.
     */
    public void setEsdkWebViewClient(Activity activity) {
        LogUtil.i(TAG, "setEsdkWebViewClient: Called!");
        if (activity == null) {
            return;
        }
        setWebViewClient(new EsdkWebClient(activity, this));
    }

    public void setProgressListener(ProgressListener listener) {
        LogUtil.i(TAG, "setProgressListener: Called!");
        mProgressListener = listener;
    }

    public void setWebViewGroup(EsdkWebViewGroup webViewGroup) {
        this.mWebViewGroup = webViewGroup;
    }
}
