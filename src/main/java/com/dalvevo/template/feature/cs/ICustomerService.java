/*
 * Contract that opens a region's customer service page from an activity, for a given user and
 * role.
 */
package com.dalvevo.template.feature.cs;

import android.app.Activity;

import com.dalvevo.common.feature.bean.UserRoleBean;

/**
 * Region customer service page.
 */
public interface ICustomerService {

	void showCustomerService(Activity activity, UserRoleBean userRoleBean);
}
