/*
 * A single constant, so every value of this type is HOME.
 */
package com.talnora.sdk.entrance.constant;

/**
 * Naver Cafe pages; the SDK opens the cafe home.
 */
public enum EfunCafeType {
    HOME
}
