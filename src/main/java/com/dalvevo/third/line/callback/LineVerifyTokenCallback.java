/*
 * Receives LineApi's token check result. The value is also false when no client exists.
 */
package com.dalvevo.third.line.callback;

public interface LineVerifyTokenCallback {
    void onVerifyFinish(boolean isValidToken);
}
