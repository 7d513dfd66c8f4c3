/*
 * Describes a game role with user, server and role id, name and level as fields, an optional
 * logout listener, and a Bundle of extra attributes. The typed setters write every extra value
 * into that Bundle as a String. The party and profession setters put "0" in place of empty ids and
 * "empty" in place of empty names. toString serializes the whole object with the shared Gson
 * instance.
 */
package com.talnora.sdk.entrance.entity;

import android.os.Bundle;
import android.text.TextUtils;

import com.talnora.platform.login.comm.callback.EfunLogoutListener;
import com.dalvevo.util.GsonUtil;

public class EfunRoleEntity {
    private String serverCode;
    private String serverName;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String userId;
    /**
     * Both constructors create this Bundle, so it is never null.
     */
    private Bundle extraInfo;

    private EfunLogoutListener efunLogoutCallBack;

    public EfunRoleEntity(String userId, String serverCode, String serverName, String roleId, String roleName, String roleLevel) {
        this.userId = userId;
        this.serverCode = serverCode;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        extraInfo = new Bundle();
    }

    public EfunRoleEntity(String userId, String serverCode, String serverName,
                          String roleId, String roleName, String roleLevel, EfunLogoutListener efunLogoutListener) {
        this.userId = userId;
        this.serverCode = serverCode;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.efunLogoutCallBack = efunLogoutListener;
        extraInfo = new Bundle();
    }

    /**
     * Merges the given entries, overwriting any keys already present. A null or empty bundle is
     * ignored.
     */
    public void addExtraInfo(Bundle bundle) {
        if (bundle != null && !bundle.isEmpty()) {
            extraInfo.putAll(bundle);
        }
    }

    public EfunLogoutListener getEfunLogoutCallBack() {
        return efunLogoutCallBack;
    }

    /**
     * Returns the live Bundle, so changes the caller makes to it change this role's extras.
     */
    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerCode() {
        return serverCode;
    }

    public String getServerName() {
        return serverName;
    }

    public String getUserId() {
        return userId;
    }

    public String getVipLevel() {
        // Returns null if no VIP level was stored. A non-String value put under this key through
        // addExtraInfo would throw ClassCastException here.
        return (String) extraInfo.get("vipLevel");
    }

    public void setEfunLogoutCallBack(EfunLogoutListener efunLogoutCallBack) {
        this.efunLogoutCallBack = efunLogoutCallBack;
    }

    public void setMoneyNum(int moneyNum) {
        // Stored as text, so 1500 becomes "1500".
        extraInfo.putString("moneyNum", String.valueOf(moneyNum));
    }

    public void setPartyInfo(String partyId, String partyName,
                             String partyMasterId, String partyMasterName) {
        // TextUtils.isEmpty treats null and "" alike. For example, setPartyInfo(null, "", "7",
        // "Ann") stores "0", "empty", "7" and "Ann".
        extraInfo.putString("partyID", TextUtils.isEmpty(partyId) ? "0" : partyId);
        extraInfo.putString("partyName", TextUtils.isEmpty(partyName) ? "empty" : partyName);
        extraInfo.putString("partyMasterID", TextUtils.isEmpty(partyMasterId) ? "0" : partyMasterId);
        extraInfo.putString("partyMasterName", TextUtils.isEmpty(partyMasterName) ? "empty" : partyMasterName);
    }

    public void setPower(String power) {
        extraInfo.putString("power", power);
    }

    public void setProfessionInfo(String professionId, String professionName, int roleGender) {
        // Same defaults as party info. The int gender is stored as its decimal string, so 1
        // becomes "1".
        extraInfo.putString("professionID", TextUtils.isEmpty(professionId) ? "0" : professionId);
        extraInfo.putString("professionName", TextUtils.isEmpty(professionName) ? "empty" : professionName);
        extraInfo.putString("roleGender", String.valueOf(roleGender));
    }

    public void setRoleCreateTime(long roleCreateTime) {
        // Stored as the decimal string of the long, unchanged in value.
        extraInfo.putString("roleCreateTime", String.valueOf(roleCreateTime));
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }
    
    public void setRoleLevelUpTime(long roleLevelUpTime) {
        extraInfo.putString("roleLevelUpTime", String.valueOf(roleLevelUpTime));
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public void setVipLevel(String vipLevel) {
        // Unlike the other extras, null is stored as given, and getVipLevel then returns null.
        extraInfo.putString("vipLevel", vipLevel);
    }

    @Override
    public String toString() {
        return GsonUtil.getGson().toJson(this);
    }
}
