/*
 * Callbacks for the messaging token and for topics, plus a listener for messaging service events:
 * deleted messages, a received message, or a new token.
 */
package com.dalvevo.third;

import com.dalvevo.third.bean.FirebaseMessage;

/**
 * Callback interfaces exposed to callers so they never depend on the SDK's own callback types in
 * FireCallback.
 */
public interface FirebaseContract {

    interface TokenCallback {
        void onSuccess(String token);

        void onFail(String message);
    }

    interface TopicCallback {
        void onSuccess(String topic);

        void onFail(String message);
    }

    /**
     * This listener has no failure method; it only relays service events.
     */
    interface MessagingServiceListener {
        void onDeletedMessages();

        void onMessageReceived(FirebaseMessage message);

        void onNewToken(String token);
    }
}
