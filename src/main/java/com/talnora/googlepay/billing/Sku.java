package com.talnora.googlepay.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Google product's details read from the store's JSON: the billing module's
 * com.dalvevo.third.billing.Sku, with the fields the game reads.
 */
public class Sku extends com.dalvevo.third.billing.Sku {

    private final JSONObject json;

    public Sku(String json) throws JSONException {
        super(json);
        this.json = new JSONObject(json);
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getDescription() {
        return json.optString("description");
    }
}
