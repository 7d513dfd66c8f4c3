/*
 * A plain mutable holder that TstoreApi.parse fills. No accessor validates or copies anything.
 * Strings left unset stay null and numbers stay 0, while parse writes "" or 0 for keys missing
 * from the JSON.
 */
package com.dalvevo.third.tstore;

/**
 * A ONE store purchase: its fields and the purchase JSON (origin purchase data) with its signature.
 */
public class TstorePurchaseData {
    /**
     * Parsed from the JSON's developerPayload key, the field where the payload given to
     * launchPurchase is expected.
     */
    private String developerPayload;
    /**
     * The JSON's orderId, or "" when the key is absent.
     */
    private String orderId;
    /**
     * The raw purchase JSON that the other fields were parsed from.
     */
    private String purchaseData;
    private String packageName;
    private String productId;
    /**
     * consume sends only this value to the client.
     */
    private String purchaseId;
    /**
     * The JSON's purchaseToken, or "" when absent.
     */
    private String purchaseToken;
    /**
     * The JSON's purchaseState as an int, 0 when absent.
     */
    private int purchaseState;
    /**
     * The JSON's purchaseTime as a long, 0 when absent.
     */
    private long purchaseTime;
    /**
     * The JSON's recurringState as an int, 0 when absent.
     */
    private int recurringState;
    /**
     * Taken from the second element of the SDK's array and paired with purchaseData.
     */
    private String signature;

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPurchaseData() {
        return purchaseData;
    }

    /**
     * The setter is named setOriginPurchaseData while the getter is getPurchaseData. Both use the
     * same field.
     */
    public void setOriginPurchaseData(String purchaseData) {
        this.purchaseData = purchaseData;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public int getRecurringState() {
        return recurringState;
    }

    public void setRecurringState(int recurringState) {
        this.recurringState = recurringState;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
