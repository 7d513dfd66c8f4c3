/*
 * Receives the outcome of a phone binding as a code and message pair.
 */
package com.dalvevo.common.feature.phone;

public interface PhoneBindCallback {
    void onResult(String code, String message);
}
