/*
 * Delivers an inherit code on success, or a message when fetching it failed.
 */
package com.dalvevo.common.login.contract;

public interface GetInheritCodeCallback {
    void onSuccess(String inheritCode);

    void onFailed(String msg);
}
