package com.talnora.googlepay.billing;

import org.json.JSONException;

/**
 * A Google product's details read from the store's JSON; the same thing as the billing module's
 * com.dalvevo.third.billing.Sku, which serves both.
 */
public class Sku extends com.dalvevo.third.billing.Sku {

    public Sku(String json) throws JSONException {
        super(json);
    }
}
