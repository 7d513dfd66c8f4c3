/*
 * Immutable consume request: the user and role strings go to EfunBaseEntity, and this class keeps
 * the promo type, the single product id to consume, the game's remark and the result callback.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.googlepay.bean.PromoType;
import com.talnora.sdk.callback.EfunConsumePromoCallback;

/**
 * Request to consume the promo order of a role for one product id, with the game's remark.
 */
public class EfunConsumePromoOrdersEntity extends EfunBaseEntity {

    private static final long serialVersionUID = 1L;
    private final PromoType promoType;
    private final EfunConsumePromoCallback consumePromoItemCallback;
    private final String productId;
    private final String remark;

    /**
     * productId and remark are adjacent String parameters, so swapped arguments compile without
     * error; every value is stored unchecked.
     */
    public EfunConsumePromoOrdersEntity(String userId, String serverCode, String roleId, String roleName, String roleLevel,
                                        PromoType promoType, String productId, String remark, EfunConsumePromoCallback consumePromoItemCallback) {
        super(userId, serverCode, roleId, roleName, roleLevel);
        this.promoType = promoType;
        this.productId = productId;
        this.remark = remark;
        this.consumePromoItemCallback = consumePromoItemCallback;
    }

    public PromoType getPromoType() {
        return promoType;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Returned exactly as passed, null included.
     */
    public String getRemark() {
        return remark;
    }

    public EfunConsumePromoCallback getConsumePromoItemCallback() {
        return consumePromoItemCallback;
    }
}
