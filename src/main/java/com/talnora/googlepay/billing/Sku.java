/*
 * Adds no members; the JSON goes straight to the superclass constructor, which parses it and may
 * throw.
 */
package com.talnora.googlepay.billing;

import org.json.JSONException;

/**
 * A Google product's details read from the store's JSON: the billing module's
 * com.dalvevo.third.billing.Sku under the facade's name.
 */
public class Sku extends com.dalvevo.third.billing.Sku {

    public Sku(String json) throws JSONException {
        super(json);
    }
}
