/*
 * Callback telling an implementer to either start or cancel a payment.
 */
package com.dalvevo.jp.pay.callback;

public interface EfunPurchaseLimitCallback {
    void startPay();

    void cancelPay();
}
