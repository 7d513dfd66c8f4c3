/*
 * Plain view of a store product's details, filled either through setters or by copying from an
 * EsdkSkuDetail. The copy constructor maps title to productName, description to productDesc, the
 * SKU type to priceType, and the two amount fields to microsPrice and originalMicroPrice. Neither
 * constructor sets offerUsedStatus or status, so they keep their defaults of -1 and 0 until a
 * setter runs. No field is validated or derived from another, and the string prices and numeric
 * amounts are kept side by side without cross-checking.
 */
package com.talnora.sdk.entrance.entity;

import com.dalvevo.template.pay.contract.EsdkSkuDetail;

public class EfunProductInfoEntity {
    private String currency;
    private String iconUrl;
    private long microsPrice;
    /**
     * Starts at -1, so an entity whose offer status was never assigned can be told apart from any
     * value set explicitly.
     */
    private int offerUsedStatus = -1;
    private String originalJson;
    private String originalLocalPrice;
    private long originalMicroPrice;
    private String price;
    private String priceType;
    private String productDesc;
    private String productId;
    private String productName;
    /**
     * Defaults to 0, and only setStatus changes it.
     */
    private int status;

    /**
     * Leaves every string null, both long amounts 0, status 0 and offerUsedStatus -1.
     */
    public EfunProductInfoEntity() {
    }

    /**
     * The argument is dereferenced immediately, so null throws a NullPointerException at the first
     * getter call.
     */
    public EfunProductInfoEntity(EsdkSkuDetail esdkSkuDetail) {
        setProductId(esdkSkuDetail.getProductId());
        setProductName(esdkSkuDetail.getTitle());
        setProductDesc(esdkSkuDetail.getDescription());
        // Price and original price are copied as display strings exactly as given, separate from
        // the long amounts set below.
        setPrice(esdkSkuDetail.getPrice());
        setOriginalLocalPrice(esdkSkuDetail.getOriginalPrice());
        setCurrency(esdkSkuDetail.getPriceCurrencyCode());
        setIconUrl(esdkSkuDetail.getIconUrl());
        // The SKU's type value is stored in priceType, not in a field named after type.
        setPriceType(esdkSkuDetail.getType());
        setOriginalJson(esdkSkuDetail.getOriginalJson());
        // Both long amounts are copied as returned by the SKU detail, with no scaling.
        setMicrosPrice(esdkSkuDetail.getPriceAmountMicros());
        setOriginalMicroPrice(esdkSkuDetail.getPriceOriginalAmountMicros());
    }

    public String getCurrency() {
        return this.currency;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public long getMicrosPrice() {
        return this.microsPrice;
    }

    public int getOfferUsedStatus() {
        return this.offerUsedStatus;
    }

    public String getOriginalJson() {
        return this.originalJson;
    }

    public String getOriginalLocalPrice() {
        return this.originalLocalPrice;
    }

    public long getOriginalMicroPrice() {
        return this.originalMicroPrice;
    }

    public String getPrice() {
        return this.price;
    }

    public String getPriceType() {
        return this.priceType;
    }

    public String getProductDesc() {
        return this.productDesc;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getProductName() {
        return this.productName;
    }

    public int getStatus() {
        return this.status;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setMicrosPrice(long microsPrice) {
        this.microsPrice = microsPrice;
    }

    public void setOfferUsedStatus(int offerUsedStatus) {
        this.offerUsedStatus = offerUsedStatus;
    }

    public void setOriginalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    public void setOriginalLocalPrice(String originalLocalPrice) {
        this.originalLocalPrice = originalLocalPrice;
    }

    public void setOriginalMicroPrice(long originalMicroPrice) {
        this.originalMicroPrice = originalMicroPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
