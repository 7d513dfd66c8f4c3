/*
 * Turns role callbacks into tracked analytics events. Each tracking callback builds an EventEntity
 * named either after the given value or with a fixed name ("loginRole", "logoutRole" or
 * "upgradeRole"). It adds the current user id from AccountTemplate when a login record exists,
 * then the server and role identity, and passes the result to EventTrack.track. Only event
 * attaches the role's extras, and init only logs.
 */
package com.dalvevo.template.role.impl;

import android.app.Activity;

import com.dalvevo.common.track.EventEntity;
import com.dalvevo.common.track.EventTrack;
import com.dalvevo.template.account.AccountTemplate;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.role.IRole;
import com.dalvevo.template.role.contract.EsdkRoleEntity;
import com.dalvevo.util.LogUtil;

/**
 * @Description: 数据统计角色管理实现类。该实现类仅为数据统计提供支持。
 */
public class TrackRole implements IRole {

    private String TAG = TrackRole.class.getSimpleName();

    /**
     * ESDK自定义事件需要掉用此接口。
     */
    @Override
    public void event(Activity activity, EsdkRoleEntity roleInfo, String value) {
        LogUtil.i(TAG, "event: Called!");

        // The caller's value becomes the event name exactly as passed.
        EventEntity.Builder eventBuilder = new EventEntity.Builder(value);

        //从账号模板数据中取出当前登录用户ID。
        EsdkLoginAuthEntity loginAuthInfo = AccountTemplate.getInstance().getLoginInfo(activity);
        // A missing login record is tolerated: the event is still tracked, just without a user id.
        if (loginAuthInfo != null) {
            eventBuilder.setUserId(loginAuthInfo.getUserId());
        }

        // event is the only callback here that accepts a null role; login, logout and upgrade
        // dereference roleInfo unconditionally.
        if (roleInfo != null) {
            eventBuilder.setServerInfo(roleInfo.getServerCode(), roleInfo.getServerName());
            eventBuilder.setRoleInfo(roleInfo.getRoleId(), roleInfo.getRoleName(), roleInfo.getRoleLevel());
            // Extras go through getExtraInfo, so only long, double, float, int and string values
            // reach the event. Values from the typed setters arrive as strings.
            eventBuilder.setParams(roleInfo.getExtraInfo());
        }

        EventTrack.track(activity, eventBuilder.build());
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

        EventEntity.Builder eventBuilder = new EventEntity.Builder("loginRole");

        //从账号模板数据中取出当前登录用户ID。
        EsdkLoginAuthEntity loginAuthInfo = AccountTemplate.getInstance().getLoginInfo(activity);
        if (loginAuthInfo != null) {
            eventBuilder.setUserId(loginAuthInfo.getUserId());
        }

        // Requires a non-null roleInfo. The role's extras are not attached on login.
        eventBuilder.setServerInfo(roleInfo.getServerCode(), roleInfo.getServerName());
        eventBuilder.setRoleInfo(roleInfo.getRoleId(), roleInfo.getRoleName(), roleInfo.getRoleLevel());

        EventTrack.track(activity, eventBuilder.build());
    }

    /**
     * ESDK角色登出回调。
     */
    @Override
    public void logout(Activity activity, EsdkRoleEntity roleInfo) {
        LogUtil.i(TAG, "logout: Called!");

        EventEntity.Builder eventBuilder = new EventEntity.Builder("logoutRole");

        EsdkLoginAuthEntity loginAuthInfo = AccountTemplate.getInstance().getLoginInfo(activity);
        if (loginAuthInfo != null) {
            eventBuilder.setUserId(loginAuthInfo.getUserId());
        }

        // Same steps as login, and equally requires a non-null role; only the event name differs.
        eventBuilder.setServerInfo(roleInfo.getServerCode(), roleInfo.getServerName());
        eventBuilder.setRoleInfo(roleInfo.getRoleId(), roleInfo.getRoleName(), roleInfo.getRoleLevel());

        EventTrack.track(activity, eventBuilder.build());
    }

    /**
     * ESDK角色升级回调，渠道需要角色信息。
     */
    @Override
    public void upgrade(Activity activity, EsdkRoleEntity roleInfo) {
        LogUtil.i(TAG, "upgrade: Called!");

        // The new level comes from getRoleLevel in setRoleInfo below; there is no separate
        // level-up field.
        EventEntity.Builder eventBuilder = new EventEntity.Builder("upgradeRole");

        EsdkLoginAuthEntity loginAuthInfo = AccountTemplate.getInstance().getLoginInfo(activity);
        if (loginAuthInfo != null) {
            eventBuilder.setUserId(loginAuthInfo.getUserId());
        }

        eventBuilder.setServerInfo(roleInfo.getServerCode(), roleInfo.getServerName());
        eventBuilder.setRoleInfo(roleInfo.getRoleId(), roleInfo.getRoleName(), roleInfo.getRoleLevel());

        EventTrack.track(activity, eventBuilder.build());
    }

}
