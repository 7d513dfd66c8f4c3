/*
 * Map values are the facade's Sku type; failure reports just a message.
 */
package com.talnora.sdk.callback;

import com.talnora.googlepay.billing.Sku;

import java.util.Map;

/**
 * Google SKU details keyed by product id.
 */
public interface EfunQuerySkuDetailsCallback {

    void success(Map<String, Sku> skuMap);

    void failed(String msg);
}
