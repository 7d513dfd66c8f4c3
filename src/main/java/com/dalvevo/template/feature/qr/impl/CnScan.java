/*
 * Adapts the CN module's scan entry point to the IScan contract by turning its LoginListener
 * events into EsdkLoginCallback calls. A cancel becomes a failure, failure messages pass through
 * unchanged, and a success copies LoginResultBean fields into a new EsdkLoginResult.
 */
package com.dalvevo.template.feature.qr.impl;

import android.app.Activity;

import com.dalvevo.cn.CnEntrance;
import com.dalvevo.common.login.bean.LoginResultBean;
import com.dalvevo.common.login.contract.LoginListener;
import com.dalvevo.template.account.contract.EsdkLoginCallback;
import com.dalvevo.template.account.contract.EsdkLoginResult;
import com.dalvevo.template.feature.qr.IScan;
import com.dalvevo.util.LogUtil;

/**
 * This class implement china {@link IScan}.
 *
 */
public class CnScan implements IScan {

    public CnScan() {
    }

    @Override
    public void openScan(Activity activity, final EsdkLoginCallback callback) {
        LogUtil.i("CnScan openScan: Called!");
        // The listener captures callback and dereferences it in every event without a null check,
        // so callers must pass a non-null callback.
        CnEntrance.openScan(activity, new LoginListener() {
            @Override
            public void onCancel() {
                // The caller never sees a separate cancel outcome; it arrives as onFail with the
                // message "cancel".
                callback.onFail("cancel");
            }

            @Override
            public void onSuccess(LoginResultBean loginResultBean) {
                EsdkLoginResult esdkLoginResult = new EsdkLoginResult();
                // A null bean still produces onSuccess, carrying an EsdkLoginResult none of whose
                // setters were called.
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

            @Override
            public void onFail(String s) {
                callback.onFail(s);
            }
        });
    }
}
