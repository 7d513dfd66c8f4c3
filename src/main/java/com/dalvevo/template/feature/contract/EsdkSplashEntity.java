/*
 * Holds splash settings (media type, animation type and a game Class) in this template's own enums
 * and converts them into the common module's SplashEntity. The conversion maps each enum by
 * ordinal, so each local enum must list its constants in the same order as its common counterpart
 * and must have no more of them.
 */
package com.dalvevo.template.feature.contract;

import com.dalvevo.common.feature.splash.manager.bean.SplashEntity;

public class EsdkSplashEntity {

    /**
     * 闪屏视频/图片
     */
    private SplashType splashType;

    /**
     * 动画类型
     */
    private AnimType animType;

    /**
     * 游戏Class对象
     */
    private Class gameClass;

    public AnimType getAnimType() {
        return animType;
    }

    public Class getGameClass() {
        return gameClass;
    }

    public SplashType getSplashType() {
        return splashType;
    }

    public void setAnimType(AnimType animType) {
        this.animType = animType;
    }

    public void setGameClass(Class gameClass) {
        this.gameClass = gameClass;
    }

    public void setSplashType(SplashType splashType) {
        this.splashType = splashType;
    }

    /**
     * Both enum fields must be set before calling; a null splashType or animType throws
     * NullPointerException at ordinal(). For example, TRANSX has ordinal 2 and becomes values()[2]
     * of the common AnimType. An ordinal past the end of the common array throws
     * ArrayIndexOutOfBoundsException.
     */
    public SplashEntity toSplashEntity() {
        SplashEntity entity = new SplashEntity();
        entity.setGameClass(gameClass);
        entity.setSplashType(com.dalvevo.common.feature.splash.manager.util.SplashType.values()[splashType.ordinal()]);
        entity.setAnimType(com.dalvevo.common.feature.splash.manager.util.AnimType.values()[animType.ordinal()]);
        return entity;

    }

    /**
     * Order must match com.dalvevo.common...AnimType: ALPHA is 0 and SCALEY is 6 on both sides.
     */
    public enum AnimType {
        ALPHA, TRANS, TRANSX, TRANSY, SCALE, SCALEX, SCALEY
    }

    /**
     * IMG maps to the common constant at position 0 and VIDEO to position 1.
     */
    public enum SplashType {
        IMG, VIDEO
    }

}
