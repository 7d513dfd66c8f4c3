package com.dalvevo.third.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads every purchase field from the parsed JSON on each call. Only the sku detail, which
 * supplies the price getters, is set separately.
 */
public class Purchase {

    private final String mOriginalJson;

    private final String mSignature;

    private final JSONObject mParsedJson;


    // skuDetail
    private SkuDetail mSkuDetail;


    /**
     * Throws JSONException if originalJson is not a JSON object, so no instance exists for
     * malformed data.
     */
    public Purchase(String originalJson, String signature) throws JSONException {

        mOriginalJson = originalJson;
        mSignature = signature;
        mParsedJson = new JSONObject(mOriginalJson);
    }

    public String getDeveloperPayload() {
        // optString returns "" when the key is missing, never null.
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


    public String getPrice() {
        return mSkuDetail == null ? "" : mSkuDetail.getPrice();
    }

    /**
     * @return The price in micro-units (1/1,000,000 of a currency unit),
     * e.g. "6990000" for 6.99, or an empty string when no sku detail is set.
     */
    public String getPriceAmountMicros() {
        return mSkuDetail == null ? "" : String.valueOf(mSkuDetail.getPriceAmountMicros());
    }

    public String getPriceCurrencyCode() {
        return mSkuDetail == null ? "" : mSkuDetail.getPriceCurrencyCode();
    }

    public int getPurchaseState() {
        // Collapses the raw state to two values: 4 gives 2, and anything else gives 1, including a
        // missing key (default 1) or 0.
        int state = mParsedJson.optInt("purchaseState", 1);
        return state != 4 ? 1 : 2;
    }

    public long getPurchaseTime() {
        // A missing purchaseTime gives 0.
        return mParsedJson.optLong("purchaseTime");
    }

    /*
        getPurchaseToken
        return optString("token", optString("purchaseToken"))
     */
    public String getPurchaseToken() {
        // Returns "" when neither key is present.
        return mParsedJson.optString("token", mParsedJson.optString("purchaseToken"));
    }

    public String getSignature() {
        return mSignature;
    }

    public String getSku() {
        return mParsedJson.optString("productId");
    }

    public SkuDetail getSkuDetail() {
        return mSkuDetail;
    }

    // treated as acknowledged when the flag is missing
    public boolean isAcknowledged() {
        return mParsedJson.optBoolean("acknowledged", true);
    }

    // defaults to false
    public boolean isAutoRenewing() {
        return mParsedJson.optBoolean("autoRenewing");
    }


    /**
     * Until this is set, the price getters return "".
     */
    public void setSkuDetail(SkuDetail skuDetail) {
        this.mSkuDetail = skuDetail;
    }

    @Override
    public String toString() {
        return "Purchase. Json: " + mOriginalJson;
    }
}
