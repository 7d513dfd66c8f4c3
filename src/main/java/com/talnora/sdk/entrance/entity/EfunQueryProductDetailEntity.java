/*
 * Describes a product lookup request built on EfunPayEntity, holding a pay type, a list of product
 * ids and one of two callback kinds. Both constructors pass the pay type and ten nulls to the
 * superclass. They copy the caller's ids into a final list owned by this object, and set only the
 * callback matching the overload used.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.callback.EfunQueryProductInfoCallback;
import com.talnora.sdk.callback.EfunQuerySkuDetailsCallback;
import com.talnora.sdk.entrance.constant.EfunPayType;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：查询商品实体类
 */


public class EfunQueryProductDetailEntity extends EfunPayEntity {

    private EfunQuerySkuDetailsCallback callback;
    private EfunQueryProductInfoCallback channelCallback;
    private final List<String> productIds = new ArrayList<String>();

    /**
     * Later changes to the caller's list do not reach this object, and a null list leaves
     * productIds empty. callback stays null on this overload.
     */
    public EfunQueryProductDetailEntity(EfunPayType payType, List<String> productIds, EfunQueryProductInfoCallback channelCallback) {
        super(payType, null,null,null,null,null,null,null,null,null,null);
        this.productIds.clear();
        if (productIds != null) {
            this.productIds.addAll(productIds);
        }
        this.channelCallback = channelCallback;
    }

    /**
     * Same copying rules as the other constructor. Here channelCallback stays null until
     * setChannelCallback is called.
     */
    public EfunQueryProductDetailEntity(EfunPayType payType, List<String> productIds, EfunQuerySkuDetailsCallback callback) {
        super(payType, null,null,null,null,null,null,null,null,null,null);
        this.productIds.clear();
        if (productIds != null) {
            this.productIds.addAll(productIds);
        }
        this.callback = callback;
    }


    public EfunQuerySkuDetailsCallback getCallback() {
        return callback;
    }

    public EfunQueryProductInfoCallback getChannelCallback() {
        return channelCallback;
    }

    /**
     * Returns the internal list itself, so changes made through it alter this request's ids.
     */
    public List<String> getProductIds() {
        return productIds;
    }

    public void setCallback(EfunQuerySkuDetailsCallback callback) {
        this.callback = callback;
    }

    public void setChannelCallback(EfunQueryProductInfoCallback channelCallback) {
        this.channelCallback = channelCallback;
    }
}
