package com.talnora.sdk.entrance.entity;

import com.talnora.googlepay.bean.PromoType;
import com.talnora.sdk.callback.EfunConsumePromoCallback;

/**
 * Request to consume the promo orders of a role; the product id and remark are not given, so
 * the consume takes the role's orders of that kind.
 */
public class EfunConsumePromoOrdersEntity extends EfunBaseEntity {

    private static final long serialVersionUID = 1L;
    private final PromoType promoType;
    private final EfunConsumePromoCallback consumePromoItemCallback;
    private String productId;
    private String remark;

    public EfunConsumePromoOrdersEntity(String userId, String serverCode, String roleId, String roleName, String roleLevel,
                                        PromoType promoType, EfunConsumePromoCallback consumePromoItemCallback) {
        super(userId, serverCode, roleId, roleName, roleLevel);
        this.promoType = promoType;
        this.consumePromoItemCallback = consumePromoItemCallback;
    }

    public PromoType getPromoType() {
        return promoType;
    }

    public String getProductId() {
        return productId;
    }

    public String getRemark() {
        return remark;
    }

    public EfunConsumePromoCallback getConsumePromoItemCallback() {
        return consumePromoItemCallback;
    }
}
