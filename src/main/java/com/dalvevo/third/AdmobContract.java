/*
 * Two callback sets for rewarded video: one for loading an ad and one for showing it.
 */
package com.dalvevo.third;

import com.dalvevo.third.bean.AdmobReward;

/**
 * Callback interfaces exposed to callers so they never depend on the SDK's own callback types in
 * AdmobCallback.
 */
public interface AdmobContract {

    interface AdVideoLoadCallback {
        void onSuccess();

        void onFail();
    }

    /**
     * Showing has three outcomes: a reward carrying its AdmobReward, the ad closing, or failure.
     */
    interface AdVideoShowCallback {
        void onRewarded(AdmobReward reward);

        void onClosed();

        void onFail();
    }
}
