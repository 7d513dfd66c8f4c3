/*
 * Forwards game-facing feature requests to the static FeatureTemplate after logging the call and
 * checking its arguments. A rejected argument is only logged as an error and the method returns,
 * with no exception and no callback, so a caller cannot tell a skipped request from a started one.
 * Some methods hand their raw arguments to ETest before any check. Some post the FeatureTemplate
 * call to the activity's UI thread, while the rest call it on the caller's thread. Several then
 * send an EApm.Api event after the post, outside the posted task. The class keeps no state of its
 * own beyond its log tag.
 */
package com.dalvevo.entrance.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvevo.template.account.contract.EsdkLoginCallback;
import com.dalvevo.template.feature.FeatureTemplate;
import com.dalvevo.template.feature.contract.EsdkFinishGameDataEntity;
import com.dalvevo.template.feature.contract.EsdkGlobalCallbackEntity;
import com.dalvevo.template.feature.contract.EsdkLanguageEnum;
import com.dalvevo.template.feature.contract.EsdkLiveEntity;
import com.dalvevo.template.feature.contract.EsdkQueryGameDataCallback;
import com.dalvevo.template.feature.contract.EsdkSplashCallback;
import com.dalvevo.template.feature.contract.EsdkSplashEntity;
import com.dalvevo.template.feature.exit.EsdkExitGameCallback;
import com.dalvevo.template.feature.manage.contract.EsdkGetInheritCodeCallback;
import com.dalvevo.template.feature.manage.contract.EsdkManageCallback;
import com.dalvevo.template.feature.manage.contract.EsdkUnbindAccountCallback;
import com.dalvevo.template.feature.review.EsdkReviewCallback;
import com.dalvevo.template.test.EApm;
import com.dalvevo.template.test.ETest;
import com.dalvevo.util.LogUtil;

public class Feature {
    private static final String TAG = Feature.class.getSimpleName();

    /**
     * 论坛
     *
     * @param activity not null
     */
    public void cafeView(final Activity activity) {
        LogUtil.i(TAG, "cafeView: Called!");

        // ETest gets the argument before the null check, so it also sees a null activity.
        ETest.cafeView(activity);

        if (activity == null) {
            LogUtil.e(TAG, "cafeView: activity is null");
            return;
        }

        // runOnUiThread runs the task at once when already on the UI thread and otherwise queues
        // it, so FeatureTemplate may run before or after the EApm call below, depending on the
        // calling thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FeatureTemplate.cafeView(activity);
            }
        });

        // Reached only with a non-null activity, and sent whether or not the queued task has run
        // yet.
        EApm.Api.cafeView(activity);
    }

    /**
     * 客服
     *
     * @param activity not null
     * @param vipLevel VIP level
     */
    public void customerService(final Activity activity, final String vipLevel) {
        LogUtil.i(TAG, "customerService: Called!");

        // vipLevel is passed on exactly as given; it is neither checked for null nor parsed here.
        ETest.customerService(activity, vipLevel);

        if (activity == null) {
            LogUtil.e(TAG, "customerService: activity is null");
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // vipLevel is captured by the task and read when it runs, not when customerService
                // is called.
                FeatureTemplate.customerService(activity, vipLevel);
            }
        });

        EApm.Api.customerService(activity);
    }

    /**
     * 退出游戏
     *
     * @param activity not null
     * @param callback not null
     */
    public void exitGame(final Activity activity, final EsdkExitGameCallback callback) {
        LogUtil.i(TAG, "exitGame: Called!");

        // ETest runs before both checks, so it can receive a null activity or callback.
        ETest.exitGame(activity, callback);

        if (activity == null) {
            LogUtil.e(TAG, "exitGame: activity is null");
            return;
        }
        // Both activity and callback must be non-null; unlike cafeView, no EApm event follows the
        // post.
        if (callback == null) {
            LogUtil.e(TAG, "exitGame: callback is null");
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FeatureTemplate.exitGame(activity, callback);
            }
        });
    }

    /**
     * 闪屏
     *
     * @param esdkSplashEntity not null
     */
    public void initSpalsh(EsdkSplashEntity esdkSplashEntity) {
        LogUtil.i(TAG, "initSpalsh: Called!");

        // Needs no activity; the entity alone decides whether the request goes on.
        if (esdkSplashEntity == null) {
            LogUtil.e(TAG, "initSpalsh: entity is null!");
            return;
        }

        // Runs on the caller's thread, so initialisation has returned from FeatureTemplate before
        // this method returns.
        FeatureTemplate.initSplash(esdkSplashEntity);
    }

    /**
     * openScan
     *
     * @param activity not null
     * @param callback not null
     */
    public void openScan(final Activity activity, EsdkLoginCallback callback) {
        LogUtil.i(TAG, "openScan: Called!");

        if (activity == null) {
            LogUtil.e(TAG, "activity is null");
            return;
        }
        if (callback == null) {
            LogUtil.e(TAG, "callback is null");
            return;
        }

        // Called directly, not posted, so FeatureTemplate is reached on whatever thread called
        // openScan.
        FeatureTemplate.openScan(activity, callback);
    }

    /**
     * 上报性能分析事件
     *
     * @param context   not null
     * @param eventName not empty
     */
    public void performanceAnalysis(final Context context, final String eventName) {
        LogUtil.i(TAG, "performanceAnalysis: Called!");
        if (context == null) {
            LogUtil.e(TAG, "context is null");
            return;
        }
        // TextUtils.isEmpty rejects both null and "", so eventName needs at least one character; a
        // blank " " still passes.
        if (TextUtils.isEmpty(eventName)) {
            LogUtil.e(TAG, "eventName is none");
            return;
        }

        FeatureTemplate.performanceAnalysis(context, eventName);
    }

    /**
     * 用于查询用户登录的游戏数据状态
     *
     * @param activity        not null
     * @param queryGameDataCallback   not null
     */
    public void queryGameData(final Activity activity, EsdkQueryGameDataCallback queryGameDataCallback) {
        LogUtil.i(TAG, "QueryGameData: Called!");

        if (activity == null) {
            LogUtil.e(TAG, "QueryGameData: activity is null");
            return;
        }

        if (queryGameDataCallback == null) {
            LogUtil.e(TAG, "QueryGameData: callBack is null");
            return;
        }

        // No ETest or EApm call here; the two null checks alone guard the forward, which runs on
        // the caller's thread.
        FeatureTemplate.queryGameData(activity, queryGameDataCallback);
    }

    /**
     * 评论
     *
     * @param activity not null
     * @param callback callback
     */
    public void review(final Activity activity, final EsdkReviewCallback callback) {

        LogUtil.i(TAG, "review: Called!");

        // Only activity is checked; callback may be null and is passed on as it is.
        if (activity == null) {
            LogUtil.e(TAG, "review: activity is null");
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FeatureTemplate.review(activity, callback);
            }
        });

        // Sent after the post, so off the UI thread it can come before the review task runs.
        EApm.Api.review(activity);
    }

    /**
     * 设置全局回调
     *
     * @param activity       not null
     * @param callbackEntity not null
     */
    public void setGlobalCallback(final Activity activity, EsdkGlobalCallbackEntity callbackEntity) {

        LogUtil.i(TAG, "setGlobalCallback: Called!");

        // Runs before the checks, so ETest sees even a null activity or callbackEntity.
        ETest.setGlobalCallback(activity, callbackEntity);

        if (activity == null) {
            LogUtil.e(TAG, "setGlobalCallback: activity is null");
            return;
        }
        if (callbackEntity == null) {
            LogUtil.e(TAG, "setGlobalCallback: callbackEntity is null");
            return;
        }

        // Synchronous, unlike the UI-posted methods, so the FeatureTemplate call has returned by
        // the time this method returns.
        FeatureTemplate.setGlobalCallback(activity, callbackEntity);
    }

    /**
     * 游戏语言切换
     *
     * @param activity not null
     * @param language not null
     */
    public void setLanguage(final Activity activity, final EsdkLanguageEnum language) {
        LogUtil.i(TAG, "setLanguage: Called!");

        // ETest sees the language before it is checked, so a null language reaches it too.
        ETest.setLanguage(activity, language);

        if (activity == null) {
            LogUtil.e(TAG, "setLanguage: activity is null");
            return;
        }

        if (language == null) {
            LogUtil.e(TAG, "setLanguage: language is null");
            return;
        }

        // Called on the caller's thread with a non-null language.
        FeatureTemplate.setLanguage(activity, language);
    }

    /**
     * startLive
     *
     * @param activity not null
     * @param liveEntity   not null
     */
    public void startLive(final Activity activity, final EsdkLiveEntity liveEntity) {
        LogUtil.i(TAG, "startLive: Called!");

        if (activity == null) {
            LogUtil.e(TAG, "activity is null");
            return;
        }
        if (liveEntity == null) {
            LogUtil.e(TAG, "callback is null");
            return;
        }
        // Both arguments are non-null here; the call runs on the caller's thread.
        FeatureTemplate.startLive(activity, liveEntity);
    }

    /**
     * 启动闪屏
     *
     * @param activity             not null
     * @param esdkSplashEntity not null
     * @param esdkSplashCallback   not null
     */
    public void startSplash(final Activity activity, EsdkSplashEntity esdkSplashEntity, EsdkSplashCallback esdkSplashCallback) {
        LogUtil.i(TAG, "startSplash: Called!");

        // All three arguments are required; they are checked in the order activity, entity,
        // callback, and the first null ends the call.
        if (activity == null) {
            LogUtil.e(TAG, "startSplash: activity is null");
            return;
        }
        if (esdkSplashEntity == null) {
            LogUtil.e(TAG, "startSplash: entity is null");
            return;
        }
        if (esdkSplashCallback == null) {
            LogUtil.e(TAG, "startSplash: callBack is null");
            return;
        }

        FeatureTemplate.startSplash(activity, esdkSplashEntity, esdkSplashCallback);
    }

    /**
     * 用于上报事件
     *
     * @param activity        not null
     * @param trackChannel    trackChannel
     * @param eventName       eventName
     * @param eventParameters eventParameters
     */
    public void track(final Activity activity, final int trackChannel, final String eventName, final Bundle eventParameters) {
        LogUtil.i(TAG, "track: Called!");

        // String.valueOf turns a null Bundle into the text "null", so ETest always gets a String;
        // this runs before activity or eventName are checked.
        ETest.trackEvent(activity, eventName, String.valueOf(eventParameters));

        if (activity == null) {
            LogUtil.e(TAG, "track: activity is null");
            return;
        }

        // A null eventParameters goes on as no parameters; trackChannel is passed through unchecked.
        if (TextUtils.isEmpty(eventName)) {
            LogUtil.e(TAG, "track: event name is empty!");
            return;
        }

        // eventParameters is captured by reference, so if the task is queued and the caller
        // changes the Bundle meanwhile, FeatureTemplate sees the changed contents.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FeatureTemplate.track(activity, trackChannel, eventName, eventParameters);
            }
        });
    }

    /**
     * 解绑账号
     *
     * @param activity not null
     * @param callback not null
     */
    public void unbindAccount(final Activity activity, final EsdkUnbindAccountCallback callback) {
        LogUtil.i(TAG, "unbindAccount: Called!");

        // ETest receives the raw arguments before either null check.
        ETest.unbindAccount(activity, callback);

        if (activity == null) {
            LogUtil.e(TAG, "unbindAccount: activity is null");
            return;
        }
        if (callback == null) {
            LogUtil.e(TAG, "unbindAccount: EsdkManageCallback is null");
            return;
        }

        // The callback is captured and handed over on the UI thread when the task runs.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FeatureTemplate.unbindAccount(activity, callback);
            }
        });

        // Sent right after posting, with only the activity, not the callback.
        EApm.Api.unbindAccount(activity);
    }

    /**
     * 游戏管理中心
     *
     * @param activity not null
     * @param callback not null
     */
    public void userCenter(final Activity activity, final EsdkManageCallback callback) {
        LogUtil.i(TAG, "userCenter: Called!");

        // ETest and the EApm call below use the manage entry points for this request.
        ETest.manage(activity, callback);

        if (activity == null) {
            LogUtil.e(TAG, "userCenter: activity is null");
            return;
        }
        if (callback == null) {
            LogUtil.e(TAG, "userCenter: EsdkManageCallback is null");
            return;
        }

        // Posted to the UI thread like the other callback-based management calls.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FeatureTemplate.userCenter(activity, callback);
            }
        });

        EApm.Api.manage(activity);
    }

    /**
     * 游戏完成登录读取后通知
     *
     * @param activity not null
     * @param entity   not null
     */
    public void finishGameDataState(final Activity activity, EsdkFinishGameDataEntity entity) {

        // The log text uses finishGameData while the method and template call use
        // finishGameDataState.
        LogUtil.i(TAG, "finishGameData: Called!");

        if (activity == null) {
            LogUtil.e(TAG, "finishGameData: activity is null");
            return;
        }

        if (entity == null) {
            LogUtil.e(TAG, "finishGameData: entity is null");
            return;
        }

        // Runs on the caller's thread; there is no ETest or EApm call for this request.
        FeatureTemplate.finishGameDataState(activity, entity);
    }

    /**
     * 获取继承码
     *
     * @param activity not null
     * @param callback not null
     */
    public void getInheritCode(final Activity activity, final EsdkGetInheritCodeCallback callback) {
        LogUtil.i(TAG, "getInheritCode: Called!");

        // ETest runs before the checks and so can receive null arguments.
        ETest.getInheritCode(activity, callback);

        if (activity == null) {
            LogUtil.e(TAG, "getInheritCode: activity is null");
            return;
        }
        if (callback == null) {
            LogUtil.e(TAG, "getInheritCode: EsdkManageCallback is null");
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FeatureTemplate.getInheritCode(activity, callback);
            }
        });

        // Reached only once both checks pass, and sent without waiting for the posted task.
        EApm.Api.getInheritCode(activity);
    }
}
