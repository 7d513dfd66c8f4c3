/*
 * Keeps the activity and PurchaseClient from init in static fields. Every purchase call uses them,
 * so init must run first and that activity must still be alive. Results arrive as pairs of JSON
 * string and signature, which parse turns into TstorePurchaseData. Purchase and consume hand on
 * only the first parsed item. The host must forward its activity results to onActivityResult so
 * the client receives the purchase data.
 */
package com.dalvevo.third.tstore;

import android.app.Activity;
import android.content.Intent;

import com.dalvevo.util.LogUtil;
import com.onestore.iap.api.PurchaseClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * ONE store in-app purchases through its PurchaseClient, for the activity given to init.
 */
public class TstoreApi {
    private static final String TAG = TstoreApi.class.getSimpleName();
    /**
     * Purchase flows always launch from this activity, whichever one is showing later.
     */
    private static Activity sActivity;
    private static PurchaseClient sClient;

    public static void init(Activity activity) {
        LogUtil.i(TAG, "init");
        sActivity = activity;
        sClient = new PurchaseClient(activity);
    }

    public static void launchPurchase(String productId, String payload, final TstoreCallback.Purchase callback) {
        sClient.launchPurchaseFlow(sActivity, productId, payload, new PurchaseClient.Listener() {
            @Override
            public void onResult(String error, List<String[]> purchases) {
                // An error skips parsing. Both a null list and an empty parse lead to fail, so a
                // purchase whose JSON cannot be parsed is reported as a failure.
                List<TstorePurchaseData> list = error == null ? parse(purchases) : null;
                if (list == null || list.isEmpty()) {
                    LogUtil.w(TAG, "launchPurchase: " + error);
                    callback.fail();
                } else {
                    // Only the first purchase is returned, and any further items are dropped.
                    callback.result(list.get(0));
                }
            }
        });
    }

    public static void consume(TstorePurchaseData purchase, final TstoreCallback.Purchase callback) {
        // Only the purchase id of the given purchase is sent to the client.
        sClient.consume(purchase.getPurchaseId(), new PurchaseClient.Listener() {
            @Override
            public void onResult(String error, List<String[]> purchases) {
                List<TstorePurchaseData> list = error == null ? parse(purchases) : null;
                if (list == null || list.isEmpty()) {
                    LogUtil.w(TAG, "consume: " + error);
                    // Example: if the SDK reports success but the one returned entry fails to
                    // parse, the list is empty and fail() is called.
                    callback.fail();
                } else {
                    callback.result(list.get(0));
                }
            }
        });
    }

    public static void queryPurchases(final TstoreCallback.QueryPurchase callback) {
        sClient.queryPurchases(new PurchaseClient.Listener() {
            @Override
            public void onResult(String error, List<String[]> purchases) {
                if (error != null) {
                    callback.fail();
                } else {
                    // Unlike purchase and consume, an empty list here is a success with no items.
                    callback.result(parse(purchases));
                }
            }
        });
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked. Every forwarded Intent goes to the client.
        sClient.handlePurchaseData(data);
    }

    public static void terminate() {
        sClient.terminate();
    }

    private static List<TstorePurchaseData> parse(List<String[]> purchases) {
        List<TstorePurchaseData> list = new ArrayList<>();
        for (String[] purchase : purchases) {
            try {
                // Element 0 is the purchase JSON and element 1 its signature. The raw JSON is kept
                // next to the parsed fields.
                JSONObject json = new JSONObject(purchase[0]);
                TstorePurchaseData data = new TstorePurchaseData();
                // optString, optLong and optInt give "", 0 and 0 for absent keys, so a missing
                // field does not stop parsing.
                data.setOrderId(json.optString("orderId"));
                data.setPackageName(json.optString("packageName"));
                data.setProductId(json.optString("productId"));
                data.setPurchaseTime(json.optLong("purchaseTime"));
                data.setPurchaseId(json.optString("purchaseId"));
                data.setPurchaseToken(json.optString("purchaseToken"));
                data.setDeveloperPayload(json.optString("developerPayload"));
                data.setPurchaseState(json.optInt("purchaseState"));
                data.setRecurringState(json.optInt("recurringState"));
                data.setOriginPurchaseData(purchase[0]);
                data.setSignature(purchase[1]);
                list.add(data);
            } catch (JSONException e) {
                LogUtil.w(TAG, "parse: " + e.getMessage());
            }
        }
        return list;
    }
}
