/*
 * Manages the platform across the role lifecycle. init asks TwEntrance to set up the platform,
 * login shows it through PlatformTemplate, and logout destroys it. event and upgrade only log, and
 * no callback reads the role data.
 */
package com.dalvevo.template.role.impl;

import android.app.Activity;

import com.dalvevo.template.pf.PlatformTemplate;
import com.dalvevo.template.role.IRole;
import com.dalvevo.template.role.contract.EsdkRoleEntity;
import com.dalvevo.tw.TwEntrance;
import com.dalvevo.util.LogUtil;

/**
 * @Description: 台湾角色管理实现类。初始化时初始化平台，角色登录与登出时显示与销毁平台。
 */
public class TwFunctionRole implements IRole {

    private String TAG = TwFunctionRole.class.getSimpleName();

    /**
     * ESDK自定义事件需要掉用此接口。
     */
    @Override
    public void event(Activity activity, EsdkRoleEntity roleInfo, String value) {
        LogUtil.i(TAG, "event: Called!");
    }


    /**
     * ESDK初始化回调，用于渠道的初始化。
     */
    @Override
    public void init(Activity activity) {
        LogUtil.i(TAG, "init: Called!");

        // TwEntrance is used only here; showing and destroying the platform go through
        // PlatformTemplate instead.
        TwEntrance.initPlatform(activity);
    }

    /**
     * ESDK角色登录回调，渠道需要角色信息。
     */
    @Override
    public void login(Activity activity, EsdkRoleEntity roleInfo) {
        LogUtil.i(TAG, "login: Called!");

        //调用ESDK内置接口，显示平台。
        PlatformTemplate.showPlatform(activity);
    }

    /**
     * ESDK角色登出回调。
     */
    @Override
    public void logout(Activity activity, EsdkRoleEntity roleInfo) {
        // Logout undoes login by destroying the platform that login showed.
        LogUtil.i(TAG, "logout: Called!");

        //调用ESDK内置接口，销毁平台。
        PlatformTemplate.destroyPlatform(activity);
    }

    /**
     * ESDK角色升级回调，渠道需要角色信息。
     */
    @Override
    public void upgrade(Activity activity, EsdkRoleEntity roleInfo) {
        LogUtil.i(TAG, "upgrade: Called!");

    }

}
