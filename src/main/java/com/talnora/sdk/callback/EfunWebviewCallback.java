/*
 * onFinish takes no arguments and reports no page state or result.
 */
package com.talnora.sdk.callback;

/**
 * The web page has closed.
 */
public interface EfunWebviewCallback {

    void onFinish();
}
