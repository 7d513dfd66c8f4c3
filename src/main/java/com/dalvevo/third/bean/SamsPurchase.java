/*
 * Copies the purchase fields of a SamsPurchaseEntity into its own fields when constructed, and
 * setters can change them afterwards. A null entity leaves every string null and isConsumable
 * false.
 */
package com.dalvevo.third.bean;

import com.dalvevo.third.sams.SamsPurchaseEntity;

public class SamsPurchase {

    /**
     * efun OrderId
     */
    private String efunOrderId;

    /**
     * SAMS OrderId
     */
    private String samsOrderId;

    /**
     * SAMS PurchaseId
     */
    private String purchaseId;

    /**
     * PurchaseTime
     */
    private String purchaseTime;


    /**
     * ProductId
     */
    private String productId;

    /**
     * 是否消耗品
     */
    private boolean isConsumable;


    public SamsPurchase(SamsPurchaseEntity samsPurchaseEntity) {
        // With a null entity nothing is copied, and construction still succeeds.
        if (samsPurchaseEntity != null) {
            this.efunOrderId = samsPurchaseEntity.getEfunOrderId();
            this.samsOrderId = samsPurchaseEntity.getSamsOrderId();
            this.purchaseId = samsPurchaseEntity.getPurchaseId();
            this.purchaseTime = samsPurchaseEntity.getPurchaseTime();
            this.productId = samsPurchaseEntity.getProductId();
            this.isConsumable = samsPurchaseEntity.isConsumable();
        }
    }

    public String getEfunOrderId() {
        return efunOrderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public String getSamsOrderId() {
        return samsOrderId;
    }

    public boolean isConsumable() {
        return isConsumable;
    }

    /**
     * The setter is named setConsumable while the getter is isConsumable; both use the same field.
     */
    public void setConsumable(boolean consumable) {
        isConsumable = consumable;
    }

    public void setEfunOrderId(String efunOrderId) {
        this.efunOrderId = efunOrderId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setSamsOrderId(String samsOrderId) {
        this.samsOrderId = samsOrderId;
    }

    @Override
    public String toString() {
        // isConsumable is left out of this text. For example, only the five strings print, as
        // {efunOrderId='e1', samsOrderId='s1', ...}.
        return "{" +
                "efunOrderId='" + efunOrderId + '\'' +
                ", samsOrderId='" + samsOrderId + '\'' +
                ", purchaseId='" + purchaseId + '\'' +
                ", purchaseTime='" + purchaseTime + '\'' +
                ", productId='" + productId + '\'' +
                '}';
    }
}
