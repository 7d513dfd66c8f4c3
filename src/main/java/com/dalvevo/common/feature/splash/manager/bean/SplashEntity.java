/*
 * Holds one splash screen's settings: a splash type, an animation type and a class object, each
 * set and read through plain accessors with no checks, so any field stays null until its setter is
 * called.
 */
package com.dalvevo.common.feature.splash.manager.bean;

import com.dalvevo.common.feature.splash.manager.util.AnimType;
import com.dalvevo.common.feature.splash.manager.util.SplashType;

public class SplashEntity {
    private SplashType splashType;
    private AnimType animType;
    /**
     * A Class object rather than an instance; any null check or use of it is left to the caller.
     */
    private Class<?> gameClass;

    public AnimType getAnimType() {
        return animType;
    }

    public Class<?> getGameClass() {
        return gameClass;
    }

    public SplashType getSplashType() {
        return splashType;
    }

    public void setAnimType(AnimType animType) {
        this.animType = animType;
    }

    public void setGameClass(Class<?> gameClass) {
        this.gameClass = gameClass;
    }

    public void setSplashType(SplashType splashType) {
        this.splashType = splashType;
    }
}
