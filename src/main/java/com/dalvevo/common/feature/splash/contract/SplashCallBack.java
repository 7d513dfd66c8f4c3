/*
 * Notified when the splash screen begins and when it finishes.
 */
package com.dalvevo.common.feature.splash.contract;

public interface SplashCallBack {
    void onStartSplash();

    void onEndSplash();
}
