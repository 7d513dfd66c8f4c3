/*
 * Exit-game implementation that routes through CnEntrance. exitGame passes a one-off listener that
 * forwards cancel or exit to the callback given for that call. setGlobalCallback registers
 * listeners that look up the exit and logout callbacks in the shared EsdkGlobalCallbackEntity each
 * time an event fires. Both paths skip a callback that is null.
 */
package com.dalvevo.template.feature.exit.impl;

import android.app.Activity;

import com.dalvevo.cn.CnEntrance;
import com.dalvevo.common.feature.exit.ExitGameListener;
import com.dalvevo.common.login.contract.LogoutListener;
import com.dalvevo.template.feature.contract.EsdkGlobalCallbackEntity;
import com.dalvevo.template.feature.exit.EsdkExitGameCallback;
import com.dalvevo.template.feature.exit.IExitGame;
import com.dalvevo.util.LogUtil;

public class CnExitGame implements IExitGame {
    @Override
    public void exitGame(Activity activity, final EsdkExitGameCallback callback) {
        LogUtil.i("CnExitGame exitGame: Called!");
        CnEntrance.exitGame(activity, new ExitGameListener() {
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
    public void setGlobalCallback(Activity activity, final EsdkGlobalCallbackEntity callbackEntity) {
        // Registers an exit listener and a logout listener in one call. The entity's getters are
        // read only when an event fires, so replacing a callback in the entity takes effect
        // without registering again. callbackEntity itself must not be null, or the first event
        // throws NullPointerException.
        CnEntrance.setGlobalCallback(activity, new ExitGameListener() {
            @Override
            public void onCancel() {
                LogUtil.i("ExitGameListener: Cancel Called!");
                if (callbackEntity.getExitGameCallback() != null) {
                    callbackEntity.getExitGameCallback().onCancel();
                }
            }

            @Override
            public void onExit() {
                LogUtil.i("ExitGameListener: onExit Called!");
                if (callbackEntity.getExitGameCallback() != null) {
                    callbackEntity.getExitGameCallback().onExit();
                }
            }
        }, new LogoutListener() {
            @Override
            public void afterLogout() {
                LogUtil.i("LogoutListener: afterLogout Called!");
                if (callbackEntity.getLogoutCallback() != null) {
                    callbackEntity.getLogoutCallback().onFinish();
                }
            }
        });
    }

}
