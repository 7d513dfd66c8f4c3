/*
 * Two-outcome listener: success receives the headers as JSON text with the body, and fail receives
 * only an error message.
 */
package com.dalvevo.util.okhttp;

/**
 * Result of an asynchronous Get or Post, delivered on the thread that started it.
 */
public interface Callback {
    /**
     * @param headerJson the response headers as JSON object text (see Util.header2JsonString)
     * @param body       the response body
     */
    void success(String headerJson, String body);

    void fail(String error);
}
