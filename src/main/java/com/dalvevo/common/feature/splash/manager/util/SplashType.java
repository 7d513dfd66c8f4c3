/*
 * Order matters, because the mapping from the entity goes by position.
 */
package com.dalvevo.common.feature.splash.manager.util;

/**
 * Splash kinds; mapped by position from EsdkSplashEntity.SplashType.
 */
public enum SplashType {
    IMG, VIDEO
}
