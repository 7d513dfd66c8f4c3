/*
 * Keeps a static list of live bridges and fans application lifecycle events out to each one. Page
 * scripts opt in through SystemEventModule/setEventMonitorAction, and a bridge then injects only
 * the events it has switched on.
 */
package com.dalvevo.common.bridge;

import java.util.ArrayList;
import java.util.Map;

/**
 * 提供给 js 控制的系统事件
 */
public class JSBridgeModuleEventMonitor {
	/**
	 * Created on first use in bridge; contains checks keep each bridge in the list only once.
	 */
	private static ArrayList<JSBridgeHelper> bridgeCores;

	public static void bridge(final JSBridgeHelper bridge) {
		if (bridgeCores == null) {
			bridgeCores = new ArrayList<>();
		}
		if (!bridgeCores.contains(bridge)) {
			bridgeCores.add(bridge);
		}
		// 注册 javascript 的调用方法
		bridge.registerModule("SystemEventModule", "setEventMonitorAction", new JSBridgeHelper.Handler() {
			@Override
			public void execute(JSBridgeMessageBean args) {
				Map<String, Object> data = args.getParams();
				// Expects params such as {"eventName":"applicationEnterBackgroundEvent"}; a value
				// that is not a String throws ClassCastException.
				Object eventName = data.get("eventName");
				if (eventName != null) {
					bridge.setTargetSystemEvent((String) eventName);
				}
			}
		});
	}

	public static void onApplicationEnterBackgroundEvent() {
		if (bridgeCores == null) {
			return;
		}
		for (JSBridgeHelper bridgeCore : bridgeCores) {
			bridgeCore.onSystemEvent("applicationEnterBackgroundEvent");
		}
	}

	public static void onApplicationEnterForegroundEvent() {
		if (bridgeCores == null) {
			return;
		}
		for (JSBridgeHelper bridgeCore : bridgeCores) {
			bridgeCore.onSystemEvent("applicationEnterForegroundEvent");
		}
	}

	public static void onDeviceOrientationChangeEvent() {
		// not implemented
	}

	public static void unbridge(JSBridgeHelper bridge) {
		bridgeCores.remove(bridge);
	}
}
