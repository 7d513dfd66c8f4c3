/*
 * Japan implementation that checks its arguments and then delegates to JpEntrance. It adapts the
 * library's check and bind callbacks to the Esdk callback interfaces by passing each result
 * straight through.
 */
package com.dalvevo.template.customize.third.impl;

import android.app.Activity;

import com.dalvevo.common.login.contract.BindCallback;
import com.dalvevo.common.login.contract.CheckBindCallback;
import com.dalvevo.jp.JpEntrance;
import com.dalvevo.template.customize.third.EsdkThirdPlatformCallback;
import com.dalvevo.template.customize.third.IThirdPlatform;
import com.dalvevo.util.LogUtil;

/**
 * <pre>
 *     desc   : 第三方平台-日本实现
 * </pre>
 *
 */
public class JpThirdPlatform implements IThirdPlatform {
	private static final String TAG = JpThirdPlatform.class.getSimpleName();

	@Override
	public void checkThirdPlatform(Activity activity, EsdkThirdPlatformCallback.EsdkCheckHasBindThirdPlatformCallback callback) {
		LogUtil.i(TAG, "checkHasBindThirdPlatform: Called!");
		// A null callback ends the call silently, since there is nowhere to report; a null
		// activity is reported through onFailed instead.
		if (callback == null) {
			LogUtil.w(TAG, "checkHasBindThirdPlatform: callback is null");
			return;
		}
		if (activity == null) {
			LogUtil.w(TAG, "checkRealName: activity is null");
			callback.onFailed("checkHasBindThirdPlatform is null");
			return;
		}

		// Failure messages and the bind flag are forwarded unchanged to the caller's callback.
		JpEntrance.checkHasBindThirdPlatform(activity, new CheckBindCallback() {
			@Override
			public void onFailed(String msg) {
				callback.onFailed(msg);
			}

			@Override
			public void onSuccess(boolean hasBind) {
				callback.onSuccess(hasBind);
			}


		});
	}

	@Override
	public void bindThirdPlatform(Activity activity, EsdkThirdPlatformCallback.EsdkBindThirdPlatformCallback callbackBind) {
		LogUtil.i(TAG, "bindThirdPlatform: Called!");
		if (callbackBind == null) {
			LogUtil.w(TAG, "bindThirdPlatform: callback is null");
			return;
		}
		if (activity == null) {
			LogUtil.w(TAG, "bindThirdPlatform: activity is null");
			callbackBind.onFailed("activity is null");
			return;
		}

		// The same guard order applies here. The userId and token from bindSuccess become the
		// first and second arguments of onSuccess.
		JpEntrance.bindSocialAccount(activity,new BindCallback() {
			@Override
			public void bindFailed(String msg) {
				callbackBind.onFailed(msg);
			}

			@Override
			public void bindSuccess(String userId, String token) {
				callbackBind.onSuccess(userId,token);
			}
		});

	}
}
