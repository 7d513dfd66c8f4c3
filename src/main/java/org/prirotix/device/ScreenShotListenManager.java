/*
 * newInstance gives a fresh manager on every call, each holding at most one ContentObserver on the
 * external images table. startListen records the start second and registers; every change notice
 * re-queries for the newest row; stopListen unregisters. A second startListen while listening does
 * nothing, so stop must come before a restart.
 */
package org.prirotix.device;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * 截屏监听：观察媒体库的新图片，路径像截屏（含 screenshot 等关键字）且在开始监听之后加入的，交给监听者
 */
public class ScreenShotListenManager {

    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture", "screencap", "screen_cap",
            "screen-cap", "screen cap", "截屏"};

    private final Context context;
    private OnScreenShotListener listener;
    /**
     * Seconds since the epoch, the unit of the DATE_ADDED column, which is why startListen divides
     * the clock by 1000.
     */
    private long startTime;
    /**
     * Path of the last reported picture; it survives stop and start, so the same path is never
     * reported twice in a row.
     */
    private String lastPath;
    private ContentObserver observer;

    public interface OnScreenShotListener {
        void onShot(String imagePath);
    }

    private ScreenShotListenManager(Context context) {
        this.context = context;
    }

    public static ScreenShotListenManager newInstance(Context context) {
        return new ScreenShotListenManager(context);
    }

    public void setListener(OnScreenShotListener listener) {
        this.listener = listener;
    }

    public void startListen() {
        if (observer != null) {
            return;
        }
        startTime = System.currentTimeMillis() / 1000;
        // A main-looper Handler makes onChange, and so the query in checkNewest, run on the main
        // thread; the changed Uri is ignored and the newest row is always re-read.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                checkNewest(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }
        };
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void stopListen() {
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
            observer = null;
        }
    }

    private void checkNewest(Uri contentUri) {
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(contentUri,
                new String[]{MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_ADDED},
                null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC")) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            String path = cursor.getString(0);
            long added = cursor.getLong(1);
            // Example: if listening started at second 1000, a picture added at 999 is dropped, one
            // added at 1000 passes, and a repeat notice for the last path is dropped.
            if (path == null || added < startTime || path.equals(lastPath) || !isScreenShot(path)) {
                return;
            }
            // Recorded before the listener check, so a picture seen while no listener is set is
            // not reported later either.
            lastPath = path;
            if (listener != null) {
                listener.onShot(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isScreenShot(String path) {
        String lower = path.toLowerCase();
        for (String keyword : KEYWORDS) {
            if (lower.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
