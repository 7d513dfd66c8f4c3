/*
 * Wraps the AdMob SDK for rewarded video ads: onCreate initializes MobileAds when
 * AdmobManager.isAvailable allows it, loadAdVideo fetches an ad, and showAdVideo plays it. The
 * loaded ad sits in one static field, so a load must succeed before a show has anything to play.
 * Rewards are copied into the app's own AdReward type for the caller. The pause, resume and
 * destroy hooks only log.
 */
package com.dalvevo.third.firebase;

import android.app.Activity;
import android.text.TextUtils;

import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdmobApi {
    
    private static final String TAG = AdmobApi.class.getSimpleName();

    /**
     * Null until a load succeeds, then holds the most recently loaded ad for showAdVideo.
     */
    private static RewardedAd mRewardedAd;

    public static void loadAdVideo(Activity activity, final String adUnitId,String adMobFMKey, AdmobCallback.AdVideoLoadCallback callback ){
        LogUtil.i(TAG,"loadAdVideo: Called!");

        // An empty id fails synchronously, without sending any request.
        if (TextUtils.isEmpty(adUnitId)) {
            LogUtil.w(TAG,"adUnitId is empty!");
            if (callback != null) {
                callback.onFail();
            }
            return;
        }

        // RewardedAd.load reports asynchronously through one of the two overrides below; callback
        // may be null throughout.
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(activity, adUnitId,
                adRequest, new RewardedAdLoadCallback(){
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Handle the error.
                        LogUtil.d(error.getMessage());
                        if (callback != null) {
                            callback.onFail();
                        }
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        // Stored before onSuccess is called, so a caller may call showAdVideo from
                        // inside onSuccess.
                        mRewardedAd = rewardedAd;
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });

    }

    public static void onCreate(Activity activity) {
        LogUtil.i(TAG,"onCreate");
        /*
         * 初始化 admob
         */
        boolean available = AdmobManager.isAvailable(activity);
        LogUtil.d(TAG,"available: " + available);
        if (available) {
            String admobId = ResourceUtil.getStringByName(activity, "e_config_admob_app_id");
            LogUtil.d(TAG,"admobId: " + admobId);
            // Initialization is started only when the availability check passes; completion is
            // only logged.
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    LogUtil.d("Admob init complete");
                }
            });
        }
    }

    public static void onDestroy(Activity activity) {
        LogUtil.i(TAG,"onDestroy");
    }

    public static void onPause(Activity activity) {
        LogUtil.i(TAG,"onPause:");
    }

    public static void onResume(Activity activity) {
        LogUtil.i(TAG,"onResume");
    }

    public static void showAdVideo(Activity activity, final AdmobCallback.AdVideoShowCallback callback) {
        LogUtil.i(TAG,"showAdVideo: Called!");
        // With no loaded ad the call does nothing, and the callback is never invoked.
        if (mRewardedAd != null) {
            mRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    LogUtil.i(TAG, "onRewarded");
                    if (callback != null) {
                        // The SDK reward's amount and type are copied into AdReward before being
                        // handed to the callback.
                        AdReward adReward = new AdReward();
                        adReward.setAmount(rewardItem.getAmount());
                        adReward.setType(rewardItem.getType());
                        callback.onRewarded(adReward);
                    }
                }
            });
        }
    }

}
