/*
 * Static wrappers that turn DMM GAMES SDK listeners into this module's callback interfaces. init
 * must run before the other calls, and destroy disposes the SDK. The purchase flow is: pay starts
 * a purchase, checkDmmOrder lists purchases the store still holds as Purchase objects, and consume
 * removes one by token.
 */
package com.dalvevo.third.dmm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalvevo.third.dmm.callback.CheckPayCallback;
import com.dalvevo.third.dmm.callback.ConsumeCallback;
import com.dalvevo.third.dmm.callback.PayCallback;
import com.dalvevo.third.dmm.util.Purchase;
import com.dalvevo.util.LogUtil;
import com.dmm.games.sdk.DmmGamesSdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * DMM GAMES id, purchases and their consumption through the DMM GAMES SDK. A purchase carries the
 * game's order id as its developer payload.
 */
public class DmmApi {
    private static final String TAG = DmmApi.class.getSimpleName();

    public static void init(Context context) {
        LogUtil.i(TAG, "init");
        DmmGamesSdk.init(context);
    }

    public static void destroy() {
        DmmGamesSdk.dispose();
    }

    /**
     * The host Activity passes its onActivityResult arguments here unchanged.
     */
    public static void handlePayResult(int requestCode, int resultCode, Intent data) {
        DmmGamesSdk.handleActivityResult(requestCode, resultCode, data);
    }

    public static String getDmmGamesId() {
        return DmmGamesSdk.getViewerId();
    }

    /**
     * orderId is the game's own order id; the order id given back on success is a different value,
     * read from the store's purchase JSON.
     */
    public static void pay(Activity activity, String productId, String orderId, final PayCallback callback) {
        DmmGamesSdk.purchase(activity, productId, orderId, new DmmGamesSdk.PurchaseListener() {
            @Override
            public void onPurchased(String purchaseJson, String signature) {
                // purchaseJson is handed on raw next to the extracted id, so the receiver can
                // verify or store it; signature is not passed on.
                try {
                    callback.onPaySuccess(new JSONObject(purchaseJson).getString("orderId"), purchaseJson);
                } catch (JSONException e) {
                    // If the JSON is malformed or has no orderId key, getString throws and the
                    // caller gets onPayFailure with the parser's message instead of a success.
                    callback.onPayFailure(e.getMessage());
                }
            }

            @Override
            public void onFailed(String message) {
                LogUtil.w(TAG, "pay: " + message);
                callback.onPayFailure(message);
            }
        });
    }

    /**
     * Each result entry is a two-element array; index 0 becomes the purchase JSON and index 1 its
     * signature.
     */
    public static void checkDmmOrder(final CheckPayCallback callback) {
        DmmGamesSdk.queryPurchases(new DmmGamesSdk.QueryListener() {
            @Override
            public void onResult(List<String[]> purchases) {
                List<Purchase> list = new ArrayList<>();
                // An empty result still reaches onQuerySuccess, with an empty list.
                for (String[] purchase : purchases) {
                    list.add(new Purchase(purchase[0], purchase[1]));
                }
                callback.onQuerySuccess(list);
            }
        });
    }

    /**
     * token and productId go to the SDK unchanged; both outcomes go straight to the matching
     * ConsumeCallback method.
     */
    public static void consume(String token, String productId, final ConsumeCallback callback) {
        DmmGamesSdk.consume(token, productId, new DmmGamesSdk.ConsumeListener() {
            @Override
            public void onConsumed(Bundle productInfo) {
                callback.consumeSuccess(productInfo);
            }

            @Override
            public void onFailed(int error, String message) {
                callback.consumeFailed(error, message);
            }
        });
    }
}
