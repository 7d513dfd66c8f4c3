/*
 * Exercises EsdkPush's local alarm notifications through the AlarmManager and NotificationManager
 * shadows. The test arms two alarms, feeds the receiver one alarm's saved intent so it posts a
 * notification, and then cancels the other key. Alarms are told apart by the "key" extra of the
 * intent each PendingIntent holds. The armed list is captured before the cancel, so the cancelled
 * alarm's intent can still be delivered afterwards. That delivery shows the receiver posts nothing
 * for a cancelled key.
 */
package com.dalvevo.common.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EsdkPushTest {

    /**
     * Builds a type 1 bean that starts now and waits the given seconds, for example 60 for
     * "energy". The test checks only that the alarm is armed, not when it fires.
     */
    private static AlarmPushBean inSeconds(String key, String content, int seconds) {
        AlarmPushBean bean = new AlarmPushBean();
        bean.setInitTime(System.currentTimeMillis());
        bean.setKey(key);
        bean.setTitle("Game");
        bean.setContent(content);
        bean.setType(1);
        bean.setTriggerDelayTime(seconds);
        return bean;
    }

    /**
     * Returns the saved intent whose "key" extra equals key. It fails the test when no armed alarm
     * carries that key.
     */
    private static Intent armedIntent(List<ShadowAlarmManager.ScheduledAlarm> armed, String key) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : armed) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (key.equals(intent.getStringExtra("key"))) return intent;
        }
        throw new AssertionError("no alarm for " + key);
    }

    @Test
    public void aLocalPushIsArmedShownByTheReceiverAndCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        EsdkPush.alarmPush(activity, inSeconds("energy", "Your energy is full", 60));
        EsdkPush.alarmPush(activity, inSeconds("daily", "Daily reward waits", 120));
        List<ShadowAlarmManager.ScheduledAlarm> armed = shadowOf(alarms).getScheduledAlarms();
        // Two distinct keys give two separate alarms.
        assertEquals(2, armed.size());

        new EsdkPushReceiver().onReceive(activity, armedIntent(armed, "energy"));
        // The android.text extra of the first posted notification holds the content set on the
        // bean.
        assertEquals("Your energy is full",
                shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.text"));

        EsdkPush.cancelAlarmPush(activity, "daily");
        // After the cancel, every alarm still scheduled belongs to "energy".
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            assertEquals("energy", shadowOf(alarm.operation).getSavedIntent().getStringExtra("key"));
        }
        // Delivers the old "daily" intent from the list captured before the cancel. The count of
        // one below shows the receiver posted nothing for it.
        new EsdkPushReceiver().onReceive(activity, armedIntent(armed, "daily"));
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}
