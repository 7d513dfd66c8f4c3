/*
 * One method per dialog button, cancel or exit; the game decides what each does.
 */
package com.dalvevo.template.feature.exit;

/**
 * The player's choice in the exit dialog.
 */
public interface EsdkExitGameCallback {

	void onCancel();

	void onExit();
}
