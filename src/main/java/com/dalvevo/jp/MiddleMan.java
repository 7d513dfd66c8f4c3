/*
 * Holds the caller-supplied login-related callbacks from the moment JpEntrance starts a flow until
 * JpLoginEntrance reports its result. One shared instance, created lazily by getInstance, keeps at
 * most one callback of each kind. Every setter overwrites the previous value, and getters return
 * null until a setter runs, which is why the readers in JpLoginEntrance check for null before
 * invoking.
 */
package com.dalvevo.jp;

import com.dalvevo.common.login.contract.BindCallback;
import com.dalvevo.common.login.contract.CheckBindCallback;
import com.dalvevo.common.login.contract.GetInheritCodeCallback;
import com.dalvevo.common.login.contract.LoginListener;
import com.dalvevo.common.login.contract.LogoutListener;
import com.dalvevo.common.login.contract.UnbindListener;
import com.dalvevo.common.pay.contract.CheckPayLimitCallback;

public class MiddleMan {

    private LoginListener loginListener;
    private LogoutListener logoutListener;
    private BindCallback bindCallback;
    private UnbindListener unbindListener;
    private CheckPayLimitCallback checkPayLimitCallback;
    private CheckBindCallback checkBindCallback;
    private GetInheritCodeCallback getInheritCodeCallback;

    private static MiddleMan sMiddleMan;

    /**
     * Created on the first call and reused afterwards; JpEntrance.init and JpLoginEntrance both go
     * through here, so they read and write the same fields.
     */
    public static MiddleMan getInstance() {
        if (sMiddleMan == null) {
            sMiddleMan = new MiddleMan();
        }
        return sMiddleMan;
    }


    public BindCallback getBindCallback() {
        return bindCallback;
    }

    public CheckBindCallback getCheckBindCallback() {
        return checkBindCallback;
    }

    public CheckPayLimitCallback getCheckPayLimitCallback() {
        return checkPayLimitCallback;
    }

    public GetInheritCodeCallback getGetInheritCodeCallback() {
        return getInheritCodeCallback;
    }

    public LoginListener getLoginListener() {
        return loginListener;
    }

    public LogoutListener getLogoutListener() {
        return logoutListener;
    }

    public UnbindListener getUnbindListener() {
        return unbindListener;
    }

    public void setBindCallback(BindCallback bindCallback) {
        this.bindCallback = bindCallback;
    }

    public void setCheckBindCallback(CheckBindCallback checkBindCallback) {
        this.checkBindCallback = checkBindCallback;
    }

    public void setCheckPayLimitCallback(CheckPayLimitCallback checkPayLimitCallback) {
        this.checkPayLimitCallback = checkPayLimitCallback;
    }

    public void setGetInheritCodeCallback(GetInheritCodeCallback getInheritCodeCallback) {
        this.getInheritCodeCallback = getInheritCodeCallback;
    }

    public void setLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * Unlike the other setters it returns this, which allows a chained call; JpEntrance ignores
     * the returned value.
     */
    public MiddleMan setLogoutListener(LogoutListener logoutListener) {
        this.logoutListener = logoutListener;
        return this;
    }

    public void setUnbindListener(UnbindListener unbindListener) {
        this.unbindListener = unbindListener;
    }
}
