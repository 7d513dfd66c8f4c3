/*
 * Fallback role handler. Each of the five callbacks logs that it was called, then logs a warning
 * with the same unsupported-implementation message. No argument is read, and nothing is reported
 * to a channel or to analytics.
 */
package com.dalvevo.template.role.impl;

import android.app.Activity;

import com.dalvevo.template.role.IRole;
import com.dalvevo.template.role.contract.EsdkRoleEntity;
import com.dalvevo.util.LogUtil;

public class DefaultFunctionRole implements IRole {

    /**
     * Shared warning text that every callback logs after its info line.
     */
    private static final String ERROR = "Target class implements 'IRole' was not support!";
    private static final String TAG = DefaultFunctionRole.class.getSimpleName();

    /**
     * ESDK自定义事件需要掉用此接口。
     */
    @Override
    public void event(Activity activity, EsdkRoleEntity roleInfo, String value) {
        LogUtil.i(TAG, "event: Called!");
        LogUtil.w(TAG, ERROR);
    }

    /**
     * ESDK初始化回调，用于渠道的初始化。
     */
    @Override
    public void init(Activity activity) {
        LogUtil.i(TAG, "init: Called!");
        LogUtil.w(TAG, ERROR);
    }

    /**
     * ESDK角色登录回调，渠道需要角色信息。
     */
    @Override
    public void login(Activity activity, EsdkRoleEntity roleInfo) {
        LogUtil.i(TAG, "login: Called!");
        LogUtil.w(TAG, ERROR);
    }

    /**
     * ESDK角色登出回调。
     */
    @Override
    public void logout(Activity activity, EsdkRoleEntity roleInfo) {
        LogUtil.i(TAG, "logout: Called!");
        LogUtil.w(TAG, ERROR);
    }

    /**
     * ESDK角色升级回调，渠道需要角色信息。
     */
    @Override
    public void upgrade(Activity activity, EsdkRoleEntity roleInfo) {
        LogUtil.i(TAG, "upgrade: Called!");
        LogUtil.w(TAG, ERROR);
    }
}
