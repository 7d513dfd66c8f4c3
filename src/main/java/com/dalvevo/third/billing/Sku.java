package com.dalvevo.third.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Play Billing sku details JSON, kept as it came.
 */
public class Sku {
    private final String mOriginalJson;
    private final JSONObject mParsedJson;

    public Sku(String skuDetailsJson) throws JSONException {
        mOriginalJson = skuDetailsJson;
        mParsedJson = new JSONObject(mOriginalJson);
    }

    public String getOriginalJson() {
        return mOriginalJson;
    }

    public String getSku() {
        return mParsedJson.optString("productId");
    }

    @Override
    public String toString() {
        return "Sku. Json: " + mOriginalJson;
    }
}
