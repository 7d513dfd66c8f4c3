/*
 * Receives one code string as the outcome of a config request.
 */
package com.dalvevo.common.manage;

public interface ConfigCallback {
    void result(String code);
}
