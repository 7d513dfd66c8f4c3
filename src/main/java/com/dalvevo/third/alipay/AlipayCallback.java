/*
 * Payment callback whose success receives the AlipayResultBean that AlipayApi.pay builds.
 */
package com.dalvevo.third.alipay;

public interface AlipayCallback {
    interface PayCallback {
        void onSuccess(AlipayResultBean result);

        void onFail(String error);
    }
}
