/*
 * Posts a system notification with the given title and text, whose tap opens the app's launcher
 * activity when there is one.
 */
package com.dalvevo.common.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.dalvevo.util.LogUtil;

/**
 * Shows a notification that opens the game when tapped.
 */
public class EsdkNotification {
    private static final String TAG = EsdkNotification.class.getSimpleName();
    private static final String CHANNEL_ID = "esdk_push";

    public static void notify(Context context, String title, String content) {
        LogUtil.i(TAG, "notify: " + title);
        // Either title or content may be empty, but not both; with both empty nothing is posted.
        if (context == null || (TextUtils.isEmpty(title) && TextUtils.isEmpty(content))) return;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel is required from Android O on, so one is created before the builder needs
            // its id.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notice", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // 0 means the app declares no icon; the system info icon stands in.
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        // The id is the current time truncated to int, so each call adds a new notification
        // instead of replacing the last.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
