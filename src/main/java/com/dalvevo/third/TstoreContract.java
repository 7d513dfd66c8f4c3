/*
 * Purchase and purchase-query callbacks. Failures carry no detail; a purchase returns one
 * TstorePurchase and a query returns a list.
 */
package com.dalvevo.third;

import com.dalvevo.third.bean.TstorePurchase;

import java.util.List;

/**
 * Callbacks of TstoreProxy (ONE store).
 */
public interface TstoreContract {
    interface Purchase {
        void fail();

        void result(TstorePurchase purchase);
    }

    interface QueryPurchase {
        void fail();

        void result(List<TstorePurchase> purchases);
    }
}
