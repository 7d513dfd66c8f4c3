/*
 * Single notice that the web content was closed.
 */
package com.dalvevo.common.web;

public interface WebCallback {
    void onClose();
}
