/*
 * Exit-game implementation that routes through KrEntrance. It passes the logged-in user id, sign
 * and timestamp from AccountTemplate, along with a listener that forwards cancel or exit to the
 * given callback. For this region, setGlobalCallback registers nothing, so global exit and logout
 * callbacks do not reach the platform through this class.
 */
package com.dalvevo.template.feature.exit.impl;

import android.app.Activity;

import com.dalvevo.common.feature.exit.ExitGameListener;
import com.dalvevo.kr.KrEntrance;
import com.dalvevo.template.account.AccountTemplate;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.feature.contract.EsdkGlobalCallbackEntity;
import com.dalvevo.template.feature.exit.EsdkExitGameCallback;
import com.dalvevo.template.feature.exit.IExitGame;
import com.dalvevo.util.LogUtil;

public class KrExitGame implements IExitGame {
    @Override
    public void exitGame(Activity activity, final EsdkExitGameCallback callback) {
        LogUtil.i("KrExitGame exitGame: Called!");
        // These three stay null when there is no login info, and KrEntrance then receives null for
        // all of them.
        String userCode = null;
        String sign = null;
        String timestamp = null;
        EsdkLoginAuthEntity authEntity = AccountTemplate.getInstance().getLoginInfo(activity);
        if (authEntity != null) {
            userCode = authEntity.getUserId();
            sign = authEntity.getSign();
            timestamp = authEntity.getTimestamp();
        }
        // Arguments go in the order user id (as userCode), sign, timestamp. A null callback makes
        // the listener drop the result.
        KrEntrance.exitGame(activity, userCode, sign, timestamp, new ExitGameListener() {
            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onExit() {
                if (callback != null) {
                    callback.onExit();
                }
            }
        });
    }

    @Override
    public void setGlobalCallback(Activity activity, EsdkGlobalCallbackEntity callbackEntity) {

    }
}
