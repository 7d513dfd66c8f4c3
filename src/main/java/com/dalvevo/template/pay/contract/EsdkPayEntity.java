package com.dalvevo.template.pay.contract;

import com.dalvevo.util.GsonUtil;

import java.io.Serializable;

/**
 * Payment request for one channel. Only the fields that channel uses are filled; the factories
 * below are the only way to build one.
 */
public class EsdkPayEntity implements Serializable {
    private EsdkPayType type;
    private String productId, remark, productName, productDescription, price, currency;
    private EsdkPurchase.PayCallback callback;

    private EsdkPayEntity(EsdkPayType type, String productId, String remark, String productName, String productDescription, String price, String currency, EsdkPurchase.PayCallback callback) {
        this.type = type;
        this.productId = productId;
        this.remark = remark;
        this.productName = productName;
        this.productDescription = productDescription;
        this.price = price;
        this.currency = currency;
        this.callback = callback;
    }

    /**
     * fee entity
     *
     * @param productId          product id
     * @param remark             order id
     * @param productName        product name
     * @param productDescription product desc
     * @param price              fee v-price
     * @param currency           fee v-currency
     * @param callback           callback
     * @return entity
     */
    public static EsdkPayEntity getChannelPay(String productId, String remark, String productName, String productDescription, String price, String currency, EsdkPurchase.PayCallback callback) {
        return new EsdkPayEntity(EsdkPayType.CHANNEL, productId, remark, productName, productDescription, price, currency, callback);
    }

    public static EsdkPayEntity getDMMPay(String productId, String remark, EsdkPurchase.PayCallback callback) {
        // DMM and Huawei set the unused text fields to empty strings, while Google, Samsung, T
        // store and web use null, so callers must handle both.
        return new EsdkPayEntity(EsdkPayType.DMM, productId, remark, "", "", "", "", callback);
    }

    /**
     * google fee entity
     *
     * @param productId product id
     * @param remark    remark parameters
     * @param price     price
     * @param currency  currency
     * @param callback  callback
     * @return google fee entity
     */
    public static EsdkPayEntity getGooglePay(String productId, String remark, String price, String currency, EsdkPurchase.PayCallback callback) {
        // Name and description are left null; only price and currency go with Google payments.
        return new EsdkPayEntity(EsdkPayType.GOOGLE, productId, remark, null, null, price, currency, callback);
    }

    public static EsdkPayEntity getHmsPay(String productId, String remark,EsdkPurchase.PayCallback callback) {
        return new EsdkPayEntity(EsdkPayType.HUAWEI, productId, remark, "", "", "", "", callback);
    }

    /**
     * sams pay entity
     *
     * @param productId product id
     * @param remark    order id
     * @param price     product price
     * @param currency  product currency
     * @param callback  callback
     * @return sams fee entity
     */
    public static EsdkPayEntity getSamsPay(String productId, String remark, String price, String currency, EsdkPurchase.PayCallback callback) {
        return new EsdkPayEntity(EsdkPayType.SAMS, productId, remark, null, null, price, currency, callback);
    }

    public static EsdkPayEntity getTstorePay(String productId, String remark, String price, String currency, EsdkPurchase.PayCallback callback) {
        // Uses the same fields as the Samsung entity; only the type differs.
        return new EsdkPayEntity(EsdkPayType.TSTORE, productId, remark, null, null, price, currency, callback);
    }

    /**
     * web fee entity<p>
     * no product id
     *
     * @param remark   remark parameters
     * @param callback callback
     * @return fee entity
     */
    public static EsdkPayEntity getWebPay(String remark, EsdkPurchase.PayCallback callback) {
        // A web payment has no product, price or currency, so every getter except getRemark and
        // getCallBack returns null.
        return new EsdkPayEntity(EsdkPayType.WED, null, remark, null, null, null, null, callback);
    }

    public EsdkPurchase.PayCallback getCallBack() {
        return callback;
    }

    public String getCurrency() {
        return currency;
    }

    public String getPrice() {
        return price;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Gives back the integer code from EsdkPayType rather than the enum; throws if the type is
     * null.
     */
    public int getType() {
        return type.getType();
    }

    @Override
    public String toString() {
        // Serialized with Gson, so the callback and any null fields follow the shared Gson
        // settings.
        return GsonUtil.getGson().toJson(this);
    }
}
