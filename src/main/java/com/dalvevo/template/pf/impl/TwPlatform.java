/*
 * Builds the TW platform entity from login info, the login result, the current role and the game
 * code, then passes it to TwEntrance to show the platform. It follows the same order of reads and
 * null checks as the AE variant but fills fewer fields: no credit id, app key, area, pay origin,
 * platform type or language. Pause, resume and destroy forward to TwEntrance, and module only
 * logs.
 */
package com.dalvevo.template.pf.impl;

import android.app.Activity;

import com.dalvevo.common.pf.PlatformCallback;
import com.dalvevo.template.account.AccountTemplate;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.account.contract.EsdkLoginResult;
import com.dalvevo.template.pf.EsdkPlatformModule;
import com.dalvevo.template.pf.IPlatform;
import com.dalvevo.template.role.RoleTemplate;
import com.dalvevo.template.role.contract.EsdkRoleEntity;
import com.dalvevo.tw.TwEntrance;
import com.dalvevo.tw.pf.PlatformEntity;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

public class TwPlatform implements IPlatform {

    private static final String TAG = TwPlatform.class.getSimpleName();

    @Override
    public void create(Activity activity) {
        LogUtil.i(TAG, "create: Called!");
        PlatformEntity platformEntity = new PlatformEntity();

        EsdkLoginAuthEntity esdkLoginAuthEntity = AccountTemplate.getInstance().getLoginInfo(activity);
        if (esdkLoginAuthEntity == null) {
            LogUtil.w(TAG, "create: finish login step before create platform!");
            return;
        }
        // The game code is set before the login-result and role checks; on any early return the
        // entity is dropped, so setting it first changes nothing outside this method.
        platformEntity.setGameCode(ConfigUtil.getGameCode(activity));
        platformEntity.setUid(esdkLoginAuthEntity.getUserId());
        platformEntity.setSign(esdkLoginAuthEntity.getSign());
        platformEntity.setTimestamp(esdkLoginAuthEntity.getTimestamp());

        EsdkLoginResult esdkLoginResult = AccountTemplate.getInstance().getLoginResult(activity);
        if (esdkLoginResult == null) {
            LogUtil.w(TAG, "create: finish login step before create platform!");
            return;
        }
        platformEntity.setLoginType(esdkLoginResult.getLoginType());

        // Without role info the platform is not started, and only a warning is logged.
        EsdkRoleEntity esdkRoleEntity = RoleTemplate.getInstance().getRoleInfo(activity);
        if (esdkRoleEntity == null) {
            LogUtil.w(TAG, "create: finish role login step before create platform!");
            return;
        }
        platformEntity.setServerCode(esdkRoleEntity.getServerCode());
        platformEntity.setRoleId(esdkRoleEntity.getRoleId());
        platformEntity.setRoleName(esdkRoleEntity.getRoleName());
        platformEntity.setEfunLevel(esdkRoleEntity.getRoleLevel());

        // Only the exact, case-sensitive value Y under isRight sets setShowOnRight to true; a
        // missing key defaults to N.
        String bottomSide = esdkRoleEntity.getExtraInfo().getString("isRight", "N");
        if (bottomSide.equals("Y")) {
            platformEntity.setShowOnRight(true);
        } else {
            platformEntity.setShowOnRight(false);
        }

        TwEntrance.startPlatform(activity, platformEntity);
    }

    @Override
    public void destroy(Activity activity) {
        LogUtil.i(TAG, "destroy: Called!");
        TwEntrance.destroyPlatform(activity);
    }

    @Override
    public void module(Activity activity, EsdkPlatformModule module, PlatformCallback.ModuleCallback callback) {
        // Only logs; the callback is never called, so callers get no module result from this
        // platform.
        LogUtil.i(TAG, "module: Called!");
    }

    @Override
    public void pause(Activity activity) {
        LogUtil.i(TAG, "pause: Called!");
        TwEntrance.pausePlatform(activity);
    }

    @Override
    public void resume(Activity activity) {
        LogUtil.i(TAG, "resume: Called!");
        TwEntrance.resumePlatform(activity);
    }
}
