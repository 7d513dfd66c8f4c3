/*
 * Registers two BusinessModule actions on a bridge. Each reads one stored entry from AccountHelper
 * and hands it back both as the synchronous return and through the message's callback.
 */
package com.dalvevo.common.bridge;

import com.dalvevo.common.manage.AccountHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * BusinessModule: the stored login (user) and role, answered synchronously and to the callback.
 */
public class JSBridgeModuleBusiness {

	public static void bridge(final JSBridgeHelper bridge) {
		bridge.registerModule("BusinessModule", "getLoginInfoAction", new JSBridgeHelper.Handler() {
			@Override
			public void execute(JSBridgeMessageBean messageBean) {
				answer(bridge, messageBean, AccountHelper.LOGIN_INFO);
			}
		});
		bridge.registerModule("BusinessModule", "getRoleInfoAction", new JSBridgeHelper.Handler() {
			@Override
			public void execute(JSBridgeMessageBean messageBean) {
				answer(bridge, messageBean, AccountHelper.ROLE_INFO);
			}
		});
	}

	private static void answer(JSBridgeHelper bridge, JSBridgeMessageBean messageBean, String which) {
		// When nothing is stored, an empty map goes out with code "1" and message "no data";
		// otherwise the stored map goes out with a null code and message.
		Map<String, Object> info = AccountHelper.getDataBaseInfo(bridge.mActivity, which);
		Map<String, Object> result = bridge.serializeResponseData(info == null ? new HashMap<String, Object>() : info,
				info == null ? "1" : null, info == null ? "no data" : null);
		messageBean.setSyncReturn(result);
		// The callback is optional; the sync return is set either way.
		if (messageBean.getCallback() != null) {
			messageBean.getCallback().execute(result);
		}
	}
}
