/*
 * Lazily created shared holder for three callbacks: exit, logout and live. They are stored through
 * setters and read back when a platform event arrives. CnExitGame reads the exit and logout
 * callbacks only at event time, so a callback set after registration still gets called. All three
 * fields start null, and the shown readers check for null before calling.
 */
package com.dalvevo.template.feature.contract;

import com.dalvevo.template.account.contract.EsdkLiveCallback;
import com.dalvevo.template.account.contract.EsdkLogoutCallback;
import com.dalvevo.template.feature.exit.EsdkExitGameCallback;

public class EsdkGlobalCallbackEntity {

    private static EsdkGlobalCallbackEntity instance;

    /**
     * Builds the single instance on the first call and returns that same object afterwards. The
     * private constructor keeps other code from creating a second one.
     */
    public static EsdkGlobalCallbackEntity getInstance() {
        if (instance == null) {
            instance = new EsdkGlobalCallbackEntity();
        }
        return instance;
    }

    /**
     * Each callback stays null until its setter runs, and a later set replaces the earlier one.
     */
    private EsdkExitGameCallback exitGameCallback;

    private EsdkLogoutCallback logoutCallback;

    private EsdkLiveCallback mLiveCallback;

    private EsdkGlobalCallbackEntity() {
    }

    public EsdkExitGameCallback getExitGameCallback() {
        return exitGameCallback;
    }

    public EsdkLiveCallback getLiveCallback() {
        return mLiveCallback;
    }

    public EsdkLogoutCallback getLogoutCallback() {
        return logoutCallback;
    }

    public void setExitGameCallback(EsdkExitGameCallback exitGameCallback) {
        this.exitGameCallback = exitGameCallback;
    }

    public void setLiveCallback(EsdkLiveCallback mLiveCallback) {
        this.mLiveCallback = mLiveCallback;
    }

    public void setLogoutCallback(EsdkLogoutCallback logoutCallback) {
        this.logoutCallback = logoutCallback;
    }

}
