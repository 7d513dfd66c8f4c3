/*
 * complete has no arguments, so it reports neither success nor failure.
 */
package com.talnora.sdk.callback;

/**
 * The in-app review flow has ended.
 */
public interface EfunReviewCallback {

    void complete();
}
