/*
 * Login request that extends EfunEntity with a login callback, an auto-login flag and an
 * auto-login type, each readable and replaceable through its accessor pair.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.service.callback.OnLoginCallback;

public final class EfunLoginEntity extends EfunEntity {

    private static final long serialVersionUID = 1L;

    private OnLoginCallback eLoginCallback;
    /**
     * Auto-login is off until setAutoLogin(true) is called, and autoLoginType stays null until it
     * is set.
     */
    private boolean isAutoLogin = false;
    private String autoLoginType;

    public EfunLoginEntity(OnLoginCallback eLoginCallback) {
        // The parent is built with null, and only the callback comes from the argument.
        super(null);
        this.eLoginCallback = eLoginCallback;
    }

    public boolean getAutoLogin() {
        return isAutoLogin;
    }

    public String getAutoLoginType() {
        return autoLoginType;
    }

    public OnLoginCallback geteLoginCallback() {
        return eLoginCallback;
    }

    public void setAutoLogin(boolean autoLogin) {
        isAutoLogin = autoLogin;
    }

    public void setAutoLoginType(String autoLoginType) {
        this.autoLoginType = autoLoginType;
    }

    public void seteLoginCallback(OnLoginCallback eLoginCallback) {
        this.eLoginCallback = eLoginCallback;
    }
}
