/*
 * Configures a splash screen with its media type, animation and a class to start. toSplashEntity
 * converts it into the template layer's EsdkSplashEntity by copying the class and mapping each
 * enum by position.
 */
package com.talnora.sdk.entrance.entity;

import com.dalvevo.template.feature.contract.EsdkSplashEntity;

/**
 * 描述：闪屏实体类
 */


public class EfunSplashEntity {

    /**
     * 闪屏动画效果类型
     */
    public enum AnimType {
        /**
         * The position of each constant matters. SCALE, at index 4, maps to the constant at index
         * 4 of EsdkSplashEntity.AnimType, so inserting or reordering constants changes the result.
         */
        ALPHA, TRANS, TRANSX, TRANSY, SCALE, SCALEX, SCALEY
    }

    /**
     * 闪屏类型
     */
    public enum SplashType {
        IMG, VIDEO
    }

    public interface EfunSplashCallback {
        public void onEndSplash();

        public void onStartSplash();
    }


    private AnimType animType;
    private SplashType splashType;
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
     * Both splashType and animType must be set first, since a null enum throws
     * NullPointerException at ordinal(). If the target enum has fewer constants,
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public EsdkSplashEntity toSplashEntity() {
        EsdkSplashEntity splashEntity = new EsdkSplashEntity();
        splashEntity.setGameClass(gameClass);
        // Enum values are mapped by ordinal position
        splashEntity.setSplashType(EsdkSplashEntity.SplashType.values()[splashType.ordinal()]);
        splashEntity.setAnimType(EsdkSplashEntity.AnimType.values()[animType.ordinal()]);
        return splashEntity;
    }

}
