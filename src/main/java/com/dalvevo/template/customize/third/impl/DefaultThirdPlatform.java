/*
 * Fallback implementation that supports neither operation: both methods report the fixed ERROR
 * message through onFailed, and do nothing when the callback is null.
 */
package com.dalvevo.template.customize.third.impl;

import android.app.Activity;

import com.dalvevo.template.customize.third.EsdkThirdPlatformCallback;
import com.dalvevo.template.customize.third.IThirdPlatform;

/**
 * <pre>
 *     desc   : 第三方平台-默认实现
 * </pre>
 *
 */
public class DefaultThirdPlatform implements IThirdPlatform {

	private static final String TAG = DefaultThirdPlatform.class.getSimpleName();

	/**
	 * Message passed to onFailed by both methods; the activity argument is ignored.
	 */
	private static final String ERROR = "Target class implements 'IThirdPlatform' was not support!";

	@Override
	public void checkThirdPlatform(Activity activity, EsdkThirdPlatformCallback.EsdkCheckHasBindThirdPlatformCallback callback) {
		if (callback != null) {
			callback.onFailed(ERROR);
		}
	}

	@Override
	public void bindThirdPlatform(Activity activity, EsdkThirdPlatformCallback.EsdkBindThirdPlatformCallback callback) {
		if (callback != null) {
			callback.onFailed(ERROR);
		}
	}
}
