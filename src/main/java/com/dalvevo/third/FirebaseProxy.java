/*
 * Wraps the Firebase layer (FireManager, FireApi) behind static methods that check availability,
 * then forward to FireApi and relay its results into FirebaseContract callbacks. Availability is
 * cached in the static mFirebaseStatus, which isAvailable probes lazily through init on first use
 * with a non-null context. Besides probing, init calls FireApi.init once the status is OPEN, so
 * the first call to any public method both probes and initializes the Firebase layer. Incoming
 * messages reach the caller through the adapter in setMessagingServiceListener, which repackages
 * each one into a FirebaseMessage.
 */
package com.dalvevo.third;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvevo.third.bean.FirebaseMessage;
import com.dalvevo.third.firebase.FireApi;
import com.dalvevo.third.firebase.FireCallback;
import com.dalvevo.third.firebase.FireManager;
import com.dalvevo.util.LogUtil;

import java.util.Map;

public class FirebaseProxy {

    private static final String TAG = FirebaseProxy.class.getSimpleName();
    private static final String SDK_INVALID_MSG = "Firebase SDK is not available";
    /**
     * NULL until init runs with a non-null context, then OPEN or CLOSE; shared by every method in
     * this class.
     */
    private static Status mFirebaseStatus = Status.NULL;

    public static void getToken(Context context, final FirebaseContract.TokenCallback callback) {
        LogUtil.i(TAG, "getToken");
        // When unavailable the callback is never told, so a caller waiting on getToken gets
        // neither onSuccess nor onFail.
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "getToken: " + SDK_INVALID_MSG);
            return;
        }
        if (null == callback) {
            LogUtil.w(TAG, "getToken: callback is null");
            return;
        }
        FireApi.getToken(new FireCallback.TokenCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i(TAG, "getToken onSuccess: " + result);
                callback.onSuccess(result);
            }

            @Override
            public void onFail(String result) {
                LogUtil.i(TAG, "getToken onFail: " + result);
                callback.onFail(result);
            }
        });
    }

    public static void init(Context context) {
        LogUtil.i(TAG, "init");
        if (null == context) {
            LogUtil.w(TAG, "init: context is null");
            return;
        }
        try {
            LogUtil.d(TAG, "version: " + FireManager.getVersion());
            LogUtil.d(TAG, "sdk version: " + FireManager.getSdkVersion());
            if (FireManager.isAvailable(context)) {
                mFirebaseStatus = Status.OPEN;
            } else {
                mFirebaseStatus = Status.CLOSE;
            }
        } catch (NoClassDefFoundError error) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + error.getMessage());
        } catch (Exception exception) {
            LogUtil.e(TAG, "init: Exception", exception);
        } finally {
            // Forces CLOSE when a catch ran before any assignment; this also guarantees the
            // isAvailable call below finds a non-NULL status and does not re-enter init.
            if (Status.NULL.equals(mFirebaseStatus)) {
                mFirebaseStatus = Status.CLOSE;
            }
        }
        LogUtil.d(TAG, "mFirebaseStatus: " + mFirebaseStatus);
        // FireApi.init runs only when the probe gave OPEN; on CLOSE no Firebase setup is
        // attempted. Each explicit call to init probes again and, if OPEN, runs FireApi.init
        // again.
        if (isAvailable(context)) {
            FireApi.init(context);
        }
    }

    public static boolean isAvailable(Context context) {
        LogUtil.i(TAG, "isAvailable: Called!");
        if (null == context) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }
        // First use triggers init, which both sets the status and initializes FireApi; later calls
        // only read the cached status.
        if (Status.NULL.equals(mFirebaseStatus)) {
            init(context);
        }
        if (Status.OPEN.equals(mFirebaseStatus)) {
            return true;
        } else {
            return false;
        }
    }

    public static void logEvent(Context context, String event, Bundle params) {
        LogUtil.i(TAG, "logEvent");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "logEvent: " + SDK_INVALID_MSG);
            return;
        }
        // An empty event name is dropped with an info log rather than a warning; params may be
        // null and is forwarded unchanged.
        if (TextUtils.isEmpty(event)) {
            LogUtil.i(TAG, "logEvent: event is empty");
            return;
        }
        LogUtil.d(TAG, "event: " + event);
        LogUtil.d(TAG, "params: " + params);
        FireApi.logEvent(context, event, params);
    }

    public static void setMessagingServiceListener(Context context, final FirebaseContract.MessagingServiceListener callback) {
        LogUtil.i(TAG, "setMessagingServiceListener: Called!");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "setMessagingServiceListener: " + SDK_INVALID_MSG);
            return;
        }
        if (null == callback) {
            LogUtil.w(TAG, "setMessagingServiceListener: callback is null");
            return;
        }
        // Adapts FireCallback events to the caller's listener: deleted-message and new-token
        // events pass straight through, while each received message is copied into a new
        // FirebaseMessage, with message stored as its body.
        FireApi.setMessagingServiceListener(new FireCallback.MessagingServiceListener() {
            @Override
            public void onDeletedMessages() {
                callback.onDeletedMessages();
            }

            @Override
            public void onMessageReceived(String from, long sentTime, String title, String message, String channelId, Map<String, String> data) {
                FirebaseMessage result = new FirebaseMessage();
                result.setFrom(from);
                result.setSentTime(sentTime);
                result.setTitle(title);
                result.setBody(message);
                result.setChannelId(channelId);
                result.setData(data);
                callback.onMessageReceived(result);
            }

            @Override
            public void onNewToken(String token) {
                callback.onNewToken(token);
            }

        });
    }

    public static void subscribeToTopic(Context context, String topic, final FirebaseContract.TopicCallback callback) {
        LogUtil.i(TAG, "subscribeToTopic");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "subscribeToTopic: " + SDK_INVALID_MSG);
            return;
        }
        // topic is not validated here, and callback may be null, in which case results are only
        // logged.
        FireApi.subscribeToTopic(topic, new FireCallback.TopicCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i(TAG, "subscribeToTopic onSuccess: " + result);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(String result) {
                LogUtil.i(TAG, "subscribeToTopic onFail: " + result);
                if (callback != null) {
                    callback.onFail(result);
                }
            }
        });
    }

    public static void unsubscribeFromTopic(Context context, String topic, final FirebaseContract.TopicCallback callback) {
        LogUtil.i(TAG, "unsubscribeFromTopic");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "unsubscribeFromTopic: " + SDK_INVALID_MSG);
            return;
        }
        // Mirrors subscribeToTopic, with the same unchecked topic and optional callback.
        FireApi.unsubscribeFromTopic(topic, new FireCallback.TopicCallback() {
            @Override
            public void onSuccess(String result) {
                LogUtil.i(TAG, "unsubscribeFromTopic onSuccess: " + result);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(String result) {
                LogUtil.i(TAG, "unsubscribeFromTopic onFail: " + result);
                if (callback != null) {
                    callback.onFail(result);
                }
            }
        });
    }
}
