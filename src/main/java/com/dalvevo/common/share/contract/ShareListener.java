/*
 * Reports a share's outcome, with a message for success and for failure.
 */
package com.dalvevo.common.share.contract;

public interface ShareListener {
    void onSuccess(String msg);

    void onFail(String msg);
}
