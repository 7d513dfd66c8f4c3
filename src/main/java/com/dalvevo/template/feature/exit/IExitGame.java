/*
 * Per-region exit contract: exitGame shows the exit UI and reports the choice, and
 * setGlobalCallback takes the entity for region events.
 */
package com.dalvevo.template.feature.exit;

import android.app.Activity;

import com.dalvevo.template.feature.contract.EsdkGlobalCallbackEntity;

/**
 * Region exit dialog and the global callbacks that region sends.
 */
public interface IExitGame {

	void exitGame(Activity activity, EsdkExitGameCallback callback);

	void setGlobalCallback(Activity activity, EsdkGlobalCallbackEntity callbackEntity);
}
