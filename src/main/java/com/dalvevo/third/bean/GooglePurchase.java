/*
 * Plain holder for a purchase's fields, each set one by one through a setter. Nothing is parsed
 * here, so each getter returns exactly what was last set. Unset values stay null, 0 or false.
 */
package com.dalvevo.third.bean;

public class GooglePurchase {

    /**
     * originalJson and signature are stored apart from the individual fields below; setting one
     * does not update or check the others.
     */
    private String originalJson;

    private String signature;

    /**
     * 订单ID
     */
    private String orderId;

    /**
     * 包名
     */
    private String packageName;

    /**
     * 产品ID
     */
    private String sku;

    /**
     * 订单购买时间戳
     */
    private long purchaseTime;

    /**
     * The state is kept as a String exactly as supplied and is not mapped to any number here.
     */
    private String purchaseState;

    private String developerPayload;

    private String purchaseToken;

    /**
     * Defaults to false until set, unlike Purchase.isAcknowledged, which reads true when its JSON
     * lacks the flag.
     */
    private boolean acknowledged;

    private boolean autoRenewing;

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPurchaseState() {
        return purchaseState;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getSignature() {
        return signature;
    }

    public String getSku() {
        return sku;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOriginalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPurchaseState(String purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
