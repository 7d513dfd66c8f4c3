/*
 * Adapts the CN module to IAccount by forwarding init, login, logout and loginAuth to CnEntrance.
 * Listener events become EsdkLoginCallback calls, with results copied into EsdkLoginResult. Auth
 * data is copied into a LoginAuthBean before being handed on.
 */
package com.dalvevo.template.account.impl;

import android.app.Activity;

import com.dalvevo.cn.CnEntrance;
import com.dalvevo.common.login.bean.LoginAuthBean;
import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.common.login.contract.LoginListener;
import com.dalvevo.template.account.IAccount;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.account.contract.EsdkLoginCallback;
import com.dalvevo.template.account.contract.EsdkLoginResult;
import com.dalvevo.template.account.contract.EsdkLogoutCallback;
import com.dalvevo.util.LogUtil;

public class CnAccount implements IAccount {

    /**
     * Log lines from this class carry CnEntrance's simple name as their tag.
     */
    private String TAG = CnEntrance.class.getSimpleName();

    @Override
    public void init(Activity activity) {
        LogUtil.i( TAG, "init: Called!" );
        CnEntrance.init(activity);
    }

    @Override
    public void login(Activity activity, final EsdkLoginCallback callback) {
        LogUtil.i( TAG, "login: Called!" );

        // Cancellation is reported through onFail with the literal message "onCancel".
        CnEntrance.login(activity, new LoginListener() {
            @Override
            public void onCancel() {
                callback.onFail("onCancel");
            }

            @Override
            public void onFail(String msg) {
                callback.onFail(msg);
            }

            @Override
            public void onSuccess(LoginResultBean result) {
                // A null backend result still yields onSuccess, with all fields of the
                // EsdkLoginResult left null.
                EsdkLoginResult loginResult = new EsdkLoginResult();
                if( result != null ){
                    loginResult.setCode(result.getCode());
                    loginResult.setMessage(result.getMessage());
                    loginResult.setSessionToken(result.getSessionToken());
                    loginResult.setStatus(result.getStatus());
                    loginResult.setEvent(result.getEvent());
                    loginResult.setLoginType(result.getLoginType());
                    loginResult.setThirdPlateId(result.getThirdPlateId());
                }
                callback.onSuccess(loginResult);
            }
        });
    }

    @Override
    public void logout(Activity activity, final EsdkLogoutCallback callback ) {
        LogUtil.i( TAG, "logout: Called!" );
        // Logout takes no listener here, so onFinish is called as soon as CnEntrance.logout
        // returns, and onError is never called.
        CnEntrance.logout(activity);
        callback.onFinish();
    }

    @Override
    public void loginAuth(final Activity activity, EsdkLoginAuthEntity loginAuth) {
        LogUtil.i( TAG, "loginAuth: Called!" );
        // Copies all six auth fields one to one. loginAuth must be non-null.
        LoginAuthBean authBean = new LoginAuthBean();
        authBean.setAccessToken(loginAuth.getAccessToken());
        authBean.setEvent(loginAuth.getEvent());
        authBean.setExpired(loginAuth.getExpired());
        authBean.setSign(loginAuth.getSign());
        authBean.setTimestamp(loginAuth.getTimestamp());
        authBean.setUserId(loginAuth.getUserId());
        CnEntrance.loginAuth(activity, authBean);
    }

}
