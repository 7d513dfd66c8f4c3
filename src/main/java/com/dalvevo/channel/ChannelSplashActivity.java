/*
 * Full-screen launch activity that fades a splash image in over two seconds, then starts the game
 * activity class looked up by name and finishes itself. If it was launched by bringing an existing
 * task to the front, it finishes at once without showing anything.
 */
package com.dalvevo.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalvevo.util.ResourceUtil;

public class ChannelSplashActivity extends Activity {

    private void appendAnimation() {
        // A repeat count of 0 plays the fade once from transparent to opaque, so onAnimationEnd,
        // and with it the game launch, happens after 2000 ms.
        AlphaAnimation anim = new AlphaAnimation(0.0F, 1.0F);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(0);
        anim.setDuration(2000);

        int id = getResources().getIdentifier("e_splash_image", "id", getPackageName());
        ImageView view = (ImageView) findViewById(id);
        // Falls back to inflating a separate layout, showing it as the content view and taking its
        // first child when the splash image view is not in the content view.
        if (view == null) {
            int layoutId = getResources().getIdentifier("e_splash_layout", "layout", getPackageName());
            LayoutInflater inflater = LayoutInflater.from(this);
            RelativeLayout rl = (RelativeLayout) inflater.inflate(layoutId, null);
            setContentView(rl);
            view = (ImageView) rl.getChildAt(0);
        }
        // The image comes from a drawable resource named e_splash_image and is set as the view's
        // background.
        view.setBackgroundResource(ResourceUtil.getDrawableIdByName(this, "e_splash_image"));

        view.setAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animateEnd) {
                startGameActivity();
            }
        });
    }

    /**
     * If the class lookup or the start fails, the error is only printed; the splash stays on
     * screen and is not finished.
     */
    private void startGameActivity() {
        try {
            Class clazz = Class.forName("{ESDK_Game_Activity}");
            Intent intent = new Intent(this, clazz);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //已有任务被带到前台时直接退出
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // 设置全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //添加布局
        int layoutId = getResources().getIdentifier("e_splash", "layout", getPackageName());
        // The layout is set only after the window features, because requestWindowFeature must come
        // before setContentView; appendAnimation then looks for the splash image in this layout.
        setContentView(layoutId);

        //添加动画
        appendAnimation();
    }
}
