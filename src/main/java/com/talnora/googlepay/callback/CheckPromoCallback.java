/*
 * Holds only the nested result enum, whose values EfunCheckPromoCallback reports.
 */
package com.talnora.googlepay.callback;

/**
 * Outcomes of a promo order check.
 */
public interface CheckPromoCallback {

    enum CheckPromoResult {
        query_success,
        query_failed,
        no_order
    }
}
