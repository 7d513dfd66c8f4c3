/*
 * Callbacks for TstoreApi results: one purchase for purchase and consume, a list for the query,
 * and a bare failure otherwise.
 */
package com.dalvevo.third.tstore;

import java.util.List;

public interface TstoreCallback {
    interface Purchase {
        void fail();

        void result(TstorePurchaseData purchase);
    }

    interface QueryPurchase {
        void fail();

        void result(List<TstorePurchaseData> purchases);
    }
}
