/*
 * Reports a login as a result bean, a failure message, or a cancellation.
 */
package com.dalvevo.common.login.contract;

import com.dalvevo.common.login.bean.LoginResultBean;

public interface LoginListener {
    void onSuccess(LoginResultBean result);

    void onFail(String msg);

    void onCancel();
}
