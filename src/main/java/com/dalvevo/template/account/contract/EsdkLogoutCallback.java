/*
 * onFinish reports completion, and onError reports failure with a message.
 */
package com.dalvevo.template.account.contract;

/**
 * Result of a logout.
 */
public interface EsdkLogoutCallback {

	void onFinish();

	void onError(String msg);
}
