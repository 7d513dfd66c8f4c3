/*
 * Callback with five outcomes: three age-binding cases, success, and failure with a message.
 */
package com.dalvevo.jp.pay.callback;

public interface JpPurchaseLimitQueryCallback {
    void bindAge();
    void canNotRebindAge();
    void rebindAge();
    void onSuccess();
    void onFailed(String msg);
}
