/*
 * Holds only the result enum reported by EfunConsumePromoCallback; repeat_consume is separate from
 * consume_failed.
 */
package com.talnora.googlepay.callback;

/**
 * Outcomes of a promo order consume.
 */
public interface ConsumePromoCallback {

    enum ConsumePromoResult {
        consume_success,
        consume_failed,
        repeat_consume,
        no_order
    }
}
