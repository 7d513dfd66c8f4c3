/*
 * Static entry point for third-party account checks and binding. Each public call picks an
 * IThirdPlatform implementation from the configured region and forwards the activity and callback
 * to it. A fresh implementation is created on every call, so no state is kept between calls.
 */
package com.dalvevo.template.customize.third;

import android.app.Activity;
import android.content.Context;

import com.dalvevo.jp.JpEntrance;
import com.dalvevo.template.customize.third.impl.DefaultThirdPlatform;
import com.dalvevo.template.customize.third.impl.JpThirdPlatform;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

/**
 * <pre>
 *     desc   : 第三方平台-入口
 * </pre>
 *
 */
public class ThirdPlatformTemplate {

	private static final String TAG = ThirdPlatformTemplate.class.getSimpleName();

	//绑定第三方平台
	public static void bindThirdPlatform(Activity activity, EsdkThirdPlatformCallback.EsdkBindThirdPlatformCallback callback) {
		LogUtil.i(TAG, "bindThirdPlatform: Called!");
		// With a null activity nothing is forwarded and the callback is never invoked.
		if (activity != null) {
			IThirdPlatform thirdPlatform = create(activity);
			thirdPlatform.bindThirdPlatform(activity, callback);
		}
	}

	//检查是否绑定第三方接口
	public static void checkHasBindThirdPlatform(Activity activity,EsdkThirdPlatformCallback.EsdkCheckHasBindThirdPlatformCallback callback) {
		LogUtil.i(TAG, "checkHasBindThirdPlatform: Called!");
		if (activity != null) {
			IThirdPlatform thirdPlatform = create(activity);
			thirdPlatform.checkThirdPlatform(activity, callback);
		}
	}

	private static IThirdPlatform create(Context context) {
		LogUtil.i(TAG, "create: Called!");
		try {
			String region = ConfigUtil.getRegion(context);
			// Only the regions JP and QJP get the Japan implementation; any other region,
			// including null, falls through to the default one.
			if ("JP".equals(region) || "QJP".equals(region)) {
				LogUtil.d(TAG, "jp version: " + JpEntrance.version());
				return new JpThirdPlatform();
			}
		} catch (NoClassDefFoundError e) {
			LogUtil.e(TAG, "create: NoClassDefFoundError " + e.getMessage());
		} catch (Exception e) {
			LogUtil.e(TAG, "create: Exception", e);
		}
		return new DefaultThirdPlatform();
	}
}
