/*
 * Callbacks for SKU queries, purchases and consumption. A purchase failure carries a code and a
 * message, and an SKU failure only a message. Consume has no failure method; it only returns the
 * purchase token.
 */
package com.dalvevo.third;

import com.dalvevo.third.bean.Purchase;
import com.dalvevo.third.bean.SkuDetail;

import java.util.List;

/**
 * Callback interfaces exposed to callers so they never depend on the billing module's own
 * callback types in BillingCallback.
 */
public interface BillingContract {

    interface SkuCallback {
        void fail(String message);

        void result(List<SkuDetail> skuDetails);
    }

    interface PurchaseCallback {
        void fail(String code, String message);

        void result(List<Purchase> purchases);
    }

    interface ConsumeCallback {
        void result(String purchaseToken);
    }
}
