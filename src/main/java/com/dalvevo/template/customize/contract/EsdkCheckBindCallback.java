/*
 * Success carries an EsdkBindResultEntity; failure carries only a message.
 */
package com.dalvevo.template.customize.contract;

/**
 * Result of a bind state check.
 */
public interface EsdkCheckBindCallback {

	void onSuccess(EsdkBindResultEntity entity);

	void onFailed(String msg);
}
