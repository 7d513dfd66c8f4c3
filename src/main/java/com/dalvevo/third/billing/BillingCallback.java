/*
 * Four nested listener types. The sku and purchase listeners each end in either fail or result,
 * and only purchase failures carry a code. ConsumeListener reports just the consumed purchase
 * token, and Connection reports either connected or a disconnection with its error text.
 */
package com.dalvevo.third.billing;

import java.util.List;

/**
 * Results of the Play Billing calls that BillingApi reports.
 */
public interface BillingCallback {

    interface SkuListener {
        void fail(String message);

        void result(List<Sku> skuList);
    }

    interface PurListener {
        void fail(String code, String message);

        void result(List<Pur> purchaseList);
    }

    interface ConsumeListener {
        void result(String purchaseToken);
    }

    interface Connection {
        void connected();

        void disConnection(String error);
    }
}
