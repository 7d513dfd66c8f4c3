/*
 * Receives Firebase Cloud Messaging events and passes each one to the listener held by FireApi;
 * with no listener set, events are only logged.
 */
package com.dalvevo.third.firebase;

import com.dalvevo.util.LogUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FMService extends FirebaseMessagingService {

    private static final String TAG = FMService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        LogUtil.i(TAG, "onMessageReceived");
        LogUtil.d(TAG, "From: " + remoteMessage.getFrom());
        if (FireApi.getMessagingServiceListener() != null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            // Data-only messages have no notification part, so the title, body and channel id are
            // sent as empty strings, alongside the data map.
            if (notification != null) {
                FireApi.getMessagingServiceListener().onMessageReceived(
                        remoteMessage.getFrom(), remoteMessage.getSentTime(),
                        notification.getTitle(), notification.getBody(),
                        notification.getChannelId(), remoteMessage.getData());
            } else {
                FireApi.getMessagingServiceListener().onMessageReceived(
                        remoteMessage.getFrom(), remoteMessage.getSentTime(),
                        "", "", "", remoteMessage.getData());
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LogUtil.i(TAG, "onNewToken");
        LogUtil.d(TAG, "Refreshed token: " + token);
        // Forwarded only if a listener was set through FireApi.setMessagingServiceListener before
        // the token arrived.
        if (FireApi.getMessagingServiceListener() != null) {
            FireApi.getMessagingServiceListener().onNewToken(token);
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        LogUtil.i(TAG, "onDeletedMessages");
        if (FireApi.getMessagingServiceListener() != null) {
            FireApi.getMessagingServiceListener().onDeletedMessages();
        }
    }
}
