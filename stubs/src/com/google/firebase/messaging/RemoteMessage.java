// Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging, not served at the versions
// tried): a message read from the extras FCM delivers ("from", "google.sent_time", the
// "gcm.notification.*" keys; the other keys are the data payload).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public long getSentTime() {
        Object time = bundle.get("google.sent_time");
        if (time instanceof Long) {
            return (Long) time;
        }
        try {
            return time == null ? 0 : Long.parseLong(time.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification getNotification() {
        for (String key : bundle.keySet()) {
            // Any gcm.notification. key yields a Notification here and gcm.n. keys are never read;
            // Firebase reads both prefixes and builds one only when the gcm.n.e flag is 1.
            if (key.startsWith("gcm.notification.")) {
                return new Notification(bundle);
            }
        }
        return null;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final String channelId;

        Notification(Bundle bundle) {
            title = bundle.getString("gcm.notification.title");
            body = bundle.getString("gcm.notification.body");
            channelId = bundle.getString("gcm.notification.android_channel_id");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getChannelId() {
            return channelId;
        }
    }
}
