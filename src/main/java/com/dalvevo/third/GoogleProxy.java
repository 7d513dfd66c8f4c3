/*
 * Wraps the Google helper layer in static calls that check once whether the service is usable and,
 * if it is not, answer at once with neutral values. isAvailable reads the shared mGoogleStatus and
 * runs init only while that status is still NULL. init sets it to OPEN or CLOSE, so later calls
 * reuse the cached answer until init is called again. Each operation forwards to GooApi when the
 * status is OPEN and wraps its callback again, copying the helper's beans into the SDK's own
 * GoogleUser and InstallReferrer types.
 */
package com.dalvevo.third;

import android.app.Activity;
import android.content.Context;

import com.dalvevo.third.bean.GoogleUser;
import com.dalvevo.third.bean.InstallReferrer;
import com.dalvevo.third.google.GooApi;
import com.dalvevo.third.google.GooCallback;
import com.dalvevo.third.google.GooManager;
import com.dalvevo.third.google.GooReferrer;
import com.dalvevo.third.google.GooUser;
import com.dalvevo.util.LogUtil;

public class GoogleProxy {

    private static final String TAG = GoogleProxy.class.getSimpleName();
    /**
     * Three-state cache: NULL means not checked yet, and OPEN or CLOSE is the result of the last
     * check. Only init writes it.
     */
    private static Status mGoogleStatus = Status.NULL;
    private static final String SDK_INVALID_MSG = "Google Play Services is not available";


    /**
     * Synchronous form. When the context is null or the service is unavailable, the fallback is an
     * empty string rather than null.
     */
    public static String getAdvertisingId(Context context) {
        LogUtil.i(TAG, "getAdvertisingId: Called!");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "getAdvertisingId: " + SDK_INVALID_MSG);
            return "";
        }
        return GooApi.getAdvertisingId(context);
    }

    /**
     * Asynchronous form. On the unavailable path the callback is answered inline, on the calling
     * thread, with the same empty-string id the synchronous form returns.
     */
    public static void getAdvertisingId(Context context, final GoogleContract.AdvertisingIdCallback callback) {
        LogUtil.i(TAG, "getAdvertisingId");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "getAdvertisingId: " + SDK_INVALID_MSG);
            if (callback != null) {
                callback.advertisingId("");
            }
            return;
        }
        GooApi.getAdvertisingId(context, new GooCallback.AdvertisingIdCallback() {
            @Override
            public void advertisingId(String adId) {
                if (callback != null) {
                    callback.advertisingId(adId);
                }
            }
        });
    }

    /**
     * When the service is unavailable the callback receives code -1 and a null referrer. Otherwise
     * the code from GooApi passes through unchanged.
     */
    public static void getInstallReferrer(Context context, final GoogleContract.ReferrerCallback callback) {
        LogUtil.i(TAG, "getInstallReferrer: Called!");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "getInstallReferrer: " + SDK_INVALID_MSG);
            if (callback != null) {
                callback.onReferrer(-1, null);
            }
            return;
        }
        GooApi.getInstallReferrer(context, new GooCallback.ReferrerCallback() {
            @Override
            public void onReferrer(int code, GooReferrer referrer) {
                // The wrapper's referrer is copied field by field into the SDK's own bean so
                // callers never depend on the wrapper type; a null referrer (the service
                // disconnected) reaches the caller as null, as on the unavailable path.
                if (callback != null) {
                    InstallReferrer referrer1 = null;
                    if (referrer != null) {
                        referrer1 = new InstallReferrer();
                        referrer1.setInstallReferrer(referrer.getInstallReferrer());
                        referrer1.setGooglePlayInstantParam(referrer.getGooglePlayInstantParam());
                        referrer1.setInstallBeginTimestampSeconds(referrer.getInstallBeginTimestampSeconds());
                        referrer1.setReferrerClickTimestampSeconds(referrer.getReferrerClickTimestampSeconds());
                    }
                    callback.onReferrer(code, referrer1);
                }
            }
        });
    }

    /**
     * Re-checks availability on every call and overwrites any cached status. isAvailable calls it
     * only while the status is NULL, so calling it directly is the way to refresh an earlier
     * CLOSE.
     */
    public static void init(Context context) {
        LogUtil.i(TAG, "init");
        if (context == null) {
            LogUtil.w(TAG, "init: context is null");
            return;
        }
        // A NoClassDefFoundError means a class the check needs could not be loaded. It is caught
        // separately because it is an Error and would not match the Exception clause.
        try {
            LogUtil.d(TAG, "version: " + GooManager.getVersion());
            if (GooManager.isAvailable(context)) {
                mGoogleStatus = Status.OPEN;
            } else {
                mGoogleStatus = Status.CLOSE;
            }
        } catch (NoClassDefFoundError noClassDefFoundError) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + noClassDefFoundError.getMessage());
        } catch (Exception exception) {
            LogUtil.e(TAG, "init: Exception", exception);
        } finally {
            // Whatever failed above, the status leaves this method as OPEN or CLOSE, never NULL. A
            // failing check is therefore cached and not retried on each isAvailable call.
            if (Status.NULL.equals(mGoogleStatus)) {
                mGoogleStatus = Status.CLOSE;
            }
        }
        LogUtil.d(TAG, "mGoogleStatus: " + mGoogleStatus);
    }

    public static boolean isAvailable(Context context) {
        LogUtil.i(TAG, "isAvailable: Called!");
        if (context == null) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }
        // Lazy first check: the first call with a non-null context fixes the status for all later
        // calls. A null context returns false without touching the cache.
        if (Status.NULL.equals(mGoogleStatus)) {
            init(context);
        }
        return Status.OPEN.equals(mGoogleStatus);
    }

    public static void login(Context context, final GoogleContract.LoginCallback callback) {
        LogUtil.i(TAG, "login");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "login: " + SDK_INVALID_MSG);
            if (callback != null) {
                callback.onFail(SDK_INVALID_MSG);
            }
            return;
        }
        // This test comes after the availability check, so an unavailable service still reports
        // failure to a non-null callback. With no callback, the login is never started.
        if (callback == null) {
            LogUtil.w(TAG, "login: callback is null");
            return;
        }
        GooApi.login(context, new GooCallback.LoginCallback() {
            @Override
            public void onFail(String msg) {
                LogUtil.i(TAG, "login onFail: " + msg);
                callback.onFail(msg);
            }

            @Override
            public void onSuccess(GooUser user) {
                LogUtil.i(TAG, "login onSuccess");
                // The user is copied into the SDK's own GoogleUser bean: id, name, email and
                // photo.
                GoogleUser user1 = new GoogleUser();
                user1.setId(user.getId());
                user1.setName(user.getName());
                user1.setEmail(user.getEmail());
                user1.setPhoto(user.getPhoto());
                callback.onSuccess(user1);
            }
        });
    }

    public static void logout(Context context) {
        LogUtil.i(TAG, "logout");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "logout: " + SDK_INVALID_MSG);
            return;
        }
        GooApi.logout(context);
    }

    /**
     * The Activity also serves as the Context for the availability check. When the service is
     * unavailable, onComplete is still called, so the caller goes on exactly as it would after a
     * finished review.
     */
    public static void review(Activity activity, final GoogleContract.ReviewCallback callback) {
        LogUtil.i(TAG, "review: Called!");
        if (!isAvailable(activity)) {
            LogUtil.w(TAG, "review: " + SDK_INVALID_MSG);
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        GooApi.review(activity, new GooCallback.ReviewCallback() {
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
     * The unavailable fallback passes empty strings for both nonce and result. Otherwise both
     * values come from GooApi's callback, not from the nonce argument given here.
     */
    public static void safetyNetAttest(final Context context, final String nonce, final GoogleContract.SafetyNetCallback callback) {
        LogUtil.i(TAG, "safetyNetAttest: Called!");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "safetyNetAttest: " + SDK_INVALID_MSG);
            if (callback != null) {
                callback.onResult("", "");
            }
            return;
        }
        GooApi.safetyNetAttest(context, nonce, new GooCallback.SafetyNetCallback() {
            @Override
            public void onResult(String nonce, String result) {
                LogUtil.i(TAG, "safetyNetAttest onResult: Called!");
                if (callback != null) {
                    callback.onResult(nonce, result);
                }
            }
        });
    }
}
