/*
 * Nested callbacks for an advertising id, an install referrer with a code, sign-in success or
 * failure, a finished review, and a SafetyNet result made of a JWS and its nonce.
 */
package com.dalvevo.third.google;

/**
 * Results of the Google Play services calls that GooApi reports.
 */
public interface GooCallback {

    interface AdvertisingIdCallback {
        void advertisingId(String adId);
    }

    interface ReferrerCallback {
        void onReferrer(int code, GooReferrer referrer);
    }

    interface LoginCallback {
        void onSuccess(GooUser user);

        void onFail(String message);
    }

    interface ReviewCallback {
        void onComplete();
    }

    interface SafetyNetCallback {
        void onResult(String jws, String nonce);
    }
}
