/*
 * Pairs each ConsumePromoResult with a product id list, the same shape as the check callback.
 */
package com.talnora.sdk.callback;

import com.talnora.googlepay.callback.ConsumePromoCallback;

import java.util.List;

/**
 * Result of a promo order consume.
 */
public interface EfunConsumePromoCallback {

    void onConsumeFinish(ConsumePromoCallback.ConsumePromoResult result, List<String> productIds);
}
