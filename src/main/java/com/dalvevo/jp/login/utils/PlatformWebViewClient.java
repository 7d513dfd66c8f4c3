package com.dalvevo.jp.login.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class PlatformWebViewClient extends WebViewClient {

    /**
     * Must be non-null, since page start and finish change its visibility without a check.
     */
    private ProgressBar mLoading;

    public PlatformWebViewClient(ProgressBar progressBar) {
        mLoading = progressBar;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.d("platform","onPageFinished url "+ url);
        super.onPageFinished(view, url);
        // Hidden after every finish, including pages that failed.
        mLoading.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        mLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.e("platform","errorCode:"+errorCode);
        Log.e("platform","failingUrl:"+failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the load instead of showing the page.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.d("platform","shouldOverrideUrlLoading url:"+ url);
        //其他应用跳转
        if (url.startsWith("market://")) {

            Context context = view.getContext();
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            if (context != null) {
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("platform","no activity for url:"+ url);
                }
            }
            return true;
        }
        // All other URLs get the default handling.
        return super.shouldOverrideUrlLoading(view, url);

    }
}
