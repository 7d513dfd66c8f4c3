/*
 * Delivers a red-point count on success, or signals failure with no detail.
 */
package com.dalvevo.common.pf.contract;

public interface RedPointCallback {
    void onSuccess(int count);

    void onError();
}
