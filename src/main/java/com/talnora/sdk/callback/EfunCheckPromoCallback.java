/*
 * Pairs a CheckPromoResult with a product id list; what the list holds for query_failed or
 * no_order is not defined here.
 */
package com.talnora.sdk.callback;

import com.talnora.googlepay.callback.CheckPromoCallback;

import java.util.List;

/**
 * Result of a promo order check: the unclaimed product ids when there are any.
 */
public interface EfunCheckPromoCallback {

    void onCheckFinish(CheckPromoCallback.CheckPromoResult result, List<String> productIds);
}
