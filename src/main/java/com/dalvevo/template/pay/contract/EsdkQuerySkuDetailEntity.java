/*
 * Carries a list of product ids to look up, the pay type to look them up with, and the callback
 * for the result. Only the static factories can build it, and the two-argument factory defaults
 * the pay type to GOOGLE.
 */
package com.dalvevo.template.pay.contract;

import java.io.Serializable;
import java.util.List;

public class EsdkQuerySkuDetailEntity implements Serializable {
    /**
     * The list reference is stored as given, so later changes the caller makes to that list show
     * through getList.
     */
    private List<String> mList;
    private EsdkPurchase.QuerySkuDetailsCallback mCallback;
    private EsdkPayType type;

    private EsdkQuerySkuDetailEntity(List<String> mList, EsdkPayType type, EsdkPurchase.QuerySkuDetailsCallback mCallback) {
        this.mList = mList;
        this.mCallback = mCallback;
        this.type = type;
    }

    private EsdkQuerySkuDetailEntity(List<String> mList, EsdkPurchase.QuerySkuDetailsCallback mCallback) {
        // Delegates to the full constructor with GOOGLE, so callers that name no pay type get the
        // GOOGLE pay type.
        this(mList, EsdkPayType.GOOGLE, mCallback);
    }

    public static EsdkQuerySkuDetailEntity getQuerySkuDetailEntity(List<String> list, EsdkPayType type,
                                                                   EsdkPurchase.QuerySkuDetailsCallback callback) {
        return new EsdkQuerySkuDetailEntity(list, type, callback);
    }

    public static EsdkQuerySkuDetailEntity getQuerySkuDetailEntity(List<String> list,
                                                                   EsdkPurchase.QuerySkuDetailsCallback callback) {
        return new EsdkQuerySkuDetailEntity(list, callback);
    }

    public EsdkPurchase.QuerySkuDetailsCallback getCallback() {
        return mCallback;
    }

    public List<String> getList() {
        return mList;
    }

    /**
     * Returns the pay type's code as an int, unlike the String types returned by the query and
     * consume entities.
     */
    public int getType() {
        return type.getType();
    }

}
