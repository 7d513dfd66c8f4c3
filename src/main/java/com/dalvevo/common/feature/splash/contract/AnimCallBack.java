/*
 * Notified when a splash animation starts and when it ends.
 */
package com.dalvevo.common.feature.splash.contract;

public interface AnimCallBack {
    void onStartAnim();

    void onEndAnim();
}
