/*
 * Receives the outcome of LineApi.lineLogin: a cancel, an error message, or the signed-in user.
 */
package com.dalvevo.third.line.callback;

import com.dalvevo.third.line.bean.LineUserBean;

public interface LineLoginCallback {
    void loginCancel();

    void loginFailed(String error);

    void loginSuccess(LineUserBean userBean);
}
