/*
 * Forwards role reports to the RoleTemplate singleton, posting every template call to the
 * activity's UI thread. ETest placement differs: create, login and logout give it raw arguments
 * before any check, while event and upgrade call it only after their checks, since they read from
 * esdkRoleEntity through toString and getRoleLevel and would throw on a null entity. EApm.Api is
 * called outside the task for create but inside it for login and logout, which keeps those two
 * events after the template call on the UI thread.
 */
package com.dalvevo.entrance.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.dalvevo.template.role.RoleTemplate;
import com.dalvevo.template.role.contract.EsdkRoleEntity;
import com.dalvevo.template.test.EApm;
import com.dalvevo.template.test.ETest;
import com.dalvevo.util.LogUtil;

public class Role {

    private final static String TAG = Role.class.getSimpleName();

    /**
     * 创建角色
     *
     * @param activity      not null
     * @param esdkRoleEntity not null
     */
    public void create(final Activity activity, final EsdkRoleEntity esdkRoleEntity) {
        LogUtil.i(TAG, "createdRole: Called!");

        // Runs before the checks, so ETest can receive a null activity or entity.
        ETest.createdRole(activity, esdkRoleEntity);

        if (activity == null) {
            LogUtil.e(TAG, "createdRole: activity is null");
            return;
        }
        if (esdkRoleEntity == null) {
            LogUtil.e(TAG, "createdRole: esdkRoleEntity is null");
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoleTemplate.getInstance().createdRole(activity, esdkRoleEntity);
            }
        });

        // Sent right after posting, so off the UI thread it may come before the task runs.
        EApm.Api.createdRole(activity);
    }

    /**
     * 上报角色事件
     *
     * @param activity      not null
     * @param esdkRoleEntity  not null
     * @param event            not empty
     */
    public void event(final Activity activity, final EsdkRoleEntity esdkRoleEntity, final String event) {

        LogUtil.i(TAG, "event: Called!");

        if (activity == null) {
            LogUtil.e(TAG, "event: activity is null");
            return;
        }
        if (esdkRoleEntity == null) {
            LogUtil.e(TAG, "event: esdkRoleEntity is null");
            return;
        }
        // TextUtils.isEmpty rejects both null and "", so an event name needs at least one
        // character.
        if (TextUtils.isEmpty(event)) {
            LogUtil.e(TAG, "event: event is empty");
            return;
        }

        // The entity is known non-null here, so toString cannot fail on a null reference.
        ETest.trackEvent(activity, event, esdkRoleEntity.toString());

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoleTemplate.getInstance().event(activity, esdkRoleEntity, event);
            }

        });
    }

    /**
     * 角色登录
     *
     * @param activity      not null
     * @param esdkRoleEntity not null
     */
    public void login(final Activity activity, final EsdkRoleEntity esdkRoleEntity) {
        LogUtil.i(TAG, "login: Called!");

        // ETest sees the raw arguments before the null checks.
        ETest.roleLogin(activity, esdkRoleEntity);

        if (activity == null) {
            LogUtil.e(TAG, "login: activity is null");
            return;
        }
        if (esdkRoleEntity == null) {
            LogUtil.e(TAG, "login: esdkRoleEntity is null");
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoleTemplate.getInstance().login(activity, esdkRoleEntity);
                // Inside the task, so it always follows the template login, both on the UI thread.
                EApm.Api.roleLogin(activity);
            }
        });
    }

    /**
     * 登出
     *
     * @param activity not null
     */
    public void logout(final Activity activity) {

        LogUtil.i(TAG, "logout: Called!");

        // Runs before the activity check, so ETest can receive null.
        ETest.roleLogout(activity);

        if (activity == null) {
            LogUtil.e(TAG, "logout: activity is null");
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoleTemplate.getInstance().logout(activity);
                // Posted with the logout, so it runs only after the template logout returns.
                EApm.Api.roleLogout(activity);
            }
        });
    }

    /**
     * 角色升级
     *
     * @param activity      not null
     * @param esdkRoleEntity not null
     */
    public void upgrade(final Activity activity, final EsdkRoleEntity esdkRoleEntity) {

        LogUtil.i(TAG, "upgrade: Called!");

        if (activity == null) {
            LogUtil.e(TAG, "upgrade: activity is null");
            return;
        }

        if (esdkRoleEntity == null) {
            LogUtil.e(TAG, "upgrade: esdkRoleEntity is null");
            return;
        }

        // getRoleLevel is read on the caller's thread before the post, while the template reads
        // the entity later on the UI thread.
        ETest.roleUpgrade(activity, esdkRoleEntity.getRoleLevel());

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RoleTemplate.getInstance().upgrade(activity, esdkRoleEntity);
            }
        });
    }
}
