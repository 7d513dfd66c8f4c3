/*
 * Holds the state of a live view: a game account id, whether the view is landscape and whether it
 * is shown in a small window, with FLAG set to the class's simple name.
 */
package com.dalvevo.common.feature.bean;

public class LiveBean {

    public static final String FLAG = LiveBean.class.getSimpleName();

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
