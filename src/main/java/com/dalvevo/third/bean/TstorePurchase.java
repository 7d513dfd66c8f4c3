/*
 * Read-only snapshot of a TstorePurchaseData. The constructor copies eleven values, and the class
 * offers getters but no setters, so the fields keep their constructed values. A null source leaves
 * the strings null and the numbers 0.
 */
package com.dalvevo.third.bean;

import com.dalvevo.third.tstore.TstorePurchaseData;

public class TstorePurchase {

    private String orderId;
    private String developerPayload;
    private String packageName;
    private String productId;
    private long purchaseTime;
    private String purchaseId;
    private String purchaseToken;
    /**
     * The state is stored as the int the source gives, with no mapping applied here.
     */
    private int purchaseState;
    private String signature;
    private int recurringState;
    /**
     * The raw purchase data string comes from the source's getPurchaseData and is returned by this
     * class's getPurchaseData, despite the different field name.
     */
    private String originPurchaseData;

    public TstorePurchase(TstorePurchaseData tstorePurchaseData) {
        // Without source data the object still exists, with empty defaults in every field.
        if(tstorePurchaseData != null){
            this.orderId = tstorePurchaseData.getOrderId();
            this.packageName = tstorePurchaseData.getPackageName();
            this.productId = tstorePurchaseData.getProductId();
            this.purchaseTime = tstorePurchaseData.getPurchaseTime();
            this.developerPayload = tstorePurchaseData.getDeveloperPayload();
            this.purchaseId = tstorePurchaseData.getPurchaseId();
            this.purchaseToken = tstorePurchaseData.getPurchaseToken();
            this.purchaseState = tstorePurchaseData.getPurchaseState();
            this.signature = tstorePurchaseData.getSignature();
            this.recurringState = tstorePurchaseData.getRecurringState();
            this.originPurchaseData = tstorePurchaseData.getPurchaseData();
        }
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseData() {
        return originPurchaseData;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getRecurringState() {
        return recurringState;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        // Prints all eleven values on one line, for example "[OrderId]: o1 [packageName]: p ...",
        // with a null field shown as "null".
        return "[OrderId]: " + this.orderId + " [packageName]: " + this.packageName + " [productId]: " + this.productId +
                " [purchaseTime]: " + this.purchaseTime + " [developerPayload]: " + this.developerPayload +
                " [purchaseId]: " + this.purchaseId + " [purchaseToken]: " + this.purchaseToken + " [purchaseState]: " + this.purchaseState +
                " [signature]: " + this.signature + " [recurringState]: " + this.recurringState +
                " [originPurchaseData]: " + this.originPurchaseData;
    }
}
