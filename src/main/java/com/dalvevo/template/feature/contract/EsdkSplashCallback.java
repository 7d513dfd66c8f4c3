/*
 * Two hooks that bracket a splash: one called at its start, one at its end.
 */
package com.dalvevo.template.feature.contract;

/**
 * Start and end of a splash.
 */
public interface EsdkSplashCallback {

	void onStartSplash();

	void onEndSplash();
}
