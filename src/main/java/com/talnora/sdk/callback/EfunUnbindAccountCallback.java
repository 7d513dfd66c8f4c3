/*
 * Success carries a code and message; failure carries only a message.
 */
package com.talnora.sdk.callback;

/**
 * Result of an account unbind.
 */
public interface EfunUnbindAccountCallback {

    void onUnbindSuccess(int code, String msg);

    void onUnbindFailed(String msg);
}
