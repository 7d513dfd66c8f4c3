/*
 * Both outcomes carry a message, passed on from the share API.
 */
package com.dalvevo.template.share.contract;

/**
 * Result of a share.
 */
public interface EsdkShareCallback {

	void onSuccess(String msg);

	void onFail(String msg);
}
