/*
 * Reports a finished payment with no data, or a failure message.
 */
package com.dalvevo.common.pay.contract;

public interface PayCallBack {
    void onFinish();

    void onFail(String msg);
}
