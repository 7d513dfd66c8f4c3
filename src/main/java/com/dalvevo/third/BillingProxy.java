/*
 * Wraps the billing SDK behind static methods that first check whether it can be used, then
 * translate its callbacks into the app's own bean types. Availability is one static Status shared
 * by every method. It starts at NULL, and the first isAvailable call with a non-null context runs
 * init, which leaves it OPEN or CLOSE. Each query or purchase call fails its listener with
 * SDK_INVALID_MSG when the status is not OPEN. Otherwise it hands BillingApi a wrapper listener
 * that rebuilds Sku and Pur objects from their original JSON.
 */
package com.dalvevo.third;

import android.app.Activity;
import android.content.Context;

import com.dalvevo.third.bean.Purchase;
import com.dalvevo.third.bean.SkuDetail;
import com.dalvevo.third.billing.BillingApi;
import com.dalvevo.third.billing.BillingCallback;
import com.dalvevo.third.billing.BillingManager;
import com.dalvevo.third.billing.Pur;
import com.dalvevo.third.billing.Sku;
import com.dalvevo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class BillingProxy {

    private static final String TAG = BillingProxy.class.getSimpleName();

    private static final String SDK_INVALID_MSG = "Billing is not available";

    /**
     * NULL means no check has finished yet, which tells isAvailable to run init; once init gets
     * past its null-context guard, the finally block leaves this OPEN or CLOSE.
     */
    private static Status mBillingStatus = Status.NULL;

    public static void init(Context context) {
        LogUtil.i(TAG, "init");
        // Returning here keeps the status at NULL, so a later call with a real context can still
        // run the check.
        if (context == null) {
            LogUtil.w(TAG, "init: context is null");
            return;
        }
        try {
            LogUtil.d(TAG, "version: " + BillingManager.getVersion());
            if (BillingManager.isAvailable(context)) {
                mBillingStatus = Status.OPEN;
            } else {
                mBillingStatus = Status.CLOSE;
            }
        } catch (NoClassDefFoundError e) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + e.getMessage());
        } catch (Exception e) {
            LogUtil.e(TAG, "init: Exception", e);
        } finally {
            // Both catch blocks leave the status untouched, so a first check that throws would
            // stay NULL; turning it into CLOSE here stops isAvailable from retrying on every call.
            if (Status.NULL.equals(mBillingStatus)) {
                mBillingStatus = Status.CLOSE;
            }
        }
        LogUtil.d(TAG, "mBillingStatus: " + mBillingStatus);
    }

    public static boolean isAvailable(Context context) {
        LogUtil.i(TAG, "isAvailable: Called!");
        if (context == null) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }
        // The SDK is probed only on the first call; after that the cached status is read, so a
        // CLOSE result is never rechecked through this path.
        if (Status.NULL.equals(mBillingStatus)) {
            init(context);
        }
        if (Status.OPEN.equals(mBillingStatus)) {
            return true;
        }
        return false;
    }

    public static void querySkuDetails(Context context, List<String> skuList, final BillingContract.SkuCallback skuListener) {
        LogUtil.i(TAG, "querySkuDetails: Called!");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "querySkuDetails: " + SDK_INVALID_MSG);
            if (skuListener != null) {
                skuListener.fail(SDK_INVALID_MSG);
            }
            return;
        }
        if (skuListener == null) {
            LogUtil.w(TAG, "querySkuDetails: skuListener is null");
            return;
        }
        BillingApi.querySkuDetails(context, skuList, new BillingCallback.SkuListener() {
            @Override
            public void fail(String message) {
                LogUtil.i(TAG, "fail: " + message);
                skuListener.fail(message);
            }

            @Override
            public void result(List<Sku> skuList) {
                // Each Sku becomes a SkuDetail parsed from its JSON, and one that fails to parse
                // is printed and skipped: three Skus with one bad JSON give the listener two
                // items, and a null or empty input gives an empty list rather than null.
                List<SkuDetail> skuDetailList = new ArrayList<>();
                if (skuList != null && !skuList.isEmpty()) {
                    for (Sku sku : skuList) {
                        try {
                            skuDetailList.add(new SkuDetail(sku.getOriginalJson()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                skuListener.result(skuDetailList);
            }
        });
    }

    public static void launchBilling(Activity activity, String sku, String type, String params, final BillingContract.PurchaseCallback purListener) {
        LogUtil.i(TAG, "launchBilling: Called!");
        if (!isAvailable(activity)) {
            LogUtil.w(TAG, "launchBilling: " + SDK_INVALID_MSG);
            if (purListener != null) {
                // Failures found before the SDK is reached use the fixed code "e3", while failures
                // from BillingApi pass their own code through unchanged.
                purListener.fail("e3", SDK_INVALID_MSG);
            }
            return;
        }
        if (purListener == null){
            LogUtil.w(TAG, "launchBilling: purListener is null");
            return;
        }
        BillingApi.launchBilling(activity, sku, type, params, new BillingCallback.PurListener() {
            @Override
            public void fail(String code, String message) {
                LogUtil.i(TAG, "fail: " + message);
                purListener.fail(code, message);
            }

            @Override
            public void result(List<Pur> purchaseList) {
                List<Purchase> purList = new ArrayList<>();
                if (purchaseList != null && !purchaseList.isEmpty()) {
                    for (Pur purchase : purchaseList) {
                        try {
                            // The SkuDetail is attached only when the SDK supplied one; a
                            // JSONException in either constructor drops the whole purchase, not
                            // just its detail.
                            Purchase pur = new Purchase(purchase.getOriginalJson(), purchase.getSignature());
                            if (purchase.getSkuDetail() != null) {
                                pur.setSkuDetail(new SkuDetail(purchase.getSkuDetail().getOriginalJson()));
                            }
                            purList.add(pur);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                purListener.result(purList);
            }
        });
    }

    public static void queryPurchases(Context context, final BillingContract.PurchaseCallback historyListener) {
        LogUtil.i(TAG, "queryPurchases: Called!");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "queryPurchases: " + SDK_INVALID_MSG);
            if (historyListener != null) {
                historyListener.fail("e3", SDK_INVALID_MSG);
            }
            return;
        }
        if (historyListener == null){
            LogUtil.w(TAG, "queryPurchases: historyListener is null");
            return;
        }

        BillingApi.queryPurchases(context, new BillingCallback.PurListener() {
            @Override
            public void fail(String code, String message) {
                LogUtil.i(TAG, "fail: " + message);
                historyListener.fail(code, message);
            }

            @Override
            public void result(List<Pur> purchaseList) {
                List<Purchase> purList = new ArrayList<>();
                if (purchaseList != null && !purchaseList.isEmpty()) {
                    for (Pur purchase : purchaseList) {
                        try {
                            // Same conversion as in launchBilling but without the SkuDetail, so
                            // these Purchases hold only the JSON and signature.
                            purList.add(new Purchase(purchase.getOriginalJson(), purchase.getSignature()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                historyListener.result(purList);
            }
        });
    }

    public static void consume(Context context, com.dalvevo.third.bean.Purchase purchase, final BillingContract.ConsumeCallback callback) {
        LogUtil.i(TAG, "consume: Called!");
        // The callback is not invoked on this path or for a null purchase; only a log line is
        // written.
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "consume: " + SDK_INVALID_MSG);
            return;
        }
        if (purchase == null) {
            LogUtil.w(TAG, "consume: purchase is null");
            return;
        }
        try {
            // The bean is turned back into an SDK Pur from the same JSON and signature; if a
            // JSONException is raised in this block, it is printed and the callback is never
            // called.
            BillingApi.consume(context, new Pur(purchase.getOriginalJson(), purchase.getSignature()), new BillingCallback.ConsumeListener() {
                @Override
                public void result(String consumePurToken) {
                    // Here the callback is optional, unlike the other methods, which return early
                    // on a null listener.
                    if (callback != null) {
                        callback.result(consumePurToken);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void endConnection(Context context) {
        LogUtil.i(TAG, "endConnection: Called!");
        // This goes through isAvailable like the rest, so BillingApi.endConnection is reached only
        // while the status is OPEN.
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "endConnection: " + SDK_INVALID_MSG);
            return;
        }
        BillingApi.endConnection();
    }
}
