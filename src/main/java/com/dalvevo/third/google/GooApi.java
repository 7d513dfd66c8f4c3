/*
 * Wraps several Google Play services: the advertising id (blocking or on a worker thread), the
 * Play install referrer, Google sign-in and sign-out, the in-app review flow and SafetyNet
 * attestation. Results go out through GooCallback interfaces, and several entry points return
 * early when their callback is null. Sign-in shares one static callback. login stores it, then
 * either reports a cached account at once or starts GooActivity, which later calls loginSuccess or
 * loginFail here. Each login call replaces the stored callback, so only the latest caller is told.
 */
package com.dalvevo.third.google;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;
import com.dalvevo.util.StringUtil;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;

public class GooApi {

    private static final String TAG = GooApi.class.getSimpleName();

    /**
     * Written only by login and read by loginSuccess and loginFail, which may run later from
     * GooActivity. It is never cleared, so it keeps the last caller's callback.
     */
    private static GooCallback.LoginCallback mLoginCallback;

    /**
     * 获取Google广告id (不可在主线程调用)
     *
     * @param context {@link Context}
     * @return Google广告id
     */
    public static String getAdvertisingId(Context context) {
        LogUtil.i(TAG, "getAdvertisingId: Called!");
        if (context == null) {
            LogUtil.w(TAG, "getAdvertisingId: context is null");
            return "";
        }
        // Returns "" here instead of making the blocking Play services lookup. Main-thread callers
        // should use the callback overload.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            LogUtil.w(TAG, "getAdvertisingId: can not call in main thread");
            return "";
        }
        // Every caught failure falls through to the shared "" return below, so a caller cannot
        // tell a failure from an empty id.
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return info.getId();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
        LogUtil.w(TAG, "getAdvertisingId: fail");
        return "";
    }

    /**
     * 获取Google广告id (异步)
     *
     * @param context  {@link Context}
     * @param callback 回调
     */
    public static void getAdvertisingId(final Context context, final GooCallback.AdvertisingIdCallback callback) {
        LogUtil.i(TAG, "getAdvertisingId");
        if (callback == null) {
            return;
        }
        if (context == null) {
            LogUtil.w(TAG, "getAdvertisingId: context is null");
            callback.advertisingId("");
            return;
        }
        // Created on the calling thread, so the posted callbacks run on that thread's Looper, not
        // on the worker.
        final Handler handler = new Handler();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);

                    final String id = info.getId();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.advertisingId(id);
                            }
                        }
                    });
                    // Skips the fallback post below, so each call posts exactly one callback: the
                    // id on success, or "" after any exception.
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (Exception ignore) {}
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.advertisingId("");
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * 获取安装来源
     *
     * @param context  {@link Context}
     * @param callback 回调
     */
    public static void getInstallReferrer(Context context, final GooCallback.ReferrerCallback callback) {
        LogUtil.i(TAG, "getInstallReferrer: Called!");
        if (callback == null) {
            return;
        }
        if (context == null) {
            LogUtil.w(TAG, "getAdvertisingId: context is null");
            // -1 with a null referrer is the pair also sent on service disconnect, so the caller
            // gets no GooReferrer in either case.
            callback.onReferrer(-1, null);
            return;
        }
        InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int state) {
                // A referrer object is passed for every setup state, but only OK fills it. Other
                // states, or a failure while reading details, leave its defaults (null, false, 0,
                // 0) next to the raw state code.
                GooReferrer referrer = new GooReferrer();
                switch (state) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        try {
                            ReferrerDetails details = client.getInstallReferrer();
                            referrer.setInstallReferrer(details.getInstallReferrer());
                            referrer.setGooglePlayInstantParam(details.getGooglePlayInstantParam());
                            referrer.setReferrerClickTimestampSeconds(details.getReferrerClickTimestampSeconds());
                            referrer.setInstallBeginTimestampSeconds(details.getInstallBeginTimestampSeconds());
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        } catch (Exception ignore) {
                            ignore.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
                // The connection is closed before the callback runs, so each client answers a
                // single query.
                client.endConnection();
                callback.onReferrer(state, referrer);
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                client.endConnection();
                callback.onReferrer(-1, null);
            }
        });
    }

    /**
     * Google登陆
     *
     * @param context  {@link Context}
     * @param callback 回调
     */
    public static void login(Context context, GooCallback.LoginCallback callback) {
        LogUtil.i(TAG, "login");
        if (context == null || callback == null) {
            LogUtil.w(TAG, "login: params is null");
            return;
        }
        // Stored before branching so that both the cached-account path and the GooActivity path
        // report to this same callback.
        mLoginCallback = callback;

        // An account from an earlier sign-in skips the UI, and success is reported synchronously
        // inside this call.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account != null) {
            LogUtil.i(TAG, "the user is already signed in");
            loginSuccess(account);
        } else {
            GooActivity.login(context);
        }
    }

    static void loginSuccess(GoogleSignInAccount account) {
        LogUtil.i(TAG, "loginSuccess");
        if (account != null) {
            // Copies the account fields into a GooUser. The photo stays unset when the account has
            // no photo URL.
            GooUser user = new GooUser();
            user.setId(account.getId());
            user.setName(account.getDisplayName());
            user.setEmail(account.getEmail());
            if (account.getPhotoUrl() != null) {
                user.setPhoto(account.getPhotoUrl().toString());
            }
            LogUtil.debugObject(TAG, user);
            if (mLoginCallback != null) {
                mLoginCallback.onSuccess(user);
            }
        } else {
            // A null account is reported as a failure with a fixed message, not as a user with
            // empty fields.
            loginFail("Google SignIn Account is Null");
        }
    }

    static void loginFail(String msg) {
        LogUtil.w(TAG, "loginFail" + msg);
        if (mLoginCallback != null) {
            mLoginCallback.onFail(msg);
        }
    }

    /**
     * Google退出
     *
     * @param context {@link Context}
     */
    public static void logout(Context context) {
        LogUtil.i(TAG, "logout");
        if (context == null) {
            LogUtil.w(TAG, "logout: context is null");
            return;
        }
        // Default options are built only to get a client. signOut's task is not observed, so this
        // returns before sign-out finishes and reports nothing.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(context, gso);
        mGoogleSignInClient.signOut();
    }

    /**
     * Google好评功能
     *
     * @param activity {@link Activity}
     * @param callback 回调
     */
    public static void review(final Activity activity, final GooCallback.ReviewCallback callback) {
        LogUtil.i(TAG, "review: Called!");
        // When a callback is given, every exit calls onComplete exactly once: Play services
        // unavailable, Android below LOLLIPOP, a failed request, the end of the launched flow, or
        // an exception while starting.
        if (!GooManager.isAvailable(activity)) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        try {
            final ReviewManager manager = ReviewManagerFactory.create(activity);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(@NonNull Task<ReviewInfo> task) {
                    if (task.isSuccessful()) {
                        // We can get the ReviewInfo object
                        ReviewInfo reviewInfo = task.getResult();
                        // launchReviewFlow needs the ReviewInfo from a successful request, so the
                        // flow can only start inside this listener.
                        Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                        flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                // The flow has finished; continue no matter the result.
                                if (callback != null) {
                                    callback.onComplete();
                                }
                            }
                        });
                    } else {
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while creating the manager or requesting the flow. Errors
            // raised later inside the listeners do not reach this block.
            LogUtil.w(TAG, "review: " , e);
            if (callback != null) {
                callback.onComplete();
            }
        }
    }

    /**
     * 使用Google SafetyNet API
     *
     * @param context {@link Context}
     * @param nonce   nonce前缀,会拼接当前时间
     * @param callback 回调
     */
    public static void safetyNetAttest(Context context, String nonce, final GooCallback.SafetyNetCallback callback) {
        long time = System.currentTimeMillis();
        // A null or empty prefix becomes "", so the data is just the millisecond timestamp digits.
        if (TextUtils.isEmpty(nonce)) {
            nonce = "";
        }
        // The nonce bytes are the UTF-8 bytes of what StringUtil.getMD5 returns for prefix plus
        // time. For example, prefix "abc" at 1000 ms feeds "abc1000" to getMD5. The unhashed data
        // string is what the callback receives.
        final String data = nonce + time;
        byte[] dataBytes = null;
        try {
            dataBytes = StringUtil.getMD5(data).getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        SafetyNetClient client = SafetyNet.getClient(context);
        // The API key comes from the same "google_api_key" string resource that FireManager
        // requires.
        client.attest(dataBytes, ResourceUtil.getStringByName(context, "google_api_key"))
                .addOnSuccessListener(new OnSuccessListener<SafetyNetApi.AttestationResponse>() {
                    @Override
                    public void onSuccess(SafetyNetApi.AttestationResponse result) {
                        // Indicates SafetyNet Attestation was successful.
                        if (callback != null) {
                            // On success the callback gets the JWS result string together with the
                            // unhashed data.
                            callback.onResult(result.getJwsResult(), data);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        if (e instanceof ApiException) {
                            // An error occurred while communicating with the service.
                            ApiException apiException = (ApiException) e;
                        } else {
                            // A different, unknown type of error occurred.
                            LogUtil.d(TAG, "Error: " + e.getMessage());
                        }
                        // Any failure, ApiException or not, gives an empty JWS string with the
                        // same data.
                        if (callback != null) {
                            callback.onResult("", data);
                        }
                    }
                });
    }

}
