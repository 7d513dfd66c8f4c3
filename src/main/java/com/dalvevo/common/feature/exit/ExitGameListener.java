/*
 * Reports whether the player confirmed exiting the game or cancelled.
 */
package com.dalvevo.common.feature.exit;

public interface ExitGameListener {
    void onExit();

    void onCancel();
}
