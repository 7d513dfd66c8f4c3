/*
 * Mutable carrier of a game role's report data: the kind of event (dataType, one of the ROLE_*
 * codes), the role and server identity, VIP level, profession, power, party, money, gender and two
 * timestamps. Callers create it with the no-arg constructor and fill it through setters. The
 * profession, power and party text fields start with defaults ("0" or "无"), so they are only null
 * if a caller sets them to null. The role id, name, level, server and vip fields have no defaults
 * and stay null until set. toString writes a JSON object of only part of this data.
 */
package com.dalvevo.channel.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结构体：上报角色参数
 *
 */
public class RoleParams {

    /**
     * 角色信息上报类型
     * 0-登录上报数据，1-创建上报数据，2-升级上报数据，3-登出上报数据
     */
    public static final int ROLE_LOGIN = 0;
    public static final int ROLE_CREATE = 1;
    public static final int ROLE_UPLEVEL = 2;
    public static final int ROLE_LOGOUT = 3;
    /**
     * Codes 4 through 8 extend the four types listed in the comment above. setDataType accepts any
     * int, so nothing forces dataType to be one of these constants.
     */
    public static final int ROLE_SELECT_SERVER = 4;
    public static final int ROLE_VIP_UPLEVEL = 5;
    public static final int ROLE_ENTER_COPY = 6;
    public static final int ROLE_EXIT_COPY = 7;
    public static final int ROLE_EXIT_GAME = 8;

    /** 数据类型*/
    private int dataType;
    /** 角色ID*/
    private String roleId;
    /** 角色名称*/
    private String roleName;
    /** 角色等级*/
    private String roleLevel;
    /** 游服ID*/
    private String serverId;
    /** 游服名称*/
    private String serverName;
    /** 角色vip等级*/
    private String vip;
    /** 角色职业id*/
    private String professionId = "0";
    /** 角色职业名称*/
    private String professionName = "无";
    /** 角色战力*/
    private String power = "0";
    /** 帮派id*/
    private String partyId = "0";
    /** 帮派名称*/
    private String partyName = "无";
    /** 帮主id*/
    private String partyMasterId = "0";
    /** 帮主名称*/
    private String partyMasterName = "无";
    /** 金币数*/
    private int moneyNum;
    /** 升级时间*/
    private long roleLevelUpTime;
    /** 角色创建时间*/
    private long roleCreateTime;
    /** 角色性别*/
    private int roleGender;

    /**
     * Leaves dataType at 0, which equals ROLE_LOGIN, and all numeric fields at 0. An object
     * reported without calling setDataType therefore reads as a login report.
     */
    public RoleParams() {
    }

    public int getDataType() {
        return dataType;
    }

    public int getMoneyNum() {
        return moneyNum;
    }

    public String getPartyId() {
        return partyId;
    }

    public String getPartyMasterId() {
        return partyMasterId;
    }

    public String getPartyMasterName() {
        return partyMasterName;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getPower() {
        return power;
    }

    public String getProfessionId() {
        return professionId;
    }

    public String getProfessionName() {
        return professionName;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public int getRoleGender() {
        return roleGender;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public long getRoleLevelUpTime() {
        return roleLevelUpTime;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getVip() {
        return vip;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setMoneyNum(int moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setPartyMasterId(String partyMasterId) {
        this.partyMasterId = partyMasterId;
    }

    public void setPartyMasterName(String partyMasterName) {
        this.partyMasterName = partyMasterName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setRoleGender(int roleGender) {
        this.roleGender = roleGender;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleLevelUpTime(long roleLevelUpTime) {
        this.roleLevelUpTime = roleLevelUpTime;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }


    /**
     * The JSON covers only dataType, role id, name and level, server id and name, create time and
     * vip. Profession, power, party, money, gender and level-up time are left out.
     */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("dataType", dataType);
            // On Android, JSONObject.put with a null value removes the key, so an unset roleId,
            // roleName, roleLevel, serverId, serverName or vip is absent from the output rather
            // than written as null.
            json.put("roleId", roleId);
            json.put("roleName", roleName);
            json.put("roleLevel", roleLevel);
            // The key is spelled serverID with a capital ID, unlike the field name, and readers of
            // this JSON must use that spelling.
            json.put("serverID", serverId);
            json.put("serverName", serverName);
            json.put("roleCreateTime", roleCreateTime);
            json.put("vip", vip);

        } catch (JSONException e) {
            // If a put throws, the stack trace is printed and the keys added before it are still
            // returned in the string.
            e.printStackTrace();
        }
        return json.toString();
    }

}
