/*
 * Wraps the Tstore billing SDK behind static calls for init, availability, purchase, consumption,
 * owned-purchase queries, activity-result forwarding and termination. All of them share
 * mTstoreStatus: it starts NULL, init resolves it to OPEN or CLOSE, and every other method goes
 * through isAvailable, which runs init while the status is still NULL. Apart from init, the
 * TstoreApi calls take no context, so the context passed to later methods only feeds that
 * availability check. Results arrive as TstorePurchaseData and are converted to TstorePurchase
 * beans for the caller's TstoreContract callbacks.
 */
package com.dalvevo.third;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvevo.third.bean.TstorePurchase;
import com.dalvevo.third.tstore.TstoreApi;
import com.dalvevo.third.tstore.TstoreCallback;
import com.dalvevo.third.tstore.TstoreManager;
import com.dalvevo.third.tstore.TstorePurchaseData;
import com.dalvevo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始化、判断SDK信息、支付、补单、查询拥有商品接口
 */
public class TstoreProxy {
    private static final String TAG = TstoreProxy.class.getSimpleName();

    private static final String SDK_INVALID_MSG = "Tstore SDK is not available";

    /**
     * NULL until init runs. init always leaves it OPEN or CLOSE, so a CLOSE result is kept until
     * init is called again explicitly.
     */
    private static Status mTstoreStatus = Status.NULL;

    /** 消耗 */
    public static void consume(Activity context, TstorePurchase purchase, final TstoreContract.Purchase callback) {
        LogUtil.i(TAG, "consume: Called!");
        // With no callback there is nothing to report to, so the method returns before isAvailable
        // and never triggers lazy init.
        if (callback == null) {
            LogUtil.w(TAG, "consume: callback is null");
            return;
        }
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "consume: " + SDK_INVALID_MSG);
            callback.fail();
            return;
        }
        if (purchase == null) {
            LogUtil.w(TAG, "consume: param purchase is null");
            callback.fail();
            return;
        }
        // Rebuilds the SDK purchase record field by field from the bean, with the bean's purchase
        // data going into originPurchaseData. A field added to TstorePurchase must also be copied
        // here, or it stays unset on the record sent to TstoreApi.consume.
        TstorePurchaseData purchaseData = new TstorePurchaseData();
        purchaseData.setDeveloperPayload(purchase.getDeveloperPayload());
        purchaseData.setOrderId(purchase.getOrderId());
        purchaseData.setOriginPurchaseData(purchase.getPurchaseData());
        purchaseData.setPackageName(purchase.getPackageName());
        purchaseData.setProductId(purchase.getProductId());
        purchaseData.setPurchaseId(purchase.getPurchaseId());
        purchaseData.setPurchaseToken(purchase.getPurchaseToken());
        purchaseData.setPurchaseState(purchase.getPurchaseState());
        purchaseData.setPurchaseTime(purchase.getPurchaseTime());
        purchaseData.setRecurringState(purchase.getRecurringState());
        purchaseData.setSignature(purchase.getSignature());
        TstoreApi.consume(purchaseData, new TstoreCallback.Purchase() {
            @Override
            public void fail() {
                LogUtil.d(TAG, "consume fail");
                callback.fail();
            }

            @Override
            public void result(TstorePurchaseData purchaseData) {
                LogUtil.d(TAG, "consume result");
                // Wraps the record handed back by the SDK in a new bean, not the bean the caller
                // passed in.
                callback.result(new TstorePurchase(purchaseData));
            }
        });
    }

    /** 初始化 */
    public static void init(Activity context) {
        LogUtil.i(TAG, "init");
        // A null context marks the SDK closed without logging, which stops later isAvailable calls
        // from retrying init.
        if (context == null) {
            mTstoreStatus = Status.CLOSE;
            return;
        }
        boolean isAvailable = false;
        // Touching TstoreManager inside the try turns a missing SDK class into a caught
        // NoClassDefFoundError instead of a crash.
        try {
            LogUtil.d(TAG, "version: " + TstoreManager.getVersion());
            isAvailable = TstoreManager.isAvailable(context);
            if (isAvailable) {
                mTstoreStatus = Status.OPEN;
            } else {
                mTstoreStatus = Status.CLOSE;
            }
        } catch (NoClassDefFoundError e) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + e.getMessage());
        } catch (Exception e) {
            LogUtil.e(TAG, "init: Exception", e);
        }finally {
            // Covers an error thrown before any assignment, so init never leaves the status NULL.
            if (Status.NULL.equals(mTstoreStatus)) {
                mTstoreStatus = Status.CLOSE;
            }
        }

        LogUtil.d(TAG, "mTstoreStatus: " + mTstoreStatus);

        // TstoreApi.init only runs when this call's availability check returned true.
        if (isAvailable) {
            TstoreApi.init(context);
        } else {
            LogUtil.w(TAG, "init: " + SDK_INVALID_MSG);
        }
    }

    /** 是否可用 */
    public static boolean isAvailable(Activity context) {
        LogUtil.i(TAG, "isAvailable: Called!");
        if (context == null) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }

        if (Status.NULL.equals(mTstoreStatus)) {
            init(context);
        }

        return Status.OPEN.equals(mTstoreStatus);
    }

    /** 发起支付 */
    public static void launchPurchase(Activity context, String productId, String developPayLoad
            , final TstoreContract.Purchase callback) {
        LogUtil.i(TAG, "launchPurchase: Called!");
        if (callback == null) {
            LogUtil.w(TAG, "launchPurchase: callback is null");
            return;
        }
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "launchPurchase: " + SDK_INVALID_MSG);
            callback.fail();
            return;
        }

        // TextUtils.isEmpty treats both null and "" as empty, so either fails here, while a
        // whitespace-only id or payload still reaches the SDK.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(developPayLoad)) {
            LogUtil.w(TAG, "launchPurchase: params is empty");
            LogUtil.w(TAG, "launchPurchase productId: " + productId);
            LogUtil.w(TAG, "launchPurchase orderId: " + developPayLoad);
            callback.fail();
            return;
        }
        TstoreApi.launchPurchase(productId, developPayLoad, new TstoreCallback.Purchase() {
            @Override
            public void fail() {
                LogUtil.d(TAG, "launchPurchase fail");
                callback.fail();
            }

            @Override
            public void result(TstorePurchaseData purchaseData) {
                LogUtil.d(TAG, "launchPurchase result");
                callback.result(new TstorePurchase(purchaseData));
            }
        });
    }

    /** onActivityResult处理 */
    public static void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        LogUtil.i(TAG, "onActivityResult: Called!");
        // When the SDK is unavailable, the result is dropped without reaching TstoreApi.
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "consume: " + SDK_INVALID_MSG);
            return;
        }
        TstoreApi.onActivityResult(requestCode, resultCode, data);
    }

    /** 已拥有商品 */
    public static void queryPurchases(Activity context, final TstoreContract.QueryPurchase callback) {
        LogUtil.i(TAG, "queryPurchases: Called!");
        if (callback == null) {
            LogUtil.w(TAG, "queryPurchases: callback is null");
            return;
        }
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "queryPurchases: " + SDK_INVALID_MSG);
            callback.fail();
            return;
        }

        TstoreApi.queryPurchases(new TstoreCallback.QueryPurchase() {
        @Override
        public void fail() {
            LogUtil.d(TAG, "queryPurchases fail");
            callback.fail();
        }

        @Override
        public void result(List<TstorePurchaseData> purchaseDataList) {
            LogUtil.d(TAG, "queryPurchases result");
            // Always hands the caller a non-null list; null or empty SDK input becomes an empty
            // list, otherwise each record is wrapped in order.
            List<TstorePurchase> purchaseList = new ArrayList<>();
            if (purchaseDataList != null && purchaseDataList.size() > 0) {
                for (TstorePurchaseData purchaseData: purchaseDataList) {
                    purchaseList.add(new TstorePurchase(purchaseData));
                }
            }
            callback.result(purchaseList);
        }
        });
    }

    /** 释放 */
    public static void terminate(Activity context) {
        LogUtil.i(TAG, "terminate: Called!");
        // TstoreApi.terminate is only reached when the status is OPEN; this check may itself run a
        // first init.
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "terminate: " + SDK_INVALID_MSG);
            return;
        }
        TstoreApi.terminate();
    }

}
