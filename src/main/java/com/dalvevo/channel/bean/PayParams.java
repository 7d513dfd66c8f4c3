/*
 * A plain mutable bean in which every field, including price and role level, is a String with no
 * parsing or checks, and stays null until its setter runs. CnEntrance.pay fills it from the game's
 * PayEntity. After the order is created, its remark is overwritten with the order id, so the same
 * instance means different things before and after that step.
 */
package com.dalvevo.channel.bean;

/**
 * 结构体：渠道支付参数，ChannelPay 交给渠道支付组件，ChannelProxy.getCommonOrderParams 据此生成下单参数
 */
public class PayParams {

    private String authToken;
    private String userId;
    /**
     * Filled from the PayEntity's server code, not from a field named serverId.
     */
    private String serverId;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String productId;
    /**
     * Kept as text exactly as given, such as "6.00"; no conversion or currency check happens here.
     */
    private String price;
    private String currency;
    /**
     * Starts as the game's remark and is replaced by the created order id before the channel
     * bills. Both the channel and the send-stone step therefore see the order id, not the original
     * remark.
     */
    private String remark;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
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

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Lists every field by name; a null field prints as null.
        return "PayParams{" +
                "authToken='" + authToken + '\'' +
                ", userId='" + userId + '\'' +
                ", serverId='" + serverId + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleLevel='" + roleLevel + '\'' +
                ", productId='" + productId + '\'' +
                ", price='" + price + '\'' +
                ", currency='" + currency + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
