/*
 * Subclasses pass a name to the constructor, start through startService and implement
 * onHandleIntent. onCreate builds a worker looper named after the subclass. Each onStartCommand
 * posts its intent together with the start id, and the worker runs the intents in arrival order,
 * stopping the service after the last one.
 */
package com.dalvevo.common.manage;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

/**
 * A service that handles its intents one by one on a worker thread and stops itself when it has
 * no more, like IntentService; on O and later it is started and runs in the foreground.
 */
public abstract class ForegroundService extends Service {

    private static final int NOTIFICATION_ID = 0x0e51;
    private static final String CHANNEL_ID = "esdk_service";

    private final String mName;
    private Looper mServiceLooper;
    private Handler mServiceHandler;

    public ForegroundService(String name) {
        mName = name;
    }

    /**
     * On O and later, a service started this way has to call startForeground soon after starting,
     * which onStartCommand does.
     */
    protected static void startService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HandlerThread thread = new HandlerThread("ForegroundService[" + mName + "]");
        thread.start();
        mServiceLooper = thread.getLooper();
        mServiceHandler = new Handler(mServiceLooper) {
            @Override
            public void handleMessage(Message msg) {
                onHandleIntent((Intent) msg.obj);
                // stopSelf with the start id stops the service only when this was the latest
                // start, so intents still queued keep it alive.
                stopSelf(msg.arg1);
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel that already exists is allowed, so repeating this on every start
            // does no harm.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, mName, NotificationManager.IMPORTANCE_MIN));
            startForeground(NOTIFICATION_ID, new Notification.Builder(this, CHANNEL_ID)
                    .setSmallIcon(android.R.drawable.stat_notify_sync).build());
        }
        Message msg = mServiceHandler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        mServiceHandler.sendMessage(msg);
        // Not sticky: if the process is killed, the service is not restarted and intents still
        // queued are not delivered again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mServiceLooper.quit();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected abstract void onHandleIntent(Intent intent);
}
