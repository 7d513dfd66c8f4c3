/*
 * The token comes back on success; otherwise an error message does.
 */
package com.dalvevo.template.push.contract;

/**
 * Result of a push token request.
 */
public interface EsdkPushTokenCallback {

	void onSuccess(String token);

	void onFail(String msg);
}
