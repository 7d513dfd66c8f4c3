/*
 * Callback reporting whether an age report succeeded, or failed with a message.
 */
package com.dalvevo.jp.pay.callback;

public interface EfunPurchaseReportAgeCallback {
    void onSuccess();

    void onFailed(String msg);
}
