/*
 * Serializable holder for live-feature settings: a game account id, a landscape flag and a
 * small-window flag. These stay null or false until they are set.
 */
package com.talnora.sdk.entrance.entity;

import java.io.Serializable;

public class EfunLiveEntity implements Serializable {

    /**
     * Evaluates to the simple class name, "EfunLiveEntity".
     */
    public static final String FLAG = EfunLiveEntity.class.getSimpleName();

    private String gameAccountId;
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
