/*
 * Forwards login, login auth and logout to the AccountTemplate singleton. Each method first logs
 * and hands its arguments to an ETest hook, then returns early if activity or callback is null, so
 * the template never sees either as null. The template call is posted with runOnUiThread, and an
 * EApm.Api event is recorded right after posting. When called off the UI thread, that event can
 * therefore be recorded before the template work runs.
 */
package com.dalvevo.entrance.impl;

import android.app.Activity;

import com.dalvevo.template.account.AccountTemplate;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.account.contract.EsdkLoginCallback;
import com.dalvevo.template.account.contract.EsdkLogoutCallback;
import com.dalvevo.template.test.EApm;
import com.dalvevo.template.test.ETest;
import com.dalvevo.util.LogUtil;

/**
 * 账号模块
 * 负责账号相关功能
 * 1 登录
 * 2 登出
 * 3.验证
 */
public class Account {
    private final static String TAG = Account.class.getSimpleName();

    //Login
    public void login(Activity activity, EsdkLoginCallback esdkLoginCallback) {
        LogUtil.i(TAG, "login: Called!");
        // ETest.login runs before the null checks, so it also receives null arguments.
        ETest.login(activity, esdkLoginCallback);
        if (null == activity) {
            LogUtil.e(TAG, "login: activity is null");
            return;
        }
        if (null == esdkLoginCallback) {
            LogUtil.e(TAG, "login: EsdkLoginCallback is null");
            return;
        }
        // runOnUiThread runs the Runnable at once when already on the UI thread, otherwise it
        // queues it. The anonymous class may capture activity and the callback because neither is
        // reassigned.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AccountTemplate.getInstance().login(activity, esdkLoginCallback);
            }
        });
        // APM记录登录
        EApm.Api.login(activity);
    }

    /**
     * 同步验证登录
     */
    public void loginAuth(Activity activity, EsdkLoginAuthEntity callback) {
        LogUtil.i(TAG, "loginAuth: Called!");
        ETest.loginAuth(activity, callback);
        if (null == activity) {
            LogUtil.e(TAG, "loginAuth: activity is null");
            return;
        }
        if (null == callback) {
            LogUtil.e(TAG, "loginAuth: EsdkLoginAuthEntity is null");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AccountTemplate.getInstance().loginAuth(activity, callback);
            }
        });
        // Unlike the login and logout events, the auth APM event also receives the callback
        // object.
        EApm.Api.auth(activity, callback);
    }

	/**
	 * Logout
	 */
	public void logout(Activity activity, EsdkLogoutCallback callback) {
		LogUtil.i(TAG, "logout: Called!");
		ETest.logout(activity, callback);
		if (null == activity) {
			LogUtil.e(TAG, "logout: activity is null");
			return;
		}
		if (null == callback) {
			LogUtil.e(TAG, "logout: EsdkLogoutCallback is null");
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AccountTemplate.getInstance().logout(activity, callback);
			}
		});
		// The logout event is recorded even though the logout itself may still be queued on the UI
		// thread.
		EApm.Api.logout(activity);
	}

}
