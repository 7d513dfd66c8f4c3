/*
 * Holds one consume request: a purchase type, a product id, remark text and the callback to
 * notify. All four are fixed at construction and read back through getters. The two factories
 * choose the type for the caller, and toString renders the object as JSON through the shared Gson
 * instance.
 */
package com.dalvevo.template.pay.contract;

import com.dalvevo.util.GsonUtil;

import java.io.Serializable;

public class EsdkConsumeEntity implements Serializable {
    private EsdkPurchaseType mType;
    private String mProductId;
    private String mRemark;
    private EsdkPurchase.ConsumeCallback mCallback;

    public EsdkConsumeEntity(EsdkPurchaseType mType, String mProductId, String mRemark, EsdkPurchase.ConsumeCallback mCallback) {
        this.mType = mType;
        this.mProductId = mProductId;
        this.mRemark = mRemark;
        this.mCallback = mCallback;
    }

    /**
     * send order consume entity
     *
     * @param productId product id
     * @param remark    remark info
     * @param callback  callback
     * @return entity
     */
    public static EsdkConsumeEntity getOrderConsumeEntity(String productId, String remark, EsdkPurchase.ConsumeCallback callback) {
        // Tags the request with the GoogleOrder purchase type and stores the remark exactly as
        // given, so a null remark stays null.
        return new EsdkConsumeEntity(EsdkPurchaseType.GoogleOrder, productId, remark, callback);
    }

    /**
     * pre registration consume entity
     *
     * @param productId product id
     * @param callback  callback
     * @return entity
     */
    public static EsdkConsumeEntity getPreRegisterConsumeEntity(String productId, EsdkPurchase.ConsumeCallback callback) {
        // Pre-registration consumes take no remark, so an empty string is stored instead of null,
        // and getRemark never returns null for entities built here.
        return new EsdkConsumeEntity(EsdkPurchaseType.PreRegistration, productId, "", callback);
    }

    public EsdkPurchase.ConsumeCallback getCallback() {
        return mCallback;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getRemark() {
        return mRemark;
    }

    /**
     * Delegates to the purchase type's own getType, so the string is whatever that type defines
     * rather than being built here.
     */
    public String getType() {
        return mType.getType();
    }

    @Override
    public String toString() {
        // Serializes the object's fields reflectively with Gson, so any field added to this class
        // also shows up in this output.
        return GsonUtil.getGson().toJson(this);
    }
}
