/*
 * Reports the role lifecycle to the channel and to analytics. Each callback copies the role entity
 * into a fresh RoleParams through setRoleEntityToParams. It then passes the params to
 * CnEntrance.updateRoleInfo with an integer code: 0 on login, 1 on "createdRole", 2 on upgrade and
 * 3 on logout. It also records a matching PluginAnalytics call. Custom events branch on the event
 * string, and only "createdRole" reaches the channel.
 */
package com.dalvevo.template.role.impl;

import android.app.Activity;
import android.os.Bundle;

import com.dalvevo.channel.bean.RoleParams;
import com.dalvevo.cn.CnEntrance;
import com.dalvevo.plugin.PluginAnalytics;
import com.dalvevo.template.role.IRole;
import com.dalvevo.template.role.contract.EsdkRoleEntity;
import com.dalvevo.util.LogUtil;

/**
 * @Description: 中国角色管理实现类。向渠道上报角色信息并进行数据统计。
 */
public class CnFunctionRole implements IRole {

    private String TAG = CnFunctionRole.class.getSimpleName();

    /**
     * Does nothing when either argument is null. Extras are read as strings, so keys that were
     * never set give null. Each numeric extra is parsed in its own try, so one missing or bad
     * value does not stop the rest. For example, an unset moneyNum is logged and left off params,
     * while roleCreateTime is still applied.
     */
    private static void setRoleEntityToParams(EsdkRoleEntity esdkRoleEntity, RoleParams params) {
        if (esdkRoleEntity != null && params != null) {
            params.setRoleId(esdkRoleEntity.getRoleId());
            params.setRoleName(esdkRoleEntity.getRoleName());
            params.setRoleLevel(esdkRoleEntity.getRoleLevel());
            params.setServerId(esdkRoleEntity.getServerCode());
            params.setServerName(esdkRoleEntity.getServerName());

            // Built once and reused for every extra lookup below.
            Bundle extraBundle = esdkRoleEntity.getExtraInfo();
            params.setVip(extraBundle.getString("vipLevel"));
            params.setPartyId(extraBundle.getString("partyID"));
            params.setPartyName(extraBundle.getString("partyName"));
            params.setPartyMasterId(extraBundle.getString("partyMasterID"));
            params.setPartyMasterName(extraBundle.getString("partyMasterName"));

            params.setProfessionId(extraBundle.getString("professionID"));
            params.setProfessionName(extraBundle.getString("professionName"));
            params.setPower(extraBundle.getString("power"));
            try {
                // Parsing null, when gender was never set, throws NumberFormatException. The catch
                // absorbs it and gender stays unset on params.
                int roleGender = Integer.parseInt(extraBundle.getString("roleGender"));
                params.setRoleGender(roleGender);
            } catch (Exception e) {
                LogUtil.d("role event set gender error, value is not int type");
            }
            try {
                int moneyNum = Integer.parseInt(extraBundle.getString("moneyNum"));
                params.setMoneyNum(moneyNum);
            } catch (Exception e) {
                LogUtil.d("role event set money error, value is not int type");
            }
            try {
                long roleCreateTime = Long.parseLong(extraBundle.getString("roleCreateTime"));
                params.setRoleCreateTime(roleCreateTime);
            } catch (Exception e) {
                LogUtil.d("role event set role create time error, value is not long type");
            }
            try {
                long roleLevelUpTime = Long.parseLong(extraBundle.getString("roleLevelUpTime"));
                params.setRoleLevelUpTime(roleLevelUpTime);
            } catch (Exception e) {
                LogUtil.d("role event set role levelup time error, value is not long type");
            }
        }
    }


    /**
     * ESDK自定义事件需要掉用此接口。
     */
    @Override
    public void event(Activity activity, EsdkRoleEntity roleInfo, String value) {
        LogUtil.i(TAG, "event: Called!");
        LogUtil.i(TAG, "event: RoleEntity -> " + roleInfo);

        // Params are built before the branch, though only the "createdRole" branch passes them on.
        RoleParams params = new RoleParams();
        setRoleEntityToParams(roleInfo, params);

        // Exact matches are checked first, then the "unlocked" prefix. So "unlocked_12" calls
        // finishLevel with "12", and any unmatched value goes to customEvent unchanged.
        if (value.equals("createdRole")) {
            CnEntrance.updateRoleInfo(activity, 1, params);
            // Reads roleInfo directly, so this branch needs a non-null role.
            PluginAnalytics.getInstance().createRole(roleInfo.getRoleName());

        } else if (value.equals("finishguide")) {
            PluginAnalytics.getInstance().finishGuide();

        } else if (value.startsWith("unlocked")) {
            String levelId = getEventValue(value);
            PluginAnalytics.getInstance().finishLevel(levelId);

        } else {
            PluginAnalytics.getInstance().customEvent(value);
        }

    }

    /**
     * 截取事件字符串值。
     */
    private static String getEventValue(String value) {
        // Returns everything after the first underscore, or an empty string when there is none.
        // For example, "unlocked_3_2" gives "3_2" and "unlocked" gives "".
        String result = "";
        try {
            String symbol = "_";
            int firstIndex = value.indexOf(symbol);
            if (firstIndex >= 0) {
                int realIndex = firstIndex + symbol.length();
                result = value.substring(realIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * ESDK初始化回调，用于渠道的初始化。
     */
    @Override
    public void init(Activity activity) {
        LogUtil.i(TAG, "init: Called!");

    }

    /**
     * ESDK角色登录回调，渠道需要角色信息。
     */
    @Override
    public void login(Activity activity, EsdkRoleEntity roleInfo) {
        LogUtil.i(TAG, "login: Called!");

        RoleParams params = new RoleParams();
        setRoleEntityToParams(roleInfo, params);

        // 进入游戏时调用
        CnEntrance.updateRoleInfo(activity, 0, params);

        // Login is recorded as a custom event named "loginRole" rather than through a dedicated
        // analytics call.
        PluginAnalytics.getInstance().customEvent("loginRole");
    }

    /**
     * ESDK角色登出回调。
     */
    @Override
    public void logout(Activity activity, EsdkRoleEntity roleInfo) {
        LogUtil.i(TAG, "logout: Called!");

        RoleParams params = new RoleParams();
        setRoleEntityToParams(roleInfo, params);
        CnEntrance.updateRoleInfo(activity, 3, params);
        PluginAnalytics.getInstance().logout();
    }

    /**
     * ESDK角色升级回调，渠道需要角色信息。
     */
    @Override
    public void upgrade(Activity activity, EsdkRoleEntity roleInfo) {
        LogUtil.i(TAG, "upgrade: Called!");

        RoleParams params = new RoleParams();
        setRoleEntityToParams(roleInfo, params);
        // Read directly from roleInfo, so upgrade needs a non-null role.
        String levelStr = roleInfo.getRoleLevel();

        CnEntrance.updateRoleInfo(activity, 2, params);

        try {
            // A non-numeric level such as "10a" is logged and skips only this analytics call. The
            // channel update above has already run.
            PluginAnalytics.getInstance().levelup(Integer.parseInt(levelStr));
        } catch (NumberFormatException e) {
            LogUtil.d("role event levelup error, value is not int type");
        }
    }

}
