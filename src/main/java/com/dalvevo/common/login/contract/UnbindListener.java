/*
 * Reports an unbind's outcome, success or failure, each with a message.
 */
package com.dalvevo.common.login.contract;

public interface UnbindListener {
    void onUnbindSuccess(String msg);

    void onUnbindFailed(String msg);
}
