/*
 * Handles alarm broadcasts by looking up the stored notification for the intent's key and showing
 * it, then re-arming or deleting it.
 */
package com.dalvevo.common.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalvevo.util.LogUtil;

/**
 * Receives the local-notification alarms that EsdkPush arms: shows the stored notification of the
 * key and arms its next time, if it repeats. An alarm whose notification was cancelled or replaced
 * since it was armed shows nothing.
 */
public class EsdkPushReceiver extends BroadcastReceiver {
    private static final String TAG = EsdkPushReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.dalvevo.notification.alarm".equals(intent.getAction())) return;
        String key = intent.getStringExtra("key");
        long time = intent.getLongExtra("time", 0);
        LogUtil.i(TAG, "onReceive: " + key);
        AlarmPushBean bean = DataHelper.getAlarmPushBean(context, key);
        // The alarm's time extra must equal the stored initTime; a missing extra reads as 0, and a
        // bean saved again with a different initTime no longer matches, so the old alarm shows
        // nothing.
        if (bean == null || bean.getInitTime() != time) return;
        EsdkNotification.notify(context, bean.getTitle(), bean.getContent());
        long next = bean.getNextTriggerTime();
        // Only daily and weekly types give a positive next time; the original time is passed on so
        // the next alarm still matches.
        if (next > 0) {
            EsdkPush.alarm(context, key, time, next);
        } else {
            // One-shot notifications are removed once shown.
            DataHelper.deleteAlarmPushBean(context, key);
        }
    }
}
