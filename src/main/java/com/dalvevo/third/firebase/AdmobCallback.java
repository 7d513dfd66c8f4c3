/*
 * Nested callbacks for loading a rewarded video (success or fail) and for showing one, which can
 * report a reward, a close, or a failure.
 */
package com.dalvevo.third.firebase;

/**
 * Results of the AdMob rewarded video calls that AdmobApi reports.
 */
public interface AdmobCallback {

    interface AdVideoLoadCallback {
        void onSuccess();

        void onFail();
    }

    interface AdVideoShowCallback {
        void onRewarded(AdReward reward);

        void onClosed();

        void onFail();
    }
}
