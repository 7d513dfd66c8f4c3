/*
 * Static entry points that choose a region IExitGame on every call and forward to it. The region
 * comes from ConfigUtil: CN maps to CnExitGame, KR and COC to KrExitGame, and anything else to
 * DefaultExitGame. No instance is cached, so a region change is seen on the next call.
 */
package com.dalvevo.template.feature.exit;

import android.app.Activity;
import android.content.Context;

import com.dalvevo.cn.CnEntrance;
import com.dalvevo.kr.KrEntrance;
import com.dalvevo.template.feature.contract.EsdkGlobalCallbackEntity;
import com.dalvevo.template.feature.exit.impl.CnExitGame;
import com.dalvevo.template.feature.exit.impl.DefaultExitGame;
import com.dalvevo.template.feature.exit.impl.KrExitGame;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

/**
 * Exit dialog and global callbacks; each call picks the region implementation afresh.
 */
public class ExitGameTemplate {

	private static final String TAG = ExitGameTemplate.class.getSimpleName();

	private static IExitGame create(Context context) {
		LogUtil.i(TAG, "create: Called!");
		try {
			String region = ConfigUtil.getRegion(context);
			if ("CN".equals(region)) {
				// Reading the module's version first makes its class load, so a build without that
				// module throws NoClassDefFoundError here, which is caught and ends in the default
				// implementation.
				LogUtil.d(TAG, "cn version: " + CnEntrance.version());
				return new CnExitGame();
			}
			if ("KR".equals(region) || "COC".equals(region)) {
				LogUtil.d(TAG, "kr version: " + KrEntrance.version());
				return new KrExitGame();
			}
		} catch (NoClassDefFoundError e) {
			LogUtil.e(TAG, "create: NoClassDefFoundError " + e.getMessage());
		} catch (Exception e) {
			LogUtil.e(TAG, "create: Exception", e);
		}
		return new DefaultExitGame();
	}

	public static void exitGame(Activity activity, EsdkExitGameCallback callback) {
		LogUtil.i(TAG, "exitGame: Called!");
		create(activity).exitGame(activity, callback);
	}

	public static void setGlobalCallback(Activity activity, EsdkGlobalCallbackEntity callbackEntity) {
		LogUtil.i(TAG, "setGlobalCallback: Called!");
		create(activity).setGlobalCallback(activity, callbackEntity);
	}
}
