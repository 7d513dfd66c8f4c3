/*
 * Receives DMM's order id with the raw purchase JSON, or a failure message.
 */
package com.dalvevo.third.dmm.callback;

public interface PayCallback {
    void onPaySuccess(String dmmOrderId, String purchaseJson);

    void onPayFailure(String msg);
}
