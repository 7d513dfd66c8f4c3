/*
 * Reports whether a binding already exists, or gives a message when the check failed.
 */
package com.dalvevo.common.login.contract;

public interface CheckBindCallback {
    void onSuccess(boolean hasBind);

    void onFailed(String msg);
}
