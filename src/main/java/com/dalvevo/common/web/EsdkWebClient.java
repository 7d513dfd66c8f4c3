/*
 * WebViewClient that sends non-web links from the WebView to other apps, logs load errors, asks
 * the user how to treat SSL errors, and passes page start and finish to a ProgressListener.
 * shouldOverrideUrlLoading first reports the URL in test mode, then calls shouldInterceptUrl,
 * which maps scheme prefixes to intents started through startActivity. Any URL it does not claim,
 * including http and https, gets the default WebViewClient handling. A failed launch shows a toast
 * instead of throwing.
 */
package com.dalvevo.common.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lannedex.testapp.bean.DetailModel;
import com.dalvevo.util.DialogUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ToastUtil;
import com.dalvevo.util.dialog.EsdkDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class EsdkWebClient extends WebViewClient {

    private static final String TAG = EsdkWebClient.class.getSimpleName();
    private Activity mActivity;                                             // 当前的activity
    private ProgressListener mProgressListener;                             // 页面加载进度改变，直接抛出进度

    public EsdkWebClient(Activity activity, ProgressListener progressListener) {
        this.mActivity = activity;
        this.mProgressListener = progressListener;
    }

    /**
     * The checks run in order, and the first match returns true. It returns false for a null
     * activity, an empty URL, any URL starting with "http", or when building the intent throws,
     * such as Intent.parseUri on a malformed intent: URL. startActivity catches its own failures,
     * so a URL with no handler still returns true.
     */
    private boolean shouldInterceptUrl(String url) {

        if (mActivity == null || TextUtils.isEmpty(url)) {
            LogUtil.w(TAG, "shouldInterceptUrl: activity is null or url is empty");
            return false;
        }
        try {
            if (url.startsWith("market://")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url.replace("market://", "https://play.google.com/store/apps/")));
                startActivity(intent, url);
                return true;
            }

            if (url.startsWith("tel:")) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)), url);
                return true;
            }

            // SMS, MMS and mailto links all go through ACTION_SENDTO, with the whole URL as the
            // data Uri.
            if (url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith("mms:") || url.startsWith("mmsto:")) {
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)), url);
                return true;
            }

            if (url.startsWith("mailto:")) {
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)), url);
                return true;
            }

            if (url.startsWith("intent:")) {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                // The parsed intent is limited to BROWSABLE activities, and its explicit component
                // and selector are removed. The system therefore resolves it from the action and
                // data, not from a target named in the URL.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent, url);
                return true;
            }

            // The "http" prefix also matches "https". Every other scheme is opened with
            // ACTION_VIEW in a new task.
            if (!url.startsWith("http")) {
                LogUtil.i(TAG, "shouldInterceptUrl: scheme-->" + url);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent, url);
                return true;
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception in InterceptUrl", e);
        }

        return false;
    }

    private void startActivity(Intent intent, String url) {
        try {
            mActivity.startActivity(intent);
        } catch (Exception e) {
            LogUtil.w(TAG, "startActivity: 查不到支持的activity!! url-->" + url);
            String urlInfo;
            // URLs over 25 characters are cut to 20 plus "···"; a 30-character URL shows its first
            // 20, while one of 21–25 characters shows in full.
            if (url.length() > 25) {
                urlInfo = url.substring(0, 20) + "···";
            } else {
                urlInfo = url;
            }
            ToastUtil.show(mActivity, "no activity resolve url:\n" + urlInfo);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        LogUtil.i(TAG, "onPageFinished: Called!");
        super.onPageFinished(view, url);
        if (mProgressListener != null) {
            mProgressListener.onPageFinished(url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogUtil.i(TAG, "onPageStarted: Called!");
        super.onPageStarted(view, url, favicon);
        if (mProgressListener != null) {
            mProgressListener.onPageStarted(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        LogUtil.w(TAG, "onReceivedError: Called!");
        super.onReceivedError(view, request, error);
        // request.getUrl needs Lollipop and error.getDescription needs M, so both are guarded. The
        // error is only logged; the page stays as the WebView shows it.
        if (request != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LogUtil.w(TAG, "onReceivedError: " + request.getUrl());
        }

        if (error != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogUtil.w(TAG, "onReceivedError: " + error.getDescription());
        }
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        LogUtil.w(TAG, "onReceivedSslError: Called!");
        LogUtil.w(TAG, "onReceivedSslError: " + error.toString());
        // Without an activity no dialog can be shown, so the default handling applies, which
        // cancels the load.
        if (mActivity == null) {
            super.onReceivedSslError(view, handler, error);
            return;
        }
        // The user decides: "proceed" continues loading despite the certificate error, and
        // "cancel" stops it.
        DialogUtil.getAlertDialog(mActivity, "SslError", error.toString(), "proceed", "cancel", new EsdkDialog.AlertDialogListener() {
            @Override
            public void onNegative() {
                handler.cancel();
            }

            @Override
            public void onPositive() {
                handler.proceed();
            }
        }).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.i(TAG, "shouldOverrideUrlLoading: Called! - > url:" + url);

        // In test mode each navigation is reported under key "HttpRequest" with {"webViewUrl":
        // url}. A JSONException only prints the stack trace, and the model is then reported
        // without its remark.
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

        if (shouldInterceptUrl(url)) {
            return true;
        }

        // The base result is false by default, which lets the WebView load the URL itself.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
