/*
 * Registers UIModule actions: close finishes the bridge's activity, while show and hide share one
 * loading dialog held in a one-slot array so the anonymous handlers can replace it.
 */
package com.dalvevo.common.bridge;

import com.dalvevo.util.dialog.EsdkProgressDialog;

/**
 * UIModule: closes the page, shows and hides the loading dialog.
 */
public class JSBridgeModuleUI {

	public static void bridge(final JSBridgeHelper bridge) {
		final EsdkProgressDialog[] loading = new EsdkProgressDialog[1];
		bridge.registerModule("UIModule", "closeAction", new JSBridgeHelper.Handler() {
			@Override
			public void execute(JSBridgeMessageBean messageBean) {
				bridge.mActivity.finish();
			}
		});
		bridge.registerModule("UIModule", "showLoadingAction", new JSBridgeHelper.Handler() {
			@Override
			public void execute(JSBridgeMessageBean messageBean) {
				// Reuses the dialog across repeated shows, so two shows followed by one hide leave
				// nothing open.
				if (loading[0] == null) {
					loading[0] = new EsdkProgressDialog(bridge.mActivity);
				}
				loading[0].show();
			}
		});
		bridge.registerModule("UIModule", "hideLoadingAction", new JSBridgeHelper.Handler() {
			@Override
			public void execute(JSBridgeMessageBean messageBean) {
				if (loading[0] != null) {
					loading[0].cancel();
					// Cleared so the next show builds a fresh dialog.
					loading[0] = null;
				}
			}
		});
	}
}
