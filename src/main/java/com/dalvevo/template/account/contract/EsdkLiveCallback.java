/*
 * A single callback method; each call carries one event.
 */
package com.dalvevo.template.account.contract;

import java.util.Map;

/**
 * Events of a live stream, as key/value pairs.
 */
public interface EsdkLiveCallback {

	void onEventCallback(Map<String, String> event);
}
