/*
 * Alipay app payments and H5 pay link handling. pay starts a new thread for each call to run the
 * blocking PayTask.payV2, wraps the returned map in AlipayResultBean, then posts to the main
 * looper to call the callback. shouldInterceptUrl lets PayTask decide whether a WebView URL
 * belongs to Alipay. It also loads any return URL on the UI thread.
 */
package com.dalvevo.third.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.dalvevo.util.LogUtil;

import java.util.Map;

/**
 * Alipay app pay and H5 pay through the Alipay SDK. PayTask blocks, so a payment runs on its own
 * thread and answers on the main thread; only resultStatus 9000 is a payment.
 */
public class AlipayApi {
    private static final String TAG = AlipayApi.class.getSimpleName();
    /**
     * Compared with equals on the constant, so a null status counts as a failure instead of
     * throwing.
     */
    private static final String STATUS_PAID = "9000";

    /**
     * init only logs the SDK version, and pay does not depend on it having run.
     */
    public static void init(Context context) {
        LogUtil.i(TAG, "init: " + PayTask.SDK_VERSION);
    }

    public static void pay(final Activity activity, final String orderInfo, final AlipayCallback.PayCallback callback) {
        // Created on the calling thread but bound to the main looper, so the later post always
        // reaches the main thread whichever thread called pay.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread because payV2 blocks until the payment flow returns.
                final AlipayResultBean result = new AlipayResultBean(new PayTask(activity).payV2(orderInfo, true));
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.d(TAG, "pay: " + result);
                        if (STATUS_PAID.equals(result.getResultStatus())) {
                            callback.onSuccess(result);
                        } else {
                            // The failure text is the status followed by the memo: a status S and
                            // memo M give "S: M", and a missing status gives "null: M".
                            callback.onFail(result.getResultStatus() + ": " + result.getMemo());
                        }
                    }
                });
            }
        }).start();
    }

    /** Hands an Alipay link of an H5 pay page to Alipay and opens the page's return url after it. */
    public static boolean shouldInterceptUrl(final Activity activity, final WebView webView, String url) {
        // The boolean from payInterceptorWithUrl is returned unchanged.
        return new PayTask(activity).payInterceptorWithUrl(url, true, new PayTask.H5PayCallback() {
            @Override
            public void onPayResult(String resultCode, final String returnUrl) {
                LogUtil.d(TAG, "H5 pay: " + resultCode);
                // An empty or null return URL leaves the WebView on its current page.
                if (!TextUtils.isEmpty(returnUrl)) {
                    // WebView calls belong on the UI thread, so loadUrl is posted there from the
                    // callback.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webView.loadUrl(returnUrl);
                        }
                    });
                }
            }
        });
    }
}
