/*
 * QR login stub: it logs the call and the ERROR text, then hands the same text to the login
 * callback's onFail when a callback is given.
 */
package com.dalvevo.template.feature.qr.impl;

import android.app.Activity;

import com.dalvevo.template.account.contract.EsdkLoginCallback;
import com.dalvevo.template.feature.qr.IScan;
import com.dalvevo.util.LogUtil;

/**
 * Fallback for regions without QR login; fails through the callback.
 */
public class DefaultScan implements IScan {

	private static final String TAG = DefaultScan.class.getSimpleName();

	private static final String ERROR = "Target class implements 'IScan' was not support!";

	@Override
	public void openScan(Activity activity, EsdkLoginCallback callback) {
		LogUtil.i(TAG, "openScan: Called!");
		LogUtil.e(TAG, ERROR);
		// With a null callback the failure is only logged.
		if (callback != null) {
			callback.onFail(ERROR);
		}
	}
}
