/*
 * Plain holder for four strings of a purchase: developer payload, purchase data, its signature and
 * a token. They are set and read with no parsing or validation.
 */
package com.dalvevo.third.bean;

public class HmsPurchase {

    private String developerPayload;

    /**
     * 商品订单信息
     */
    private String purchase;

    /**
     * 签名
     */
    private String sign;

    /**
     * 支付令牌
     */
    private String token;

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getPurchase() {
        return purchase;
    }

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }

    public void setPurchase(String purchase) {
        this.purchase = purchase;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
