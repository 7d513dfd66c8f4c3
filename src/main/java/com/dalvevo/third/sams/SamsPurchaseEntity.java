/*
 * SamsApi creates it empty and fills it through setters. The constructor passes null to
 * SamsPurchase's constructor.
 */
package com.dalvevo.third.sams;

import com.dalvevo.third.bean.SamsPurchase;

/**
 * A Samsung IAP item that SamsApi hands on; the same values as SamsPurchase.
 */
public class SamsPurchaseEntity extends SamsPurchase {
    public SamsPurchaseEntity() {
        super(null);
    }
}
