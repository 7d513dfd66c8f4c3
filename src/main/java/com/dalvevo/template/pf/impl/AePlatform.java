/*
 * Builds the entity that AeEntrance needs from the stored login data, the current role and app
 * configuration, then starts the platform with it. create reads the login info, then the login
 * result, then the role info. It stops with a warning at the first one that is null, so the
 * platform starts only after both login and role login have finished. pause, resume and destroy
 * pass straight through to AeEntrance, while module only logs.
 */
package com.dalvevo.template.pf.impl;

import android.app.Activity;

import com.dalvevo.ae.AeEntrance;
import com.dalvevo.ae.pf.entrance.AePlatformEntity;
import com.dalvevo.common.pf.PlatformCallback;
import com.dalvevo.template.account.AccountTemplate;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.account.contract.EsdkLoginResult;
import com.dalvevo.template.pf.EsdkPlatformModule;
import com.dalvevo.template.pf.IPlatform;
import com.dalvevo.template.role.RoleTemplate;
import com.dalvevo.template.role.contract.EsdkRoleEntity;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

public class AePlatform implements IPlatform {

    private static final String TAG = AePlatform.class.getSimpleName();

    @Override
    public void create(Activity activity) {
        LogUtil.i(TAG, "create: Called!");
        AePlatformEntity platformEntity = new AePlatformEntity();

        // Each null check returns before startPlatform and leaves the partly filled entity unused;
        // nothing is reported to the caller, only a warning in the log.
        EsdkLoginAuthEntity esdkLoginAuthEntity = AccountTemplate.getInstance().getLoginInfo(activity);
        if (esdkLoginAuthEntity == null) {
            LogUtil.w(TAG, "create: finish login step before create platform!");
            return;
        }
        platformEntity.setUid(esdkLoginAuthEntity.getUserId());
        platformEntity.setSign(esdkLoginAuthEntity.getSign());
        platformEntity.setTimestamp(esdkLoginAuthEntity.getTimestamp());

        EsdkLoginResult esdkLoginResult = AccountTemplate.getInstance().getLoginResult(activity);
        if (esdkLoginResult == null) {
            LogUtil.w(TAG, "create: finish login step before create platform!");
            return;
        }
        platformEntity.setLoginType(esdkLoginResult.getLoginType());

        EsdkRoleEntity esdkRoleEntity = RoleTemplate.getInstance().getRoleInfo(activity);
        if (esdkRoleEntity == null) {
            LogUtil.w(TAG, "create: finish role login step before create platform!");
            return;
        }
        platformEntity.setServerCode(esdkRoleEntity.getServerCode());
        platformEntity.setRoleId(esdkRoleEntity.getRoleId());
        // The credit id gets the same value as the role id, read back from the entity just filled.
        platformEntity.setCreditId(platformEntity.getRoleId());
        platformEntity.setRoleName(esdkRoleEntity.getRoleName());
        platformEntity.setEfunLevel(esdkRoleEntity.getRoleLevel());
        platformEntity.setAppKey(ConfigUtil.getAppkey(activity));

        // Area comes from the configured platform value, while platform type comes from a separate
        // app platform value.
        platformEntity.setArea(ConfigUtil.getPlatform(activity));
        // The pay origin is a fixed literal, not a config value.
        platformEntity.setPayFrom("efun");
        platformEntity.setPlatformType(ConfigUtil.getAppPlatform(activity));
        platformEntity.setGameCode(ConfigUtil.getGameCode(activity));
        platformEntity.setLanguage(ConfigUtil.getSdkLanguage(activity));

        // Only the exact, case-sensitive value Y under isRight sets setIconRight to true; a
        // missing key falls back to N and so to false.
        String bottomSide = esdkRoleEntity.getExtraInfo().getString("isRight", "N");
        if (bottomSide.equals("Y")) {
            platformEntity.setIconRight(true);
        } else {
            platformEntity.setIconRight(false);
        }

        // Reached only when login info, login result and role info were all present, so every
        // field above has been set.
        AeEntrance.startPlatform(activity, platformEntity);
    }

    @Override
    public void destroy(Activity activity) {
        LogUtil.i(TAG, "destroy: Called!");
        AeEntrance.destroyPlatform(activity);
    }

    @Override
    public void module(Activity activity, EsdkPlatformModule module, PlatformCallback.ModuleCallback callback) {
        // Only logs; no module is opened and the callback is never called, unlike DefaultPlatform,
        // which reports an error through it.
        LogUtil.i(TAG, "module: Called!");
    }

    @Override
    public void pause(Activity activity) {
        LogUtil.i(TAG, "pause: Called!");
        AeEntrance.pausePlatform(activity);
    }

    @Override
    public void resume(Activity activity) {
        LogUtil.i(TAG, "resume: Called!");
        AeEntrance.resumePlatform(activity);
    }
}
