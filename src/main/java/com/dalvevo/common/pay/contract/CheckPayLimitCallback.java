/*
 * Has no failure method; every outcome must become either a start or a cancel.
 */
package com.dalvevo.common.pay.contract;

/**
 * Answer of the purchase-limit check: go on with the purchase or drop it.
 */
public interface CheckPayLimitCallback {
    void startPay();

    void cancelPay();
}
