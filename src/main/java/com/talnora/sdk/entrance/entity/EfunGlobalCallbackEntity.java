/*
 * Holds one process-wide set of game listeners for exit, live and logout events, and bridges each
 * one to the matching callback slot on EsdkGlobalCallbackEntity. Each setter stores the listener
 * and then registers a new adapter on that singleton. The adapter reads the stored field only when
 * an event fires, so a null listener makes events drop silently. The getters return whatever
 * listener was last stored.
 */
package com.talnora.sdk.entrance.entity;

import android.util.Log;

import com.talnora.gameexit.callback.EfunGameExitListener;
import com.talnora.interfaces.feature.live.EfunLiveListener;
import com.talnora.platform.login.comm.callback.EfunLogoutListener;
import com.dalvevo.template.account.contract.EsdkLiveCallback;
import com.dalvevo.template.account.contract.EsdkLogoutCallback;
import com.dalvevo.template.feature.contract.EsdkGlobalCallbackEntity;
import com.dalvevo.template.feature.exit.EsdkExitGameCallback;

import java.util.Map;

public class EfunGlobalCallbackEntity {
    private static EfunGlobalCallbackEntity instance = null;
    private EfunGameExitListener exitGameCallback;
    private EfunLiveListener mLiveListener;
    private EfunLogoutListener logoutCallback;

    private EfunGlobalCallbackEntity() {
    }

    /**
     * Creates the single instance lazily on the first call and returns that same object on every
     * later call.
     */
    public static EfunGlobalCallbackEntity getInstance() {
        if (instance == null) {
            instance = new EfunGlobalCallbackEntity();
        }
        return instance;
    }

    public EfunGameExitListener getExitGameCallback() {
        return exitGameCallback;
    }

    public EfunLiveListener getLiveListener() {
        return mLiveListener;
    }

    public EfunLogoutListener getLogoutCallback() {
        return logoutCallback;
    }

    public void setExitGameCallback(EfunGameExitListener efunGameExitListener) {
        this.exitGameCallback = efunGameExitListener;
        // The adapter checks exitGameCallback when the event fires, not the argument passed here,
        // so setting null still registers an adapter that ignores both events. onCancel maps to
        // CANCEL and onExit maps to EXIT.
        EsdkGlobalCallbackEntity.getInstance().setExitGameCallback(new EsdkExitGameCallback() {
            @Override
            public void onCancel() {
                if (exitGameCallback != null) {
                    exitGameCallback.onSelect(EfunGameExitListener.EfunGameExitType.CANCEL);
                }
            }

            @Override
            public void onExit() {
                if (exitGameCallback != null) {
                    exitGameCallback.onSelect(EfunGameExitListener.EfunGameExitType.EXIT);
                }
            }
        });
    }

    public void setLiveListener(EfunLiveListener efunLiveListener) {
        this.mLiveListener = efunLiveListener;
        // Live events pass the params map through unchanged to the stored listener, if there is
        // one.
        EsdkGlobalCallbackEntity.getInstance().setLiveCallback(new EsdkLiveCallback() {
            @Override
            public void onEventCallback(Map<String, String> params) {
                if (mLiveListener != null) {
                    mLiveListener.onEventCallback(params);
                }
            }
        });
    }

    public void setLogoutCallback(EfunLogoutListener efunLogoutListener) {
        this.logoutCallback = efunLogoutListener;
        EsdkGlobalCallbackEntity.getInstance().setLogoutCallback(new EsdkLogoutCallback() {
            @Override
            public void onError(String errorCode) {
                // A logout error is only logged under the tag "E-SDK" and the game listener is not
                // told. afterLogout runs only when onFinish fires.
                Log.e("E-SDK", "logout fail " + errorCode);
            }

            @Override
            public void onFinish() {
                if (logoutCallback != null) {
                    logoutCallback.afterLogout();
                }
            }
        });
    }
}
