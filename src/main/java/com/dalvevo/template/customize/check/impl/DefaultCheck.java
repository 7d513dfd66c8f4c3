/*
 * Logs the call, logs the fixed ERROR text, then hands that same text to onFailed; onSuccess is
 * never called here.
 */
package com.dalvevo.template.customize.check.impl;

import android.app.Activity;

import com.dalvevo.template.customize.check.ICheck;
import com.dalvevo.template.customize.contract.EsdkCheckBindCallback;
import com.dalvevo.util.LogUtil;

/**
 * Fallback for regions without a bind state check; fails through the callback.
 */
public class DefaultCheck implements ICheck {

	private static final String TAG = DefaultCheck.class.getSimpleName();

	private static final String ERROR = "Target class implements 'ICheck' was not support!";

	@Override
	public void checkEfunBindState(Activity activity, String userId, String accessToken, EsdkCheckBindCallback callback) {
		LogUtil.i(TAG, "checkEfunBindState: Called!");
		LogUtil.e(TAG, ERROR);
		// With a null callback the call only logs, and the caller hears nothing.
		if (callback != null) {
			callback.onFailed(ERROR);
		}
	}
}
