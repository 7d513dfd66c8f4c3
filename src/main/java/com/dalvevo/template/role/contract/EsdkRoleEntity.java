/*
 * Holds one game role's server and role identity in five string fields, plus a map of optional
 * extras. Callers fill the extras through addExtraInfo or the typed setters and read them back as
 * a Bundle through getExtraInfo. Most typed setters store their values as strings, so numbers such
 * as money or timestamps come back as strings and consumers parse them again. The class is
 * Serializable and renders itself as JSON in toString.
 */
package com.dalvevo.template.role.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.dalvevo.util.GsonUtil;

import java.io.Serializable;

/**
 * @Description: ESDK的角色。
 */
public class EsdkRoleEntity implements Serializable {

    private String serverCode;//服务器编码
    private String serverName;//服务器名称
    private String roleId;//角色Id
    private String roleName;//角色名称
    private String roleLevel;//角色等级
    /**
     * Extras keyed by name. A put with an existing key replaces the earlier value, so the last
     * writer wins.
     */
    private ArrayMap<String, Object> extraInfo;

    /**
     * 构造方法，必填参数如下。
     * @param serverCode 服务器编码
     * @param serverName 服务器名称
     * @param roleId 角色Id
     * @param roleName 角色名称
     * @param roleLevel 角色等级
     */
    public EsdkRoleEntity(String serverCode, String serverName, String roleId, String roleName, String roleLevel) {
        this.serverCode = serverCode;
        this.serverName = serverName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;

        // Creating the map here means every setter and getExtraInfo can use it without a null
        // check.
        this.extraInfo = new ArrayMap<>();
    }

    /**
     * 添加进行额外信息，当渠道要求为必填时，应添加该类参数。
     * @param extraBundle 额外参数包。
     */
    public void addExtraInfo(Bundle extraBundle) {
        // A null or empty bundle adds nothing. Bundle keys overwrite extras of the same name, so a
        // "vipLevel" entry here replaces one set by setVipLevel.
        if (extraBundle != null && !extraBundle.isEmpty()) {
            for (String key : extraBundle.keySet()) {
                extraInfo.put(key, extraBundle.get(key));
            }
        }
    }


    /**
     * 获取额外参数包，当单独调用扩展参数时，需要调用此方法。
     */
    public Bundle getExtraInfo() {
        // Always returns a new bundle, which is empty when there are no extras, so callers can
        // call getString on it without a null check.
        Bundle extraBundle = new Bundle();
        if (!extraInfo.isEmpty()) {
            for (String key : extraInfo.keySet()) {
                Object value = extraInfo.get(key);
                // Only Long, Double, Float, Integer and String values are copied. Any other type,
                // or a null value, is left out, so a key stored with null reads back as absent.
                if (value instanceof Long) {
                    extraBundle.putLong(key, (long) value);
                } else if (value instanceof Double) {
                    extraBundle.putDouble(key, (double) value);
                } else if (value instanceof Float) {
                    extraBundle.putFloat(key, (float) value);
                } else if (value instanceof Integer) {
                    extraBundle.putInt(key, (int) value);
                } else if (value instanceof String) {
                    extraBundle.putString(key, (String) value);
                }
            }
        }

        return extraBundle;
    }

    /* ---------------------- 角色信息（get） ---------------------- */

    /**
     * 获取服务器编码。
     */
    public String getServerCode() {
        return serverCode;
    }

    /**
     * 获取服务器名称。
     */
    public String getServerName() {
        return serverName;
    }

    /**
     * 获取角色ID。
     */
    public String getRoleId() {
        return roleId;
    }

    /**
     * 获取角色名称。
     */
    public String getRoleName() {
        return roleName;
    }

    /**
     * 获取角色等级。
     */
    public String getRoleLevel() {
        return roleLevel;
    }

    /**
     * 获取贵族等级。
     */
    public String getVipLevel() {
        // Returns null when no VIP level was set. The cast needs the "vipLevel" entry to be a
        // String, which setVipLevel ensures; a non-string value stored through addExtraInfo would
        // throw ClassCastException.
        return (String) extraInfo.get("vipLevel");
    }


    /* ---------------------- 角色信息（set） ---------------------- */

    /**
     * 设置服务器编码。
     * @param serverCode 服务器编码。
     */
    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }

    /**
     * 设置服务器名称。
     * @param serverName 服务器名称。
     */
    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
    /**
     * 设置角色ID。
     * @param roleId 角色ID。
     */
    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    /**
     * 设置角色名称。
     * @param roleName 角色名称。
     */
    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * 设置角色等级。
     * @param roleLevel 角色等级。
     */
    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    /**
     * 设置VIP等级。
     * @param vipLevel 角色所处VIP等级。
     */
    public void setVipLevel(String vipLevel) {
        extraInfo.put("vipLevel", vipLevel);
    }

    /**
     * 设置职业信息。
     * @param professionId 角色职业ID。
     * @param professionName 角色职业名称。
     * @param roleGender 角色性别。
     */
    public void setProfessionInfo(String professionId, String professionName, int roleGender) {
        // Null or empty ids become "0" and null or empty names become "empty", so these keys
        // always hold strings. Gender is stored as its decimal text, e.g. 2 becomes "2".
        extraInfo.put("professionID", TextUtils.isEmpty(professionId) ? "0" : professionId);
        extraInfo.put("professionName", TextUtils.isEmpty(professionName) ? "empty" : professionName);
        extraInfo.put("roleGender", roleGender + "");
    }

    /**
     * 设置角色战斗力。
     * @param power 角色战斗力。
     */
    public void setPower(String power) {
        extraInfo.put("power", power);
    }

    /**
     * 设置角色拥有货币数量。
     * @param moneyNum 角色拥有货币数量。
     */
    public void setMoneyNum(int moneyNum) {
        // Stored as text, e.g. 1500 becomes "1500", so getExtraInfo emits it through putString
        // rather than putInt.
        extraInfo.put("moneyNum", moneyNum + "");
    }

    /**
     * 设置角色创建时间戳。
     * @param createTime 时间戳。
     */
    public void setRoleCreateTime(long createTime) {
        // The long is kept as its decimal string, and readers must parse it back to a number.
        extraInfo.put("roleCreateTime", createTime + "");
    }

    /**
     * 设置角色当前等级提升时间戳。
     * @param levelUpTime 角色当前等级提升时间戳。
     */
    public void setRoleLevelUpTime(long levelUpTime) {
        extraInfo.put("roleLevelUpTime", levelUpTime + "");
    }


    /**
     * 设置公会信息。
     * @param partyId 角色所处公会ID。
     * @param partyName 角色所处公会名称。
     * @param partyMasterId 角色所处公会会长ID。
     * @param partyMasterName 角色所处公会会长名称。
     */
    public void setPartyInfo(String partyId, String partyName, String partyMasterId, String partyMasterName) {
        // Uses the same defaults as the profession info: "0" for missing ids and "empty" for
        // missing names.
        extraInfo.put("partyID", TextUtils.isEmpty(partyId) ? "0" : partyId);
        extraInfo.put("partyName", TextUtils.isEmpty(partyName) ? "empty" : partyName);
        extraInfo.put("partyMasterID", TextUtils.isEmpty(partyMasterId) ? "0" : partyMasterId);
        extraInfo.put("partyMasterName", TextUtils.isEmpty(partyMasterName) ? "empty" : partyMasterName);
    }

    @Override
    public String toString() {
        // Serializes the fields through the shared Gson instance, including the extras map.
        return GsonUtil.getGson().toJson(this);
    }
}
