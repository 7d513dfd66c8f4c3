/*
 * Fallback backend that performs no account work. Every method logs the ERROR text. login and
 * logout report that text through the callback's failure path, onFail and onError, so callers
 * always get an answer. init and loginAuth only log.
 */
package com.dalvevo.template.account.impl;

import android.app.Activity;

import com.dalvevo.template.account.IAccount;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.account.contract.EsdkLoginCallback;
import com.dalvevo.template.account.contract.EsdkLogoutCallback;
import com.dalvevo.util.LogUtil;

public class DefaultAccount implements IAccount {

    private String TAG = DefaultAccount.class.getSimpleName();

    private String ERROR = "Target class implements 'IAccount' was not support!";

    @Override
    public void init(Activity activity) {
        LogUtil.i( TAG, "init: Called!" );
        LogUtil.e( TAG, ERROR );
    }

    @Override
    public void login(Activity activity, EsdkLoginCallback callback) {
        LogUtil.i( TAG, "login: Called!" );
        LogUtil.e( TAG, ERROR );
        // A null callback is tolerated. Otherwise the failure carries the same text that was
        // logged.
        if( callback != null ){
            callback.onFail(ERROR);
        }
    }

    @Override
    public void logout(Activity activity, EsdkLogoutCallback callback) {
        LogUtil.i( TAG, "logout: Called!" );
        LogUtil.e( TAG, ERROR );
        if( callback != null ){
            callback.onError(ERROR);
        }
    }

    @Override
    public void loginAuth(Activity activity, EsdkLoginAuthEntity loginAuth) {
        LogUtil.i( TAG, "loginAuth: Called!" );
        LogUtil.e( TAG, ERROR );
    }

}
