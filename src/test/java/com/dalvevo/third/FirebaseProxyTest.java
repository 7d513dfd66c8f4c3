/*
 * Checks that a push delivered to FMService reaches the listener registered through
 * FirebaseProxy.setMessagingServiceListener as one FirebaseMessage. The test builds the broadcast
 * intent in the extras layout the Firebase SDK reads. Sender, sent time, notification title and
 * body, and custom data keys must each come through to the matching getter.
 */
package com.dalvevo.third;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.dalvevo.third.bean.FirebaseMessage;
import com.dalvevo.third.firebase.FMService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirebaseProxyTest {

    @Test
    public void aPushReachesTheListenerAsAMessage() {
        final List<FirebaseMessage> received = new ArrayList<>();
        // Registered on the application context before the service is created, so the service
        // finds the listener when the push arrives.
        FirebaseProxy.setMessagingServiceListener(RuntimeEnvironment.getApplication(), new FirebaseContract.MessagingServiceListener() {
            @Override
            public void onDeletedMessages() {
            }

            @Override
            public void onMessageReceived(FirebaseMessage message) {
                received.add(message);
            }

            @Override
            public void onNewToken(String token) {
            }
        });

        // Action and extra keys follow the Firebase messaging layout: "gcm.notification." keys
        // become the notification title and body, "google.sent_time" the sent time, "from" the
        // sender, and a plain key such as "campaign" goes into the data map.
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT");
        push.putExtra("from", "000000000000");
        push.putExtra("google.sent_time", 1700000000000L);
        push.putExtra("gcm.notification.title", "Event");
        push.putExtra("gcm.notification.body", "Double drops today");
        push.putExtra("campaign", "spring");
        // create and startCommand run on the test thread, so the message is delivered before the
        // assertions below.
        Robolectric.buildService(FMService.class, push).create().startCommand(0, 1);

        // Exactly one message, so a single push must not reach the listener twice.
        assertEquals(1, received.size());
        FirebaseMessage message = received.get(0);
        assertEquals("000000000000", message.getFrom());
        assertEquals(1700000000000L, message.getSentTime());
        assertEquals("Event", message.getTitle());
        assertEquals("Double drops today", message.getBody());
        assertEquals("spring", message.getData().get("campaign"));
    }
}
