/*
 * Builds an alert dialog from the e_exit_game_* string resources and maps its buttons onto the
 * exit callback: positive to onExit, negative to onCancel.
 */
package com.dalvevo.template.feature.exit.impl;

import android.app.Activity;

import com.dalvevo.template.feature.contract.EsdkGlobalCallbackEntity;
import com.dalvevo.template.feature.exit.EsdkExitGameCallback;
import com.dalvevo.template.feature.exit.IExitGame;
import com.dalvevo.util.DialogUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;
import com.dalvevo.util.dialog.EsdkAlertDialog;
import com.dalvevo.util.dialog.EsdkDialog;

/**
 * Exit for the regions without an exit page of their own: a plain confirm dialog. Those regions
 * send no global callbacks.
 */
public class DefaultExitGame implements IExitGame {

	private static final String TAG = DefaultExitGame.class.getSimpleName();

	@Override
	public void exitGame(Activity activity, final EsdkExitGameCallback callback) {
		LogUtil.i(TAG, "exitGame: Called!");
		EsdkAlertDialog dialog = DialogUtil.getAlertDialog(activity,
				ResourceUtil.getStringByName(activity, "e_exit_game_message"),
				ResourceUtil.getStringByName(activity, "e_exit_game_exit"),
				ResourceUtil.getStringByName(activity, "e_exit_game_cancel"),
				new EsdkDialog.AlertDialogListener() {
					@Override
					public void onNegative() {
						// A null callback is allowed; pressing either button then reports nothing.
						if (callback != null) {
							callback.onCancel();
						}
					}

					@Override
					public void onPositive() {
						if (callback != null) {
							callback.onExit();
						}
					}
				});
		// When getAlertDialog gives null, nothing is shown and neither callback fires.
		if (dialog != null) {
			dialog.show();
		}
	}

	/**
	 * Only logs; the entity is neither stored nor called.
	 */
	@Override
	public void setGlobalCallback(Activity activity, EsdkGlobalCallbackEntity callbackEntity) {
		LogUtil.i(TAG, "setGlobalCallback: Called!");
	}
}
