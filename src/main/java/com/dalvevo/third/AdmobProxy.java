/*
 * Wraps the optional AdMob layer in static calls that first check whether the SDK can be used, and
 * otherwise log a warning or report failure through the caller's callback. isAvailable runs that
 * check only while the shared static status is still NULL and caches the result, and every other
 * method here is gated on it. Load and show results from the SDK layer are translated into
 * AdmobContract callbacks, with reward data copied into an AdmobReward.
 */
package com.dalvevo.third;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.third.bean.AdmobReward;
import com.dalvevo.third.firebase.AdReward;
import com.dalvevo.third.firebase.AdmobApi;
import com.dalvevo.third.firebase.AdmobCallback;
import com.dalvevo.third.firebase.AdmobManager;
import com.dalvevo.util.LogUtil;

public class AdmobProxy {
    private static final String TAG = AdmobProxy.class.getSimpleName();
    private static final String SDK_INVALID_MSG = "Admob SDK is not available";

    /**
     * Cached result of the SDK check: NULL means not yet checked, OPEN usable, CLOSE unusable;
     * nothing in this class sets it back to NULL, so later calls reuse the first outcome.
     */
    private static Status mAdmobStatus = Status.NULL;

    public static boolean isAvailable(Context context) {
        LogUtil.i(TAG, "isAvailable: Called!");
        // A null context returns false without touching the cached status, so a later call with a
        // real context still runs the check.
        if (context == null) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }

        if (Status.NULL.equals(mAdmobStatus)) {
            // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch; it is
            // thrown when classes the code was compiled against are missing at run time.
            try {
                boolean available = AdmobManager.isAvailable(context);
                LogUtil.d(TAG, "isAdmobAvailable: " + available);
                mAdmobStatus = available ? Status.OPEN : Status.CLOSE;
            } catch (NoClassDefFoundError e) {
                LogUtil.e(TAG, "init: NoClassDefFoundError " + e.getMessage());
            } catch (Exception e) {
                LogUtil.e(TAG, "init: Exception", e);
            } finally {
                // The status is still NULL here only if one of the catches ran; forcing CLOSE
                // stops every later call from retrying the failing check.
                if (Status.NULL.equals(mAdmobStatus)) {
                    mAdmobStatus = Status.CLOSE;
                }
            }
        }

        return Status.OPEN.equals(mAdmobStatus);
    }

    /**
     * 加载广告视频
     *
     * @param activity      当前Activity
     * @param adId          广告单元ID
     * @param extra         额外信息
     * @param adVideoLoadCallback 回调接口
     */
    public static void loadAdVideo(final Activity activity, String adId, String extra, final AdmobContract.AdVideoLoadCallback adVideoLoadCallback) {
        LogUtil.i(TAG, "loadAdVideo");
        if (!isAvailable(activity)) {
            LogUtil.w(TAG, SDK_INVALID_MSG);
            if (adVideoLoadCallback != null) {
                adVideoLoadCallback.onFail();
            }
            return;
        }

        // TextUtils.isEmpty treats null and "" alike, so both end here; in this branch and the one
        // above, onFail runs synchronously before the method returns instead of coming from the
        // SDK.
        if (TextUtils.isEmpty(adId)) {
            LogUtil.w(TAG, "adUnitId is empty!");
            if (adVideoLoadCallback != null) {
                adVideoLoadCallback.onFail();
            }
            return;
        }

        // The SDK callback is wrapped so the caller only sees AdmobContract types; with a null
        // caller callback, results only produce log lines.
        AdmobApi.loadAdVideo(activity, adId, extra, new AdmobCallback.AdVideoLoadCallback() {
            @Override
            public void onSuccess() {
                LogUtil.i(TAG, "loadAdVideo : onSuccess");
                if (adVideoLoadCallback != null) {
                    adVideoLoadCallback.onSuccess();
                }
            }

            @Override
            public void onFail() {
                LogUtil.i(TAG, "loadAdVideo : onFail");
                if (adVideoLoadCallback != null) {
                    adVideoLoadCallback.onFail();
                }
            }
        });
    }


    public static void onCreate(Activity activity) {
        LogUtil.i(TAG, "onCreate");
        if (isAvailable(activity)) {
            AdmobApi.onCreate(activity);
        } else {
            // Only onCreate warns when the SDK is off; the lifecycle methods below skip silently.
            LogUtil.w(TAG, SDK_INVALID_MSG);
        }
    }

    public static void onDestroy(Activity activity) {
        LogUtil.i(TAG, "onDestroy");
        if (isAvailable(activity)) {
            AdmobApi.onDestroy(activity);
        }
    }

    public static void onPause(Activity activity) {
        LogUtil.i(TAG, "onPause");
        if (isAvailable(activity)) {
            AdmobApi.onPause(activity);
        }
    }

    public static void onResume(Activity activity) {
        LogUtil.i(TAG, "onResume");
        if (isAvailable(activity)) {
            AdmobApi.onResume(activity);
        }
    }


    /**
     * 播放广告视频
     *
     * @param activity 当前Activity
     * @param adVideoShowCallback    回调接口
     */
    public static void showAdVideo(Activity activity, final AdmobContract.AdVideoShowCallback adVideoShowCallback) {
        LogUtil.i(TAG, "showAdVideo");
        if (!isAvailable(activity)) {
            LogUtil.w(TAG, SDK_INVALID_MSG);
            if (adVideoShowCallback != null) {
                adVideoShowCallback.onFail();
            }
            return;
        }

        // Only availability gates this call; unlike loadAdVideo, no ad id is checked.
        AdmobApi.showAdVideo(activity, new AdmobCallback.AdVideoShowCallback() {
            @Override
            public void onRewarded(AdReward reward) {
                LogUtil.i(TAG, "showAdVideo : onRewarded");
                if (adVideoShowCallback != null) {
                    // The reward is copied field by field into an AdmobReward, so callers get the
                    // bean-package type rather than the SDK-layer AdReward; it is built only when
                    // there is a callback to receive it.
                    AdmobReward admobReward = new AdmobReward();
                    admobReward.setType(reward.getType());
                    admobReward.setAmount(reward.getAmount());
                    adVideoShowCallback.onRewarded(admobReward);
                }
            }

            @Override
            public void onClosed() {
                LogUtil.i(TAG, "showAdVideo : onClosed");
                if (adVideoShowCallback != null) {
                    adVideoShowCallback.onClosed();
                }
            }

            @Override
            public void onFail() {
                LogUtil.i(TAG, "showAdVideo : onFail");
                if (adVideoShowCallback != null) {
                    adVideoShowCallback.onFail();
                }
            }
        });
    }

}
