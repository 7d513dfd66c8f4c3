/*
 * Wraps one purchase record as its raw JSON text and signature. The JSON is parsed once in the
 * constructor, and every getter answers from it with opt lookups, so missing keys give defaults
 * instead of exceptions. Only the constructor can throw, when the text is not valid JSON, and
 * BillingApi skips such records. The attached Sku is the only mutable part, set after a separate
 * product query.
 */
package com.dalvevo.third.billing;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

public class Pur {
    private final String mOriginalJson;
    private final String mSignature;
    private final JSONObject mParsedJson;
    private Sku mSkuDetail;

    public Pur(String purchaseJson, String signature) throws JSONException {
        mOriginalJson = purchaseJson;
        mSignature = signature;
        mParsedJson = new JSONObject(mOriginalJson);
    }

    public String getDeveloperPayload() {
        return mParsedJson.optString("developerPayload");
    }

    public String getOrderId() {
        return mParsedJson.optString("orderId");
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getPackageName() {
        return mParsedJson.optString("packageName");
    }

    public int getPurchaseState() {
        // The raw purchase JSON marks a pending purchase with 4.
        int state = mParsedJson.optInt("purchaseState", 1);
        if (state != 4) {
            return Purchase.PurchaseState.PURCHASED;
        }
        return Purchase.PurchaseState.PENDING;
    }

    public long getPurchaseTime() {
        return mParsedJson.optLong("purchaseTime");
    }

    public String getPurchaseToken() {
        // Prefers token and falls back to purchaseToken; if both are absent the result is empty,
        // which consume() rejects.
        return mParsedJson.optString("token", mParsedJson.optString("purchaseToken"));
    }

    public String getSignature() {
        return mSignature;
    }

    public String getSku() {
        return mParsedJson.optString("productId");
    }

    public Sku getSkuDetail() {
        return mSkuDetail;
    }

    public boolean isAcknowledged() {
        // A missing acknowledged key counts as acknowledged, so consume() warns only when the key
        // is present and false.
        return mParsedJson.optBoolean("acknowledged", true);
    }

    public boolean isAutoRenewing() {
        return mParsedJson.optBoolean("autoRenewing");
    }

    public void setSkuDetail(Sku skuDetail) {
        mSkuDetail = skuDetail;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + mOriginalJson;
    }
}
