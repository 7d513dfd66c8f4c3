/*
 * Splits a pay request's outcome into a result string or a failure message.
 */
package com.dalvevo.common.pay.contract;

public interface CommonPayCallback {
    /**
     * @param result the server's raw answer
     */
    void onResult(String result);

    void onFail(String msg);
}
