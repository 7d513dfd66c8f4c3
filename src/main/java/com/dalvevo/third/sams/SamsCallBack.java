/*
 * Callbacks for SamsApi results. A purchase gives one item or an error message. Consume,
 * owned-list and product-details calls give item lists or a bare failure.
 */
package com.dalvevo.third.sams;

import java.util.List;

public interface SamsCallBack {
    interface Consume {
        void fail();

        void result(List<SamsPurchaseEntity> purchases);
    }

    interface OwnedProduct {
        void fail();

        void result(List<SamsPurchaseEntity> purchases);
    }

    interface ProductsDetails {
        void fail();

        void result(List<SamsPurchaseEntity> purchases);
    }

    interface Purchase {
        void fail(String message);

        void result(SamsPurchaseEntity purchase);
    }
}
