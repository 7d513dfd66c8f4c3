/*
 * Static wrappers that turn HmsSdk listeners and return values into HuaweiCallback results.
 * Purchase JSON is parsed here, and the SDK's raw strings are not passed on. pay and
 * obtainOwnedPurchases share one listener builder, so both report purchases in the same form.
 * consume and querySkuDetails call the SDK directly and answer on the same thread.
 */
package com.dalvevo.third.hms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dalvevo.util.LogUtil;
import com.huawei.hms.HmsSdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Huawei sign-in and in-app purchases through HMS Core. priceType: 0 consumable, 1 non-consumable,
 * 2 subscription.
 */
public class HmsApi {
    private static final String TAG = HmsApi.class.getSimpleName();

    public static void attachApplication(Context context) {
        // Only logs; it does not set up the SDK, which happens in onCreate or init.
        LogUtil.i(TAG, "attachApplication");
    }

    public static void onCreate(Context context) {
        // onCreate and init both end in HmsSdk.init, one with an application context and one with
        // an Activity.
        HmsSdk.init(context);
    }

    public static void init(Activity activity) {
        HmsSdk.init(activity);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Only logs the request code; no result is passed to the SDK.
        LogUtil.d(TAG, "onActivityResult: " + requestCode);
    }

    public static void login(Activity activity, final HuaweiCallback.LoginCallback callback) {
        HmsSdk.signIn(activity, new HmsSdk.SignInListener() {
            @Override
            public void onSignIn(String accessToken, String unionId, String playerId, String displayName) {
                // Copies the four listener values into a new HuaweiUser in order; a null from the
                // SDK stays null.
                HuaweiUser user = new HuaweiUser();
                user.setAccessToken(accessToken);
                user.setUnionId(unionId);
                user.setPlayerId(playerId);
                user.setName(displayName);
                callback.onSuccess(user);
            }

            @Override
            public void onError(String message) {
                callback.onFailure(message);
            }
        });
    }

    public static void pay(Activity activity, String productId, String priceType, HuaweiCallback.PurchaseCallback callback) {
        int type;
        // "2" becomes 2; "abc" or null reports onFailure and returns before any purchase starts.
        try {
            type = Integer.parseInt(priceType);
        } catch (NumberFormatException e) {
            callback.onFailure("price type is not a number: " + priceType);
            return;
        }
        HmsSdk.purchase(activity, productId, type, listener(callback));
    }

    public static void obtainOwnedPurchases(Activity activity, HuaweiCallback.PurchaseCallback callback) {
        HmsSdk.obtainOwnedPurchases(listener(callback));
    }

    /** json: the purchase data (inAppPurchaseData) whose purchaseToken is consumed. */
    public static void consume(Activity activity, String json, HuaweiCallback.ConsumeCallback callback) {
        try {
            // A purchaseToken is required. Malformed JSON or a missing key throws here and ends in
            // onResult(false) rather than an exception; otherwise the SDK's boolean is passed on.
            callback.onResult(HmsSdk.consumeOwnedPurchase(new JSONObject(json).getString("purchaseToken")));
        } catch (JSONException e) {
            LogUtil.w(TAG, "consume: " + e.getMessage());
            callback.onResult(false);
        }
    }

    public static void querySkuDetails(Activity activity, List<String> skuIds, HuaweiCallback.SkuCallback callback) {
        List<HuaweiProductInfo> products = new ArrayList<>();
        // Each JSON string from the SDK becomes one product, filled one key per setter.
        for (String json : HmsSdk.obtainProductInfo(0, skuIds)) {
            try {
                JSONObject info = new JSONObject(json);
                HuaweiProductInfo product = new HuaweiProductInfo();
                product.setProductId(info.optString("productId"));
                product.setProductName(info.optString("productName"));
                product.setProductDesc(info.optString("productDesc"));
                product.setPrice(info.optString("price"));
                product.setMicrosPrice(info.optLong("microsPrice"));
                product.setCurrency(info.optString("currency"));
                product.setPriceType(info.optInt("priceType"));
                product.setStatus(info.optInt("status"));
                product.setOfferUsedStatus(info.optInt("offerUsedStatus"));
                product.setOriginalLocalPrice(info.optString("originalLocalPrice"));
                product.setOriginalMicroPrice(info.optLong("originalMicroPrice"));
                products.add(product);
            } catch (JSONException e) {
                // A malformed entry is logged and skipped while the rest are kept, so the list can
                // be shorter than skuIds.
                LogUtil.w(TAG, "querySkuDetails: " + e.getMessage());
            }
        }
        // Always reached, so the caller gets onResult even when every entry failed, with an empty
        // list.
        callback.onResult(products);
    }

    /**
     * Each String[] from the SDK holds the purchase JSON at index 0 and its signature at index 1.
     */
    private static HmsSdk.PurchaseListener listener(final HuaweiCallback.PurchaseCallback callback) {
        return new HmsSdk.PurchaseListener() {
            @Override
            public void onResult(List<String[]> purchases) {
                List<HuaweiPurchase> list = new ArrayList<>();
                for (String[] data : purchases) {
                    JSONObject json;
                    try {
                        json = new JSONObject(data[0]);
                    } catch (JSONException e) {
                        // An entry whose JSON does not parse is dropped without a log, so it never
                        // reaches onSuccess.
                        continue;
                    }
                    HuaweiPurchase purchase = new HuaweiPurchase();
                    purchase.setPurchase(data[0]);
                    purchase.setSign(data[1]);
                    // optString gives an empty payload or token when the key is missing, and the
                    // purchase is still added.
                    purchase.setDeveloperPayload(json.optString("developerPayload"));
                    purchase.setToken(json.optString("purchaseToken"));
                    list.add(purchase);
                }
                callback.onSuccess(list);
            }

            @Override
            public void onError(String message) {
                callback.onFailure(message);
            }
        };
    }
}
