/*
 * Carries the user, server, role, VIP level and remark for EfunSDK.efunCustomerService.
 */
package com.talnora.sdk.entrance.entity;

public final class EfunCustomerServiceEntity extends EfunBaseEntity {

    private static final long serialVersionUID = 1L;
    private String vipLevel;
    private String remark;

    public EfunCustomerServiceEntity(String userId, String serverCode,String serverName,String roleId, String roleName, String roleLevel,String vipLevel,String remark) {
        super(userId,serverCode,roleId,roleName,roleLevel);
        // The base constructor leaves serverName null and fills it from the data center user info.
        // This call then overwrites it with the argument, so a null argument leaves it null
        // instead of the stored value.
        setServerName(serverName);
        this.vipLevel = vipLevel;
        this.remark= remark;
    }

    public String getRemark() {
        return remark;
    }


    public String getVipLevel() {
        return vipLevel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }


    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }
}
