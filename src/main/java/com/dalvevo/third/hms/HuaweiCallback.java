/*
 * Nested callbacks: a consume result as a boolean, and sign-in, purchase and product queries that
 * each end in a result or a failure message.
 */
package com.dalvevo.third.hms;

import java.util.List;

public interface HuaweiCallback {
    interface ConsumeCallback {
        void onResult(boolean result);
    }

    interface LoginCallback {
        void onSuccess(HuaweiUser user);

        void onFailure(String msg);
    }

    interface PurchaseCallback {
        void onSuccess(List<HuaweiPurchase> purchases);

        void onFailure(String msg);
    }

    interface SkuCallback {
        void onResult(List<HuaweiProductInfo> products);

        void onFailure(String msg);
    }
}
