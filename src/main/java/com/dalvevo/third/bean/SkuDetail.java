/*
 * Keeps the raw JSON text and one parsed JSONObject, and has every getter read its key fresh from
 * that object. Because optString and optLong are used, a missing key yields an empty string or 0
 * instead of throwing. The two original price getters fall back to the current price when the
 * store sent no original value.
 */
package com.dalvevo.third.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product's details, read on each call from the Play Billing sku details JSON it wraps.
 */
public class SkuDetail {

    private final String mOriginalJson;

    private final JSONObject mParsedJson;

    /**
     * Parsing happens once, here, so malformed text fails at construction with JSONException and
     * no half-built instance ever exists.
     */
    public SkuDetail(String originalJson) throws JSONException {
        mOriginalJson = originalJson;
        mParsedJson = new JSONObject(mOriginalJson);
    }

    public String getDescription() {
        return mParsedJson.optString("description");
    }

    public String getIconUrl() {
        return mParsedJson.optString("iconUrl");
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    /**
     * Falls back to getPrice; for JSON with price "$1.99" and no original_price key, this returns
     * "$1.99".
     */
    public String getOriginalPrice() {
        return mParsedJson.has("original_price") ? mParsedJson.optString("original_price") : getPrice();
    }

    public long getOriginalPriceAmountMicros() {
        // Same fallback in micros: with price_amount_micros 1990000 and no original_price_micros
        // key, this returns 1990000.
        return mParsedJson.has("original_price_micros") ? mParsedJson.optLong("original_price_micros") : getPriceAmountMicros();
    }

    public String getPrice() {
        return mParsedJson.optString("price");
    }

    public long getPriceAmountMicros() {
        // Returns 0 when the key is absent, because optLong has no value to read.
        return mParsedJson.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return mParsedJson.optString("price_currency_code");
    }

    public String getSku() {
        return mParsedJson.optString("productId");
    }

    public String getTitle() {
        return mParsedJson.optString("title");
    }

    public String getType() {
        return mParsedJson.optString("type");
    }

    @Override
    public String toString() {
        return "SkuDetail. Json: " + mOriginalJson;
    }
}
