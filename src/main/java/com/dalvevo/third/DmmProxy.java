/*
 * Wraps a payment SDK reached through DmmApi. It covers initialisation, paying, forwarding
 * activity results, checking unconsumed orders, consuming them, fetching the user id and teardown.
 * A static Status, NULL until the first check, records whether DmmManager reported the SDK usable.
 * isAvailable runs init lazily, and every other method goes through it. Callback methods report
 * SDK_INVALID_MSG through their failure method when the SDK is unavailable. Otherwise they wrap
 * the caller's callback in the SDK's own callback type, and checkPay converts purchases to
 * DmmPurchase beans.
 */
package com.dalvevo.third;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvevo.third.bean.DmmPurchase;
import com.dalvevo.third.dmm.DmmApi;
import com.dalvevo.third.dmm.DmmManager;
import com.dalvevo.third.dmm.callback.CheckPayCallback;
import com.dalvevo.third.dmm.callback.ConsumeCallback;
import com.dalvevo.third.dmm.callback.PayCallback;
import com.dalvevo.third.dmm.util.Purchase;
import com.dalvevo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class DmmProxy {

    private static final String TAG = DmmProxy.class.getSimpleName();

    private static final String SDK_INVALID_MSG = "DMM SDK is not available";

    private static Status mDmmStatus = Status.NULL;

    public static void init(Context context) {
        LogUtil.i(TAG, "init");
        // Kept separate from the status so DmmApi.init runs only when the check itself succeeded;
        // an exception leaves it false while the status becomes CLOSE.
        boolean isSupport = false;
        try {
            LogUtil.d(TAG, "version: " + DmmManager.getVersion());
            isSupport = DmmManager.isAvailable(context);
            if (isSupport) {
                mDmmStatus = Status.OPEN;
            } else {
                mDmmStatus = Status.CLOSE;
            }
        } catch (NoClassDefFoundError e) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + e.getMessage());
        } catch (Exception e) {
            LogUtil.e(TAG, "init: Exception", e);
        } finally {
            if (Status.NULL.equals(mDmmStatus)) {
                mDmmStatus = Status.CLOSE;
            }
        }
        LogUtil.d(TAG, "mDmmStatus: " + mDmmStatus);
        // DmmApi.init sits outside the try block, so an exception it throws reaches the caller;
        // through isAvailable it runs on the first availability check, so the first pay call
        // initialises the SDK before paying.
        if (isSupport) {
            DmmApi.init(context);
        } else {
            LogUtil.w(TAG, "init: " + SDK_INVALID_MSG);
        }
    }

    /**
     * The status is checked, and set on first use, before DmmApi.destroy is called.
     */
    public static void onDestroy(Context context) {
        LogUtil.i(TAG, "destroy");
        if (isAvailable(context)) {
            DmmApi.destroy();
        } else {
            LogUtil.w(TAG, "destroy: " + SDK_INVALID_MSG);
        }

    }

    /**
     * Forwards the request code, result code and intent unchanged to DmmApi.handlePayResult, but
     * only while the SDK is available.
     */
    public static void handlerPayResult(Context context, int requestCode, int resultCode, Intent data) {
        LogUtil.i(TAG, "handlerPayResult");
        if (isAvailable(context)) {
            DmmApi.handlePayResult(requestCode, resultCode, data);
        } else {
            LogUtil.w(TAG, "handlerPayResult: " + SDK_INVALID_MSG);
        }

    }

    public static boolean isAvailable(Context context) {
        if (context == null) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }
        if (Status.NULL.equals(mDmmStatus)) {
            init(context);
        }
        if (Status.OPEN.equals(mDmmStatus)) {
            return true;
        }
        return false;
    }

    public static void pay(Activity activity, String productId, String orderId, final DmmContract.DmmPayCallback payCallBack) {
        LogUtil.i(TAG, "pay");
        if (!isAvailable(activity)) {
            LogUtil.w(TAG, "pay: " + SDK_INVALID_MSG);
            if (payCallBack != null) {
                payCallBack.onPayFailure(SDK_INVALID_MSG);
            }
            return;
        }
        // With a null callback the payment is never started, because there would be nowhere to
        // report the result.
        if (payCallBack == null){
            LogUtil.w(TAG, "pay: callback is null");
            return;
        }

        DmmApi.pay(activity, productId, orderId, new PayCallback() {
            @Override
            public void onPaySuccess(String orderId, String resultData) {
                payCallBack.onPaySuccess(orderId, resultData);
            }

            @Override
            public void onPayFailure(String msg) {
                payCallBack.onPayFailure(msg);
            }
        });
    }

    public static String getDmmId(Context context) {
        LogUtil.i(TAG, "getDmmId");
        // Stays empty when the SDK is unavailable, so callers get an empty string rather than
        // null.
        String dmmId = "";
        if (isAvailable(context)) {
            dmmId = DmmApi.getDmmGamesId();
        }
        return dmmId;
    }

    public static void checkPay(Context context, final DmmContract.DmmCheckPayCallback checkPayCallback) {
        LogUtil.i(TAG, "checkPay");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "checkPay: " + SDK_INVALID_MSG);
            if (checkPayCallback != null) {
                checkPayCallback.queryFailure(SDK_INVALID_MSG);
            }
            return;
        }
        if (checkPayCallback == null){
            LogUtil.w(TAG, "pay: callback is null");
            return;
        }

        DmmApi.checkDmmOrder(new CheckPayCallback() {

            @Override
            public void onQuerySuccess(List<Purchase> purchases) {
                // Each SDK Purchase is rebuilt as a DmmPurchase from its JSON and signature; one
                // that fails to parse is printed and left out, so two purchases with one bad entry
                // give a one-item list.
                List<com.dalvevo.third.bean.DmmPurchase> purList = new ArrayList<>();
                for (Purchase purchase : purchases) {
                    try {
                        purList.add(new DmmPurchase(purchase.getOriginalJson(), purchase.getSignature()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                checkPayCallback.querySuccess(purList);
            }

            @Override
            public void onQueryFailed(String msg) {
                checkPayCallback.queryFailure(msg);
            }
        });
    }

    /**
     * 申请消耗商品
     *
     * @param gmodePurchaseToken 消耗令牌
     * @param productId  产品ID
     * @param consumeCallback    callback
     */
    public static void consume(Context context, String gmodePurchaseToken, String productId, final DmmContract.DmmConsumeCallback consumeCallback) {
        // Checks availability first, then requires a callback, the same order as pay and checkPay.
        LogUtil.i(TAG, "consume");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "consume: " + SDK_INVALID_MSG);
            if (consumeCallback != null) {
                consumeCallback.onConsumeFailed(SDK_INVALID_MSG);
            }
            return;
        }
        if (consumeCallback == null){
            LogUtil.w(TAG, "consume: callback is null");
            return;
        }

        DmmApi.consume(gmodePurchaseToken, productId, new ConsumeCallback() {
            @Override
            public void consumeSuccess(Bundle productInfo) {
                // The product info Bundle from the SDK reaches the caller unchanged.
                consumeCallback.onConsumeSuccess(productInfo);
            }

            @Override
            public void consumeFailed(int error, String msg) {
                // The SDK's int error code is dropped, and the caller gets only the message, just
                // as in the unavailable case.
                consumeCallback.onConsumeFailed(msg);
            }
        });
    }
}
