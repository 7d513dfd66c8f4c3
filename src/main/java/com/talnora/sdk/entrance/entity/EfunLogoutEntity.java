/*
 * Logout request that carries one EfunLogoutListener on top of EfunEntity, whose constructor
 * receives null here. The listener can be replaced later through the setter.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.platform.login.comm.callback.EfunLogoutListener;

public final class EfunLogoutEntity extends EfunEntity {

    private static final long serialVersionUID = 1L;

    private EfunLogoutListener efunLogoutCallBack = null;

    public EfunLogoutEntity(EfunLogoutListener efunLogoutCallBack) {
        super(null);
        this.efunLogoutCallBack = efunLogoutCallBack;
    }

    public EfunLogoutListener getEfunLogoutCallBack() {
        return efunLogoutCallBack;
    }

    public void setEfunLogoutCallBack(EfunLogoutListener efunLogoutCallBack) {
        this.efunLogoutCallBack = efunLogoutCallBack;
    }
}
