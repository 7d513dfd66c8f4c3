/*
 * Both outcomes carry a message string, on success as well as on failure.
 */
package com.dalvevo.template.feature.manage.contract;

/**
 * Result of an account unbind.
 */
public interface EsdkUnbindAccountCallback {

	void unbindSuccess(String msg);

	void unbindFailed(String msg);
}
