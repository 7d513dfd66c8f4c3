/*
 * Customer service that shows nothing: the call is logged at info level and then as an error, and
 * the activity and user role are ignored.
 */
package com.dalvevo.template.feature.cs.impl;

import android.app.Activity;

import com.dalvevo.common.feature.bean.UserRoleBean;
import com.dalvevo.template.feature.cs.ICustomerService;
import com.dalvevo.util.LogUtil;

/**
 * Fallback for regions without a customer service page; only logs.
 */
public class DefaultCustomerService implements ICustomerService {

	private static final String TAG = DefaultCustomerService.class.getSimpleName();

	/**
	 * Logged as the error on every call; no callback ever receives it.
	 */
	private static final String ERROR = "Target class implements 'ICustomerService' was not support!";

	@Override
	public void showCustomerService(Activity activity, UserRoleBean userRoleBean) {
		LogUtil.i(TAG, "showCustomerService: Called!");
		LogUtil.e(TAG, ERROR);
	}
}
