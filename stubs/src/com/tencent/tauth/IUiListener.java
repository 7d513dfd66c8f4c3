/*
 * Stand-in for the QQ Open SDK's result listener (see Tencent in this package).
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    /**
     * Takes a plain message here, whereas the QQ Open SDK passes a UiError object.
     */
    void onError(String message);

    void onCancel();
}
