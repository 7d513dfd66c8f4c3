/*
 * Adds no fields or behaviour; its constructor only passes the JSON to SkuDetail, so it parses and
 * fails the same way.
 */
package com.dalvevo.third.billing;

import com.dalvevo.third.bean.SkuDetail;

import org.json.JSONException;

/**
 * A Play Billing sku details JSON, kept as it came: the billing module's name for SkuDetail.
 */
public class Sku extends SkuDetail {

    public Sku(String skuDetailsJson) throws JSONException {
        super(skuDetailsJson);
    }
}
