/*
 * Reports a page's start, finish and loading progress, each with its URL.
 */
package com.dalvevo.common.web;

public interface ProgressListener {
    void onPageStarted(String url);

    void onPageFinished(String url);

    void onProgressChanged(String url, int progress);
}
