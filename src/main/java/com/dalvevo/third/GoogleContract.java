/*
 * Callbacks for the advertising id, install referrer, login, in-app review and SafetyNet. Only
 * login has a failure method; the others report a single result.
 */
package com.dalvevo.third;

import com.dalvevo.third.bean.GoogleUser;
import com.dalvevo.third.bean.InstallReferrer;

/**
 * Callback interfaces exposed to callers so they never depend on the SDK's own callback types in
 * GooCallback.
 */
public interface GoogleContract {

    interface AdvertisingIdCallback {
        void advertisingId(String adId);
    }

    interface ReferrerCallback {
        /**
         * The referrer result carries an int code alongside the InstallReferrer.
         */
        void onReferrer(int code, InstallReferrer referrer);
    }

    interface LoginCallback {
        void onSuccess(GoogleUser user);

        void onFail(String message);
    }

    interface ReviewCallback {
        void onComplete();
    }

    interface SafetyNetCallback {
        /**
         * SafetyNet returns the jws string together with the nonce.
         */
        void onResult(String jws, String nonce);
    }
}
