/*
 * Gives the app static access to Alipay payments and WebView URL handling, gated on an SDK check
 * stored in a shared static status. isAvailable runs init lazily while that status is NULL; init
 * records OPEN or CLOSE and initialises AlipayApi only when the SDK reports itself available. pay
 * and shouldInterceptUrl then either forward to AlipayApi or fall back to a failure callback or
 * false.
 */
package com.dalvevo.third;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.dalvevo.third.alipay.AlipayApi;
import com.dalvevo.third.alipay.AlipayCallback;
import com.dalvevo.third.alipay.AlipayManager;
import com.dalvevo.third.alipay.AlipayResultBean;
import com.dalvevo.third.bean.AlipayResult;
import com.dalvevo.util.LogUtil;

public class AlipayProxy {
    private static final String TAG = AlipayProxy.class.getSimpleName();
    private static final String SDK_INVALID_MSG = "Alipay SDK is not available";

    private static Status mAlipayStatus = Status.NULL;

    public static void init(Context context) {
        LogUtil.i(TAG, "init");
        // A null context returns before the check and leaves the status NULL, so the next
        // isAvailable with a real context retries.
        if (context == null) {
            LogUtil.w(TAG, "init: context is null");
            return;
        }

        // Calling init directly re-runs the check and overwrites any earlier status, whereas
        // isAvailable calls it only while the status is NULL.
        boolean available = false;
        try {
            LogUtil.d(TAG, "version: " + AlipayManager.getVersion());
            LogUtil.d(TAG, "sdk version: " + AlipayManager.getSdkVersion());
            available = AlipayManager.isAvailable(context);
            mAlipayStatus = available ? Status.OPEN : Status.CLOSE;
        } catch (NoClassDefFoundError e) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + e.getMessage());
        } catch (Exception e) {
            LogUtil.e(TAG, "init: Exception", e);
        } finally {
            // The status can still be NULL here only if a catch ran; CLOSE then stops later
            // retries.
            if (Status.NULL.equals(mAlipayStatus)) {
                mAlipayStatus = Status.CLOSE;
            }
        }
        LogUtil.d(TAG, "mWechatStatus: " + mAlipayStatus);

        if (available) {
            AlipayApi.init(context);
        } else {
            LogUtil.w(TAG, "init: " + SDK_INVALID_MSG);
        }
    }

    public static boolean isAvailable(Context context) {
        if (context == null) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }

        if (Status.NULL.equals(mAlipayStatus)) {
            init(context);
        }

        return Status.OPEN.equals(mAlipayStatus);
    }

    public static void pay(Activity context, String orderInfo, final AlipayContract.PayCallback payCallback) {
        LogUtil.i(TAG, "pay");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "pay: " + SDK_INVALID_MSG);
            if (payCallback != null) {
                // Unavailability is reported through the same onFail as SDK errors, with
                // SDK_INVALID_MSG as the message.
                payCallback.onFail(SDK_INVALID_MSG);
            }
            return;
        }

        AlipayApi.pay(context, orderInfo, new AlipayCallback.PayCallback() {
            @Override
            public void onSuccess(AlipayResultBean alipayResult) {
                if (payCallback != null) {
                    // The SDK result bean is wrapped in the app-level AlipayResult before it
                    // reaches the caller.
                    payCallback.onSuccess(new AlipayResult(alipayResult));
                }
            }

            @Override
            public void onFail(String error) {
                if (payCallback != null) {
                    payCallback.onFail(error);
                }
            }
        });
    }

    public static boolean shouldInterceptUrl(Activity activity, WebView webView, String url) {
        // Stays false, meaning the URL is not intercepted, whenever the SDK is off.
        boolean result = false;
        if (isAvailable(activity)) {
            result = AlipayApi.shouldInterceptUrl(activity, webView, url);
        } else {
            LogUtil.w(TAG, "pay: " + SDK_INVALID_MSG);
        }
        return result;
    }
}
