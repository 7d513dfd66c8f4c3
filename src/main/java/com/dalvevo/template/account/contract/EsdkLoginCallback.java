/*
 * Success carries an EsdkLoginResult; any other outcome carries only a message.
 */
package com.dalvevo.template.account.contract;

/**
 * Result of a login; a cancel is reported through onFail.
 */
public interface EsdkLoginCallback {

	void onSuccess(EsdkLoginResult result);

	void onFail(String msg);
}
