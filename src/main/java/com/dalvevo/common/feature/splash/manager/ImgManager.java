/*
 * Shows a drawable as the splash inside the given FrameLayout and reports the end through
 * SplashCallBack. The image view is added hidden. When SplashHelper reports activity-start mode,
 * the view is shown at once and a 4-second timer ends the splash. Otherwise AnimManager's combined
 * in/out animation shows the view when it starts, and removes the overlay and ends the splash when
 * it finishes. Any exception during setup ends the splash at once and reports
 * "endSplashException".
 */
package com.dalvevo.common.feature.splash.manager;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.dalvevo.common.feature.splash.SplashHelper;
import com.dalvevo.common.feature.splash.contract.AnimCallBack;
import com.dalvevo.common.feature.splash.contract.SplashCallBack;
import com.dalvevo.common.feature.splash.manager.util.AnimType;
import com.dalvevo.common.feature.splash.manager.util.UiHelper;

public class ImgManager {
    private Activity activity;
    private FrameLayout frameLayout;
    private SplashCallBack callBack;
    private CountDownTimer downTimer;

    public ImgManager(Activity activity, FrameLayout frameLayout,
                      SplashCallBack callBack) {
        this.activity = activity;
        this.frameLayout = frameLayout;
        this.callBack = callBack;
    }

    public void initImg(final AnimType animType) {
        try {
            final ImageView imgSplash = new ImageView(activity);
            imgSplash.setBackgroundColor(Color.TRANSPARENT);
            // The drawable name comes from UiHelper.getResName with "img" and is resolved to an
            // identifier among the drawable resources.
            String imgResId = UiHelper.getResName(activity, "img");
            imgSplash
                    .setImageResource(UiHelper.getIdentifier(activity, imgResId, "drawable"));
            // The view stays hidden until the chosen path decides when to show it.
            imgSplash.setVisibility(View.GONE);
            imgSplash
                    .setScaleType(ScaleType.CENTER_CROP);
            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            frameLayout.addView(imgSplash, layoutParams);
            if (SplashHelper.getInstance().isActType()) {
                imgSplash.setVisibility(View.VISIBLE);
                // The timer runs 4000 ms in total; the 1000 ms ticks are ignored, and this path
                // never calls onStartSplash.
                downTimer = new CountDownTimer(4000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        // The end callback is skipped when the activity is already finishing, so
                        // no target activity is started from a closing one.
                        if (!activity.isFinishing()) {
                            callBack.onEndSplash();
                        }
                        // The timer reference is cleared once it has finished.
                        if (downTimer != null) {
                            downTimer.cancel();
                            downTimer = null;
                        }
                    }
                };
                downTimer.start();
            } else {
                AnimManager animManager = new AnimManager(activity, animType);
                animManager.imgAnim(imgSplash, new AnimCallBack() {

                    @Override
                    public void onStartAnim() {
                        // The view is revealed only when the in animation begins, so it does not
                        // appear before the animation.
                        imgSplash.setVisibility(View.VISIBLE);
                        callBack.onStartSplash();
                    }

                    @Override
                    public void onEndAnim() {
                        // Only the animated path removes the overlay before ending the splash.
                        SplashHelper.getInstance().removAllViews();
                        callBack.onEndSplash();
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A setup failure skips the display entirely and ends the splash at once.
            callBack.onEndSplash();
            SplashHelper.getInstance().reportApm(activity, "endSplashException");
        }
    }
}
