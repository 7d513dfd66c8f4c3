/*
 * Static access point for Firebase analytics, messaging and remote config. init creates the
 * analytics instance and starts a remote-config fetch. After a successful fetch, every key whose
 * value reads as true is logged as an analytics event. Token and topic calls return their results
 * asynchronously through FireCallback interfaces. The messaging listener is stored here by
 * setMessagingServiceListener and read by FMService.
 */
package com.dalvevo.third.firebase;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.Map;

public class FireApi {

    private static final String TAG = FireApi.class.getSimpleName();

    /**
     * Created in init or lazily by the first logEvent that gets a non-null context.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Static and shared with FMService, which reads it on each incoming event; null means events
     * are only logged.
     */
    private static FireCallback.MessagingServiceListener messagingServiceListener;

    static FireCallback.MessagingServiceListener getMessagingServiceListener() {
        LogUtil.i(TAG, "getMessagingServiceListener: Called!");
        return messagingServiceListener;
    }

    public static void getToken(final FireCallback.TokenCallback callback) {
        LogUtil.i(TAG, "getToken");
        // A null callback returns before any token request, since the result would have nowhere to
        // go.
        if (callback == null) {
            LogUtil.w(TAG, "getToken: callback is null");
            return;
        }
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        LogUtil.i(TAG, "getToken onComplete");
                        if (task.isSuccessful()) {
                            LogUtil.i(TAG, "getToken success.");
                            String token = task.getResult();
                            LogUtil.i(TAG, "getToken token: " + token);
                            // Delivered on task completion, not on this call's thread of
                            // execution.
                            callback.onSuccess(token);
                        } else {
                            LogUtil.i(TAG, "getToken fail.");
                            LogUtil.w(TAG, "getInstanceId failed", task.getException());
                            callback.onFail("getInstanceId failed");
                        }
                    }
                });
    }
    /**
     * With a null context neither analytics nor remote config is set up.
     */
    public static void init(Context context) {
        LogUtil.i(TAG, "init");
        // Obtain the FirebaseAnalytics instance.
        if (context != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        remoteConfig(context);
    }


    public static void logEvent(Context context, String event, Bundle param) {
        LogUtil.i(TAG, "logEvent : " + event);
        if (!TextUtils.isEmpty(event)) {
            // If init never ran and the context is null, the event is dropped without an error.
            if (mFirebaseAnalytics == null && context != null) {
                // Obtain the FirebaseAnalytics instance.
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            }
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics.logEvent(event, param);
            }
        }else {
            Log.i(TAG, "logEvent: event is empty");
        }
    }


    private static void remoteConfig(Context context) {
        if (context == null) {
            return;
        }
        final FirebaseRemoteConfig remoteConfig;
        // Any exception while getting the instance ends remote-config setup, and no fetch happens.
        try {
            remoteConfig = FirebaseRemoteConfig.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (remoteConfig == null) {
            return;
        }

        // The defaults XML is found by resource name; the code treats 0 as no such resource and
        // skips defaults.
        int xmlDefaults = ResourceUtil.getIdByName(context, "remote_config_defaults", "xml");
        LogUtil.i(TAG, "xml_defaults: " + xmlDefaults);
        if (xmlDefaults != 0) {
            remoteConfig.setDefaultsAsync(xmlDefaults);
        }

        // fetchAndActivate fetches new values and makes them active in one task; the listener runs
        // once it finishes.
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            LogUtil.i(TAG, "Remote Config Fetch Success");

                            // getAll returns values from both the fetched config and the defaults,
                            // keyed by parameter name.
                            Map<String, FirebaseRemoteConfigValue> all = remoteConfig.getAll();
                            if (all != null && all.size() > 0) {

                                for (String key : all.keySet()) {
                                    FirebaseRemoteConfigValue value = all.get(key);

                                    // 值为 true 的配置项作为事件上报
                                    try {
                                        // asBoolean throws for values that cannot be read as a
                                        // boolean. The catch logs the key and moves on to the next
                                        // one. For example, key "promo" with value "true" logs
                                        // event "promo" with an empty Bundle.
                                        boolean r = value != null && value.asBoolean();
                                        if (r) {
                                            LogUtil.d(TAG,"remote config 'true' value : " + key);
                                            logEvent(context,key, new Bundle());
                                        }else {
                                            LogUtil.d(TAG,"remote config other value : " + key);
                                        }
                                    }catch (Exception e) {
                                        LogUtil.w(TAG, "RemoteConfigValue to key is not boolean: " + key);
                                    }
                                }
                            }

                        } else {
                            LogUtil.e(TAG, "Remote Config Fetch Fail");
                        }
                    }
                });
    }

    public static void setMessagingServiceListener(FireCallback.MessagingServiceListener messagingServiceListener) {
        LogUtil.i(TAG, "setMessagingServiceListener: Called!");
        FireApi.messagingServiceListener = messagingServiceListener;
    }

    /**
     * The topic is passed through unchecked; callback may be null, and the result arrives
     * asynchronously.
     */
    public static void subscribeToTopic(final String topic, final FireCallback.TopicCallback callback) {
        LogUtil.i(TAG, "subscribeToTopic");
        FirebaseMessaging.getInstance()
                .subscribeToTopic(topic)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        LogUtil.i(TAG, "subscribeToTopic onComplete");
                        if (task.isSuccessful()) {
                            LogUtil.i(TAG, "subscribeToTopic success: " + topic);
                            if (callback != null) {
                                callback.onSuccess(topic);
                            }
                        } else {
                            LogUtil.i(TAG, "subscribeToTopic fail: " + topic);
                            LogUtil.w(TAG, "subscribeToTopic fail", task.getException());
                            if (callback != null) {
                                callback.onFail("subscribeToTopic fail");
                            }
                        }
                    }
                });
    }

    /**
     * Mirrors subscribeToTopic, reporting the same topic back on success.
     */
    public static void unsubscribeFromTopic(final String topic, final FireCallback.TopicCallback callback) {
        LogUtil.i(TAG, "unsubscribeFromTopic");
        FirebaseMessaging.getInstance()
                .unsubscribeFromTopic(topic)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        LogUtil.i(TAG, "unsubscribeFromTopic onComplete");
                        if (task.isSuccessful()) {
                            LogUtil.i(TAG, "unsubscribeFromTopic success: " + topic);
                            if (callback != null) {
                                callback.onSuccess(topic);
                            }
                        } else {
                            LogUtil.i(TAG, "unsubscribeFromTopic fail: " + topic);
                            LogUtil.w(TAG, "unsubscribeFromTopic fail", task.getException());
                            if (callback != null) {
                                callback.onFail("unsubscribeFromTopic fail");
                            }
                        }
                    }
                });
    }

}
