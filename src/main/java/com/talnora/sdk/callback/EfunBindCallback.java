/*
 * Reports code and msg as given; no code values are defined here.
 */
package com.talnora.sdk.callback;

/**
 * Bind result as a raw code and message (the older form of EfunBindResultCallback).
 */
public interface EfunBindCallback {

    void onBindResult(int code, String msg);
}
