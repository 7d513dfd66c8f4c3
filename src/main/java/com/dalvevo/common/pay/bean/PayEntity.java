/*
 * Mutable carrier of one purchase's details, passed between screens as a Serializable intent extra
 * under FLAG. Every field is a plain getter and setter pair with no validation. Money and level
 * stay strings, and only type is an int.
 */
package com.dalvevo.common.pay.bean;

import java.io.Serializable;

/**
 * One purchase: who buys (user, server, role), what (product) and the order's signature.
 */
public class PayEntity implements Serializable {

    /** Intent extra key of a PayEntity. */
    public static final String FLAG = "com.dalvevo.common.pay.bean.PayEntity";

    /**
     * Who pays: the user, the game server by code and name, and the role with its level.
     */
    private String userId;
    private String serverCode;
    private String serverName;
    private String roleId;
    private String roleName;
    private String level;
    /**
     * Free text carried along with the order; this class never reads it.
     */
    private String remark;
    /**
     * What is bought: product id, name and description.
     */
    private String productId;
    private String productName;
    private String productDescription;
    /**
     * Price and currency are strings, so no rounding or formatting happens here; for example,
     * "4.99" stays "4.99".
     */
    private String price;
    private String currency;
    /**
     * Timestamp and sign are stored exactly as set; nothing here computes or checks the sign.
     */
    private String timestamp;
    private String sign;
    /**
     * The only non-string field; it stays 0 until setType is called.
     */
    private int type;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
