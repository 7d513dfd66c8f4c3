/*
 * Immutable request: the five user and role strings go to EfunBaseEntity, while this class keeps
 * the promo type and the callback that receives the check result.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.googlepay.bean.PromoType;
import com.talnora.sdk.callback.EfunCheckPromoCallback;

/**
 * Request to check the unclaimed promo orders of a role.
 */
public class EfunCheckPromoOrdersEntity extends EfunBaseEntity {

    private static final long serialVersionUID = 1L;
    private final PromoType promoType;
    private final EfunCheckPromoCallback checkPromoItemCallback;

    /**
     * Superclass fields are set first, as Java requires; each argument is stored as given, with no
     * null checks.
     */
    public EfunCheckPromoOrdersEntity(String userId, String serverCode, String roleId, String roleName, String roleLevel,
                                      PromoType promoType, EfunCheckPromoCallback checkPromoItemCallback) {
        super(userId, serverCode, roleId, roleName, roleLevel);
        this.promoType = promoType;
        this.checkPromoItemCallback = checkPromoItemCallback;
    }

    public PromoType getPromoType() {
        return promoType;
    }

    public EfunCheckPromoCallback getCheckPromoItemCallback() {
        return checkPromoItemCallback;
    }
}
