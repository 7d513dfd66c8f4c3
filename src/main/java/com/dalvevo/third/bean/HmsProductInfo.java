/*
 * Getter and setter pairs over price and status values for one product, with no checks or derived
 * values. HmsApi.querySkuDetails fills the HuaweiProductInfo subclass one setter per JSON key of
 * the same name. Because it reads with optString, optLong and optInt, a key missing from the
 * store's answer arrives here as an empty string or 0 rather than null.
 */
package com.dalvevo.third.bean;

/**
 * A Huawei IAP product, as HmsProxy.querySkuDetails hands it on.
 */
public class HmsProductInfo {
    private String currency;
    private String productId;
    /**
     * A long in micro units, while price holds the store's display text; a price shown as 6.99
     * arrives here as 6990000.
     */
    private long microsPrice;
    private String price;
    private String productDesc;
    private String productName;
    /**
     * The three int fields stay 0 until set, so 0 cannot be told apart from a key the store left
     * out.
     */
    private int status;
    /**
     * Holds the same 0, 1 or 2 codes that HmsApi.pay parses from its priceType argument.
     */
    private int priceType;
    private int offerUsedStatus;
    /**
     * Like microsPrice, this is in micro units and pairs with the display text in
     * originalLocalPrice.
     */
    private long originalMicroPrice;
    private String originalLocalPrice;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public long getMicrosPrice() {
        return microsPrice;
    }

    public void setMicrosPrice(long microsPrice) {
        this.microsPrice = microsPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getOfferUsedStatus() {
        return offerUsedStatus;
    }

    public void setOfferUsedStatus(int offerUsedStatus) {
        this.offerUsedStatus = offerUsedStatus;
    }

    public long getOriginalMicroPrice() {
        return originalMicroPrice;
    }

    public void setOriginalMicroPrice(long originalMicroPrice) {
        this.originalMicroPrice = originalMicroPrice;
    }

    public String getOriginalLocalPrice() {
        return originalLocalPrice;
    }

    public void setOriginalLocalPrice(String originalLocalPrice) {
        this.originalLocalPrice = originalLocalPrice;
    }
}
