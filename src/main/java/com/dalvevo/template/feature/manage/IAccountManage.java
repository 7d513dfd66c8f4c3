/*
 * Per-region account management: getInheritCode answers through EsdkGetInheritCodeCallback,
 * unbindAccount through EsdkUnbindAccountCallback and userCenter through EsdkManageCallback, each
 * taking the activity that starts the flow.
 */
package com.dalvevo.template.feature.manage;

import android.app.Activity;

import com.dalvevo.template.feature.manage.contract.EsdkGetInheritCodeCallback;
import com.dalvevo.template.feature.manage.contract.EsdkManageCallback;
import com.dalvevo.template.feature.manage.contract.EsdkUnbindAccountCallback;

/**
 * Region account management: inherit code, unbind and user center.
 */
public interface IAccountManage {

	void getInheritCode(Activity activity, EsdkGetInheritCodeCallback callback);

	void unbindAccount(Activity activity, EsdkUnbindAccountCallback callback);

	void userCenter(Activity activity, EsdkManageCallback callback);
}
