/*
 * Customer service for JP, which passes the activity and user role straight to
 * JpEntrance.openCustomService after logging the call.
 */
package com.dalvevo.template.feature.cs.impl;

import android.app.Activity;

import com.dalvevo.common.feature.bean.UserRoleBean;
import com.dalvevo.jp.JpEntrance;
import com.dalvevo.template.feature.cs.ICustomerService;
import com.dalvevo.util.LogUtil;

/**
 * JP customer service: the JP module's own page.
 */
public class JpCustomerService implements ICustomerService {

	private static final String TAG = JpCustomerService.class.getSimpleName();

	@Override
	public void showCustomerService(Activity activity, UserRoleBean userRoleBean) {
		LogUtil.i(TAG, "showCustomerService: Called!");
		// No fallback runs here; the page shown is whatever the JP module opens.
		JpEntrance.openCustomService(activity, userRoleBean);
	}
}
