package com.talnora.krui.callback;

/**
 * Callback of the KR community page.
 */
public interface KrUiCallback {

}
