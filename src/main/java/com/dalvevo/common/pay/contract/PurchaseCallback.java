/*
 * Holds two nested callbacks, one for consuming a purchase and one for a check that returns a
 * purchase list; both fail with a message.
 */
package com.dalvevo.common.pay.contract;

import com.dalvevo.third.bean.Purchase;

import java.util.List;

public interface PurchaseCallback {

    interface ConsumeCallback {
        void onSuccess();

        void onFail(String msg);
    }

    interface CheckCallback {
        void onResult(List<Purchase> purchases);

        void onFail(String msg);
    }
}
