/*
 * Plays a raw video resource on a SurfaceView inside the splash FrameLayout and ends the splash
 * when playback completes or fails. initView builds the resource URI, the player and the surface,
 * then waits for the surface. surfaceCreated sets the data source, prepares the player and
 * attaches the display, and onPrepared starts playback. In activity-start mode the video simply
 * plays to completion. Otherwise AnimManager runs the in animation after playback starts, whose
 * end calls onStartSplash, and runs the out animation on completion before cleanup. destory stops
 * and releases the player on the completion and error paths.
 */
package com.dalvevo.common.feature.splash.manager;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.dalvevo.common.feature.splash.SplashHelper;
import com.dalvevo.common.feature.splash.contract.AnimCallBack;
import com.dalvevo.common.feature.splash.contract.SplashCallBack;
import com.dalvevo.common.feature.splash.manager.util.AnimType;
import com.dalvevo.common.feature.splash.manager.util.UiHelper;

public class VideoManager implements SurfaceHolder.Callback,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    private Activity activity;
    private FrameLayout frameLayout;
    private SplashCallBack callBack;
    private AnimManager animManager;
    private SurfaceView surfaceView;

    private MediaPlayer player;
    private SurfaceHolder holder;
    /**
     * Static, so all instances share it, and it holds the URI from the most recent initView.
     */
    private static String uri;

    public VideoManager(Activity activity, FrameLayout frameLayout, SplashCallBack callBack) {
        this.activity = activity;
        this.frameLayout = frameLayout;
        this.callBack = callBack;
    }

    /**
     * Stops the player only while it is playing, then always releases it.
     */
    private void destory() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
    }

    public void initView(AnimType type) {
        // A null type returns before anything is built, so no player or surface exists and this
        // manager sends no end callback.
        if (type == null) {
            return;
        }
        String resName = UiHelper.getResName(activity, "video");
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        int identifier = UiHelper.getIdentifier(activity, resName, "raw");
        uri = "android.resource://" + activity.getPackageName() + "/" + identifier;
        animManager = new AnimManager(activity, type);
        surfaceView = new SurfaceView(activity);
        surfaceView.setBackgroundColor(Color.TRANSPARENT);
        // Placing the surface on top makes the video draw over the rest of the window, while the
        // frame behind it is turned black below.
        surfaceView.setZOrderOnTop(true);
        surfaceView.setKeepScreenOn(true);
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        holder = surfaceView.getHolder();
        // Playback setup is driven by the surface callbacks, so nothing plays until the surface
        // exists.
        holder.addCallback(this);
        frameLayout.setBackgroundColor(Color.BLACK);
        frameLayout.addView(surfaceView, layoutParams);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Any failure in setup or prepare ends the splash immediately and reports
            // "endSplashException".
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(activity, Uri.parse(uri));
            player.prepare();
            player.setDisplay(holder);
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onEndSplash();
            SplashHelper.getInstance().reportApm(activity, "endSplashException");
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches this callback and releases the surface once it is gone.
        if (this.holder != null) {
            this.holder.removeCallback(VideoManager.this);
            this.holder.getSurface().release();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Activity-start mode skips the out animation and does not remove the overlay, since
        // onEndSplash finishes the activity.
        if (SplashHelper.getInstance().isActType()) {
            destory();
            callBack.onEndSplash();
        } else {
            animManager.videoAnim(surfaceView, false, new AnimCallBack() {

                @Override
                public void onStartAnim() {
                }

                @Override
                public void onEndAnim() {
                    // The player is released and the overlay removed before the splash end is
                    // signalled.
                    destory();
                    SplashHelper.getInstance().removAllViews();
                    callBack.onEndSplash();
                }
            });
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        callBack.onEndSplash();
        // Unlike the completion paths, the end is signalled here before the player and overlay are
        // cleaned up.
        destory();
        SplashHelper.getInstance().removAllViews();
        SplashHelper.getInstance().reportApm(activity, "endSplashException");
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        player.start();
        // In activity-start mode playback runs with no in animation, and onStartSplash is not
        // called.
        if (SplashHelper.getInstance().isActType()) {
        } else {
            // onStartSplash is deferred until the in animation on the surface has ended.
            animManager.videoAnim(surfaceView, true, new AnimCallBack() {

                @Override
                public void onStartAnim() {
                }

                @Override
                public void onEndAnim() {
                    callBack.onStartSplash();
                }
            });
        }
    }


}
