/*
 * Samsung IAP callbacks. Consume, owned products and product details each return a purchase list
 * or fail with no details; a purchase returns one SamsPurchase or fails with a message.
 */
package com.dalvevo.third;

import com.dalvevo.third.bean.SamsPurchase;

import java.util.List;

/**
 * Callbacks of SamsProxy (Samsung IAP).
 */
public interface SamsContract {
    interface Consume {
        void fail();

        void result(List<SamsPurchase> purchases);
    }

    interface OwnedProduct {
        void fail();

        void result(List<SamsPurchase> purchases);
    }

    /**
     * Product details also arrive as SamsPurchase objects.
     */
    interface ProductsDetails {
        void fail();

        void result(List<SamsPurchase> purchases);
    }

    interface Purchase {
        void fail(String message);

        void result(SamsPurchase purchase);
    }
}
