/*
 * Callbacks for consume, login, purchase and SKU queries. Consume reports a single boolean, while
 * the others separate success from failure, with failures carrying a message.
 */
package com.dalvevo.third;

import com.dalvevo.third.bean.HmsProductInfo;
import com.dalvevo.third.bean.HmsPurchase;
import com.dalvevo.third.bean.HmsUser;

import java.util.List;

/**
 * Callbacks of HmsProxy.
 */
public interface HmsContract {
    interface ConsumeCallback {
        void onResult(boolean result);
    }

    interface LoginCallback {
        void onSuccess(HmsUser user);

        void onFailure(String msg);
    }

    interface PurchaseCallback {
        void onSuccess(List<HmsPurchase> purchases);

        void onFailure(String msg);
    }

    interface SkuCallback {
        /**
         * onResult receives the list of products.
         */
        void onResult(List<HmsProductInfo> products);

        void onFailure(String msg);
    }
}
