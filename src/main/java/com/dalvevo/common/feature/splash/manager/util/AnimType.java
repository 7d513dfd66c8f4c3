/*
 * Order matters: inserting or reordering constants shifts the position mapping from the entity's
 * type.
 */
package com.dalvevo.common.feature.splash.manager.util;

/**
 * Splash animations; mapped by position from EsdkSplashEntity.AnimType, and the lower-case name is
 * the prefix of the anim resources (alpha_in, alpha_out, ...).
 */
public enum AnimType {
    ALPHA, TRANS, TRANSX, TRANSY, SCALE, SCALEX, SCALEY
}
