/*
 * One payment callback. Success carries an AlipayResult, and failure carries only an error string.
 */
package com.dalvevo.third;

import com.dalvevo.third.bean.AlipayResult;

/**
 * Callbacks of AlipayProxy.
 */
public interface AlipayContract {
    interface PayCallback {
        void onSuccess(AlipayResult result);

        void onFail(String error);
    }
}
