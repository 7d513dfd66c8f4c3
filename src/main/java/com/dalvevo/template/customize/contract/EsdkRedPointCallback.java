/*
 * Single method: the count is delivered once, with no separate failure call.
 */
package com.dalvevo.template.customize.contract;

/**
 * Unread message count; 0 when not logged in or on error.
 */
public interface EsdkRedPointCallback {

	void onResult(int count);
}
