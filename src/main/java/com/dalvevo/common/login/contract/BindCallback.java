/*
 * Returns the bound user id and token on success, or a failure message.
 */
package com.dalvevo.common.login.contract;

public interface BindCallback {
    void bindSuccess(String userId, String token);

    void bindFailed(String msg);
}
