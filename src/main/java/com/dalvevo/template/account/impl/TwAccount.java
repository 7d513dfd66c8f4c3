/*
 * Adapts the generic account interface onto the static TwEntrance calls, translating types in both
 * directions. login wraps the caller's EsdkLoginCallback in a LoginListener, turns a cancel into a
 * failure and copies LoginResultBean fields into a fresh EsdkLoginResult. loginAuth copies an
 * EsdkLoginAuthEntity field by field into a LoginAuthBean, and logout relays completion to
 * EsdkLogoutCallback. The class keeps no state beyond its log tag.
 */
package com.dalvevo.template.account.impl;

import android.app.Activity;

import com.dalvevo.common.login.bean.LoginAuthBean;
import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.common.login.contract.LoginListener;
import com.dalvevo.common.login.contract.LogoutListener;
import com.dalvevo.template.account.IAccount;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.account.contract.EsdkLoginCallback;
import com.dalvevo.template.account.contract.EsdkLoginResult;
import com.dalvevo.template.account.contract.EsdkLogoutCallback;
import com.dalvevo.tw.TwEntrance;
import com.dalvevo.util.LogUtil;

public class TwAccount implements IAccount {

    private String TAG = TwAccount.class.getSimpleName();

    @Override
    public void init(Activity activity) {
        LogUtil.i(TAG, "init: Called!");
        TwEntrance.init(activity);
    }

    @Override
    public void login(final Activity activity, final EsdkLoginCallback callback) {
        LogUtil.i(TAG, "login: Called!");
        TwEntrance.login(activity, new LoginListener() {
            @Override
            public void onCancel() {
                callback.onFail("onCancel");
            }

            @Override
            public void onFail(String msg) {
                callback.onFail(msg);
            }

            @Override
            public void onSuccess(LoginResultBean loginResultBean) {
                // A null loginResultBean still reaches onSuccess, carrying an EsdkLoginResult with
                // no fields set, so consumers must tolerate unset values.
                EsdkLoginResult esdkLoginResult = new EsdkLoginResult();
                if (loginResultBean != null) {
                    esdkLoginResult.setCode(loginResultBean.getCode());
                    esdkLoginResult.setMessage(loginResultBean.getMessage());
                    esdkLoginResult.setSessionToken(loginResultBean.getSessionToken());
                    esdkLoginResult.setStatus(loginResultBean.getStatus());
                    esdkLoginResult.setEvent(loginResultBean.getEvent());
                    esdkLoginResult.setLoginType(loginResultBean.getLoginType());
                    esdkLoginResult.setThirdPlateId(loginResultBean.getThirdPlateId());
                }
                callback.onSuccess(esdkLoginResult);
            }
        });
    }

    @Override
    public void loginAuth(Activity activity, EsdkLoginAuthEntity entity) {
        LogUtil.i(TAG, "loginAuth: Called!");

        LoginAuthBean loginAuthBean = new LoginAuthBean();
        loginAuthBean.setAccessToken(entity.getAccessToken());
        loginAuthBean.setEvent(entity.getEvent());
        loginAuthBean.setExpired(entity.getExpired());
        loginAuthBean.setSign(entity.getSign());
        loginAuthBean.setTimestamp(entity.getTimestamp());
        loginAuthBean.setUserId(entity.getUserId());
        TwEntrance.loginAuth(activity, loginAuthBean);
    }

    @Override
    public void logout(Activity activity, final EsdkLogoutCallback callback) {
        LogUtil.i(TAG, "logout: Called!");
        TwEntrance.logout(activity, new LogoutListener() {
            @Override
            public void afterLogout() {
                callback.onFinish();
            }
        });
    }
}
