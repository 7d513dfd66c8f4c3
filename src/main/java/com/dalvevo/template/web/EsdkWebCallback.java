/*
 * A single-method listener that web dialog entrances such as announceDialog take as their
 * callback.
 */
package com.dalvevo.template.web;

/**
 * The web dialog or page has closed.
 */
public interface EsdkWebCallback {

	void onClose();
}
