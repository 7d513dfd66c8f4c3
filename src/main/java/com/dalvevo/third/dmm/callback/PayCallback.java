package com.dalvevo.third.dmm.callback;

public interface PayCallback {
    void onPaySuccess(String purchaseJson, String signature);

    void onPayFailure(String msg);
}
