/*
 * Nested callbacks: the token and topic callbacks each end in success or a message. The messaging
 * listener reports deleted messages, each received message split into sender, send time, title,
 * body, channel and data map, and a new token.
 */
package com.dalvevo.third.firebase;

import java.util.Map;

/**
 * Results of the Firebase calls that FireApi and FMService report.
 */
public interface FireCallback {

    interface TokenCallback {
        void onSuccess(String token);

        void onFail(String message);
    }

    interface TopicCallback {
        void onSuccess(String topic);

        void onFail(String message);
    }

    interface MessagingServiceListener {
        void onDeletedMessages();

        void onMessageReceived(String from, long sentTime, String title, String body, String channelId, Map<String, String> data);

        void onNewToken(String token);
    }
}
