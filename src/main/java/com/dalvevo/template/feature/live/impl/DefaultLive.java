/*
 * Live streaming stub for regions that have none: setGlobalCallback only logs, and startLive logs
 * the call plus the ERROR text, with no callback to tell the caller it failed.
 */
package com.dalvevo.template.feature.live.impl;

import android.app.Activity;

import com.dalvevo.template.feature.contract.EsdkGlobalCallbackEntity;
import com.dalvevo.template.feature.contract.EsdkLiveEntity;
import com.dalvevo.template.feature.live.ILive;
import com.dalvevo.util.LogUtil;

/**
 * Fallback for regions without live streaming; only logs.
 */
public class DefaultLive implements ILive {

	private static final String TAG = DefaultLive.class.getSimpleName();

	/**
	 * Logged as an error on each startLive call.
	 */
	private static final String ERROR = "Target class implements 'ILive' was not support!";

	@Override
	public void setGlobalCallback(Activity activity, EsdkGlobalCallbackEntity entity) {
		LogUtil.i(TAG, "setGlobalCallback: Called!");
	}

	@Override
	public void startLive(Activity activity, EsdkLiveEntity entity) {
		LogUtil.i(TAG, "startLive: Called!");
		LogUtil.e(TAG, ERROR);
	}
}
