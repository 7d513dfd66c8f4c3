/*
 * Pairs a purchase type with the callback that receives a query's result. Both are fixed when the
 * object is built and read back by getters, and the factories pick the type so callers never pass
 * it directly.
 */
package com.dalvevo.template.pay.contract;

import com.dalvevo.util.GsonUtil;

import java.io.Serializable;

public class EsdkQueryEntity implements Serializable {
    private EsdkPurchaseType mType;
    private EsdkPurchase.QueryCallback mCallback;

    public EsdkQueryEntity(EsdkPurchaseType mType, EsdkPurchase.QueryCallback mCallback) {
        this.mType = mType;
        this.mCallback = mCallback;
    }

    /**
     * send order query entity
     *
     * @param callback callback
     * @return entity
     */
    public static EsdkQueryEntity getOrderQueryEntity(EsdkPurchase.QueryCallback callback) {
        // Uses the same GoogleOrder type as the consume entity's order factory, so order queries
        // and order consumes share one type.
        return new EsdkQueryEntity(EsdkPurchaseType.GoogleOrder, callback);
    }

    /**
     * pre registration query entity
     *
     * @param callback callback
     * @return entity
     */
    public static EsdkQueryEntity getPreRegisterQueryEntity(EsdkPurchase.QueryCallback callback) {
        // Mirrors the consume side's pre-registration factory by tagging the query with
        // PreRegistration.
        return new EsdkQueryEntity(EsdkPurchaseType.PreRegistration, callback);
    }

    public EsdkPurchase.QueryCallback getCallback() {
        return mCallback;
    }

    public String getType() {
        return mType.getType();
    }

    @Override
    public String toString() {
        return GsonUtil.getGson().toJson(this);
    }
}
