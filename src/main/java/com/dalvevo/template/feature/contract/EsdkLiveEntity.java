/*
 * Serializable holder for an account id and two boolean flags, one for landscape and one for a
 * small window. It can be passed through Java serialization and is read back through plain
 * getters.
 */
package com.dalvevo.template.feature.contract;

import java.io.Serializable;

public class EsdkLiveEntity implements Serializable {

    /**
     * Resolves to the simple class name, "EsdkLiveEntity".
     */
    public static final String FLAG = EsdkLiveEntity.class.getSimpleName();

    private String gameAccountId;

    /**
     * The getter is isLandscape and the setter is setLandscape, which follows bean naming for a
     * boolean property called landscape.
     */
    private boolean isLandscape;

    private boolean smallWindow;

    public String getGameAccountId() {
        return gameAccountId;
    }

    public boolean isLandscape() {
        return isLandscape;
    }

    public boolean isSmallWindow() {
        return smallWindow;
    }

    public void setGameAccountId(String gameAccountId) {
        this.gameAccountId = gameAccountId;
    }

    public void setLandscape(boolean landscape) {
        isLandscape = landscape;
    }

    public void setSmallWindow(boolean smallWindow) {
        this.smallWindow = smallWindow;
    }
}
