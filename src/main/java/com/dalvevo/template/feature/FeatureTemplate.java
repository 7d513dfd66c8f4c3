/*
 * Static facade that game code calls for assorted SDK features, mostly logging the call and
 * forwarding it to a dedicated template, helper or proxy. Several methods wrap the caller's
 * callback in a library-specific anonymous callback and relay each event, converting data types
 * where needed. Guards vary per method: some return silently on null arguments, while others pass
 * their arguments on unchecked. No state is held besides the log tag.
 */
package com.dalvevo.template.feature;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvevo.cn.CnEntrance;
import com.dalvevo.cn.update.bean.QueryDataBean;
import com.dalvevo.cn.update.callback.QueryDataCallback;
import com.dalvevo.common.feature.splash.SplashHelper;
import com.dalvevo.common.feature.splash.contract.SplashCallBack;
import com.dalvevo.common.push.EsdkPush;
import com.dalvevo.common.track.EventEntity;
import com.dalvevo.common.track.EventTrack;
import com.dalvevo.template.account.AccountTemplate;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.account.contract.EsdkLoginCallback;
import com.dalvevo.template.feature.contract.EsdkFinishGameDataEntity;
import com.dalvevo.template.feature.contract.EsdkGlobalCallbackEntity;
import com.dalvevo.template.feature.contract.EsdkLanguageEnum;
import com.dalvevo.template.feature.contract.EsdkLiveEntity;
import com.dalvevo.template.feature.contract.EsdkQueryGameDataCallback;
import com.dalvevo.template.feature.contract.EsdkQueryGameDataEntity;
import com.dalvevo.template.feature.contract.EsdkSplashCallback;
import com.dalvevo.template.feature.contract.EsdkSplashEntity;
import com.dalvevo.template.feature.cs.CustomerServiceTemplate;
import com.dalvevo.template.feature.exit.EsdkExitGameCallback;
import com.dalvevo.template.feature.exit.ExitGameTemplate;
import com.dalvevo.template.feature.live.LiveTemplate;
import com.dalvevo.template.feature.manage.AccountManageTemplate;
import com.dalvevo.template.feature.manage.contract.EsdkGetInheritCodeCallback;
import com.dalvevo.template.feature.manage.contract.EsdkManageCallback;
import com.dalvevo.template.feature.manage.contract.EsdkUnbindAccountCallback;
import com.dalvevo.template.feature.qr.ScanTemplate;
import com.dalvevo.template.feature.review.EsdkReviewCallback;
import com.dalvevo.template.feature.track.PerformanceAnalysis;
import com.dalvevo.third.CafeProxy;
import com.dalvevo.third.GoogleContract;
import com.dalvevo.third.GoogleProxy;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

import java.util.List;

/**
 * <pre>
 *     desc   : 功能顺序图汇总
 * </pre>
 */
public class FeatureTemplate {

	private static final String TAG = FeatureTemplate.class.getSimpleName();

	public static void cafeView(Activity activity) {
		LogUtil.i(TAG, "cafeView: Called!");
		// Without stored login info, the cafe home is opened with an empty user id rather than
		// skipped.
		EsdkLoginAuthEntity entity = AccountTemplate.getInstance().getLoginInfo(activity);
		String userId = entity == null ? "" : entity.getUserId();
		CafeProxy.cafeHome(activity, userId);
	}

	/**
	 * 调用客服
	 */
	public static void customerService(Activity activity, String vipLevel) {
		LogUtil.i(TAG, "customerService: Called!");
		LogUtil.i(TAG, "customerService vipLevel: " + vipLevel);
		CustomerServiceTemplate.customerService(activity, vipLevel);
	}

	/**
	 * 退出游戏
	 */
	public static void exitGame(Activity activity, EsdkExitGameCallback callback) {
		LogUtil.i(TAG, "exitGame: Called!");
		// The caller's callback is wrapped so each exit or cancel is logged before being relayed;
		// it is invoked without a null check, so it must be non-null.
		ExitGameTemplate.exitGame(activity, new EsdkExitGameCallback() {

			@Override
			public void onCancel() {
				LogUtil.i(TAG, "exitGame->onCancel: Called!");
				callback.onCancel();
			}

			@Override
			public void onExit() {
				LogUtil.i(TAG, "exitGame->onExit: Called!");
				callback.onExit();
			}
		});
	}

	/**
	 * 从游戏方获取下载数据结束状态
	 */
	public static void finishGameDataState(Activity activity, EsdkFinishGameDataEntity esdkFinishGameDataEntity) {
		LogUtil.i(TAG, "finishGameData: Called!");
		// A null activity or entity ends the call with no effect; otherwise the entity's finish
		// path list, MD5 list and downloaded size are passed as given.
		if (activity == null || esdkFinishGameDataEntity == null) {
			return;
		}
		CnEntrance.finishGameData(activity, esdkFinishGameDataEntity.getFinishPathList(), esdkFinishGameDataEntity.getFinishMd5List(),esdkFinishGameDataEntity.getHasDownloadFileSize());
	}

	/**
	 * 打开继承码获取页面
	 */
	public static void getInheritCode(Activity activity, EsdkGetInheritCodeCallback callback) {
		LogUtil.i(TAG, "getInheritCode: Called!");
		AccountManageTemplate.getInheritCode(activity, callback);
	}

	/**
	 * 启用开屏功能
	 */
	public static void initSplash(EsdkSplashEntity esdkSplashEntity) {
		LogUtil.i(TAG, "initSplash: Called!");
		// A null entity is ignored; otherwise it is converted to the helper's own splash entity
		// type before use.
		if (esdkSplashEntity == null) {
			return;
		}
		SplashHelper.getInstance().initSplash(esdkSplashEntity.toSplashEntity());
	}

	/**
	 * 扫描二维码登录
	 */
	public static void openScan(Activity activity, EsdkLoginCallback callback) {
		LogUtil.i(TAG, "openScan: Called!");
		ScanTemplate.openScan(activity, callback);
	}

	/**
	 * 性能分析
	 */
	public static void performanceAnalysis(Context context, String paName) {
		LogUtil.i(TAG, "performanceAnalysis: Called!");
		PerformanceAnalysis.track(context, paName);
	}

	/**
	 * 从esdk 获取游戏数据集合
	 */
	public static void queryGameData(Activity activity, EsdkQueryGameDataCallback callback) {
		LogUtil.i(TAG, "QueryGameData: Called!");
		// Nothing happens unless both activity and callback are non-null, so the callback never
		// fires for a null activity.
		if (activity != null && callback != null) {
			CnEntrance.queryGameData(activity, new QueryDataCallback() {

				@Override
				public void onFail() {
					callback.onFail();
				}

				@Override
				public void result(List<QueryDataBean> listData, List<QueryDataBean> listOtherData) {
					// Both result lists are converted separately, and the main and other data keep
					// their argument positions.
					callback.result(
							EsdkQueryGameDataEntity.toEsdkDownloadEntity(listData),
							EsdkQueryGameDataEntity.toEsdkDownloadEntity(listOtherData));
				}
			});
		}
	}

	/**
	 * 打开谷歌商店评分页面
	 */
	public static void review(Activity activity, EsdkReviewCallback callback) {
		LogUtil.i(TAG, "review: Called!");
		// The callback may be null; the completion is then only logged.
		GoogleProxy.review(activity, new GoogleContract.ReviewCallback() {

			@Override
			public void onComplete() {
				LogUtil.i(TAG, "review onComplete: Called!");
				if (callback != null) {
					callback.onComplete();
				}
			}
		});
	}

	/**
	 * 配置退出游戏与直播的全局回调
	 */
	public static void setGlobalCallback(Activity activity, EsdkGlobalCallbackEntity esdkGlobalParams) {
		LogUtil.i(TAG, "setGlobalCallback: Called!");
		// The same entity configures both the exit-game and live templates, exit first.
		ExitGameTemplate.setGlobalCallback(activity, esdkGlobalParams);
		LiveTemplate.setGlobalCallback(activity, esdkGlobalParams);
	}

	/**
	 * 支持切换esdk语言
	 */
	public static void setLanguage(Activity activity, EsdkLanguageEnum language) {
		LogUtil.i(TAG, "setLanguage: Called!");
		// language must be non-null because its code is read directly; the code is stored in
		// config first, and then the push module is notified.
		LogUtil.i(TAG, "setLanguage language: " + language.getLanguageCode());
		ConfigUtil.setSdkLanguage(activity, language.getLanguageCode());
		EsdkPush.changeLanguage(activity);
	}

	/**
	 * 启用直播功能
	 */
	public static void startLive(Activity activity, EsdkLiveEntity esdkLiveEntity) {
		LogUtil.i(TAG, "startLive: Called!");
		LiveTemplate.startLive(activity, esdkLiveEntity);
	}

	/**
	 * 展示开屏页面
	 */
	public static void startSplash(Activity activity, EsdkSplashEntity esdkSplashEntity, EsdkSplashCallback esdkSplashCallback) {
		LogUtil.i(TAG, "startSplash: Called!");
		// Any null argument returns without showing the splash or invoking a callback.
		if (activity == null || esdkSplashEntity == null || esdkSplashCallback == null) {
			return;
		}
		SplashHelper.getInstance().startSplash(activity, esdkSplashEntity.toSplashEntity(), new SplashCallBack() {

			@Override
			public void onEndSplash() {
				if (esdkSplashCallback != null) {
					esdkSplashCallback.onEndSplash();
				}
			}

			@Override
			public void onStartSplash() {
				if (esdkSplashCallback != null) {
					esdkSplashCallback.onStartSplash();
				}
			}
		});

	}

	/**
	 * 事件追踪
	 */
	public static void track(Activity activity, int trackChannel, String eventName, Bundle params) {
		LogUtil.i(TAG, "track: Called!");
		// A null activity or an empty or null event name drops the event without tracking it.
		if (activity == null || TextUtils.isEmpty(eventName)) {
			return;
		}
		EventEntity.Builder builder = new EventEntity.Builder(eventName);
		// Zero or negative channels leave the builder's own channel setting in place.
		if (trackChannel > 0) {
			builder.setTrackChannel(trackChannel);
		}
		// Reserved keys are lifted out of the Bundle into dedicated builder fields and removed, so
		// the remaining entries become the custom params; the removal changes the caller's Bundle
		// in place. Example: {userId=u1, serverCode=s1, serverName=Main, score=9} sets user u1 and
		// server s1/Main, and only {score=9} is passed to setParams.
		if (params != null) {
			try {
				if (params.containsKey("userId")) {
					builder.setUserId(params.getString("userId"));
					params.remove("userId");
				}
				if (params.containsKey("serverCode")) {
					// serverName, and below it roleName and roleLevel, are read and removed only
					// when their key serverCode or roleId is present; otherwise they stay among
					// the custom params.
					builder.setServerInfo(params.getString("serverCode"), params.getString("serverName"));
					params.remove("serverCode");
					params.remove("serverName");
				}
				if (params.containsKey("roleId")) {
					builder.setRoleInfo(params.getString("roleId"), params.getString("roleName"), params.getString("roleLevel"));
					params.remove("roleId");
					params.remove("roleName");
					params.remove("roleLevel");
				}
			} catch (Exception e) {
				LogUtil.w(TAG, "track: " + e.getMessage(), e);
			}
			builder.setParams(params);
		}
		EventTrack.track(activity, builder.build());
	}

	/**
	 * 打开解绑界面
	 */
	public static void unbindAccount(Activity activity, EsdkUnbindAccountCallback callback) {
		LogUtil.i(TAG, "unbindAccount: Called!");
		AccountManageTemplate.unbindAccount(activity, callback);
	}

	/**
	 * 打开个人中心
	 */
	public static void userCenter(Activity activity, EsdkManageCallback callback) {
		LogUtil.i(TAG, "userCenter: Called!");
		AccountManageTemplate.userCenter(activity, callback);
	}

}
