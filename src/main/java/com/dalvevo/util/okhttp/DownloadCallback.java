/*
 * Two-outcome listener for Download: the body bytes, or an error message.
 */
package com.dalvevo.util.okhttp;

/**
 * Result of an asynchronous Download, delivered on the thread that started it.
 */
public interface DownloadCallback {
    void success(byte[] data);

    void fail(String error);
}
