/*
 * Either onSuccess carries the code or onFailed carries an error message.
 */
package com.dalvevo.template.feature.manage.contract;

/**
 * Result of an inherit code request.
 */
public interface EsdkGetInheritCodeCallback {

	void onSuccess(String code);

	void onFailed(String msg);
}
