/*
 * Loads the view animations named after an AnimType with an "_in" or "_out" suffix, runs them on a
 * view and forwards the listener's start and end events to an AnimCallBack. imgAnim plays both
 * animations as one set, so a single start and end event brackets the whole image display.
 * videoAnim plays only one of them. Each call overwrites the stored callback, so events go to the
 * callback of the latest call.
 */
package com.dalvevo.common.feature.splash.manager;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import com.dalvevo.common.feature.splash.contract.AnimCallBack;
import com.dalvevo.common.feature.splash.manager.util.AnimType;
import com.dalvevo.common.feature.splash.manager.util.UiHelper;

public class AnimManager implements Animation.AnimationListener {

    private Activity activity;
    private AnimCallBack callBack;
    private AnimType animType;

    public AnimManager(Activity activity, AnimType animType) {
        this.activity = activity;
        this.animType = animType;
    }

    /**
     * 对图片进行动画
     *
     * @param view
     * @param callBack
     */
    public void imgAnim(View view, AnimCallBack callBack) {
        if (view == null) {
            return;
        }
        if (callBack == null) {
            return;
        }
        this.callBack = callBack;
        // Names follow the lowercased type name, e.g. a type named ABC loads abc_in and abc_out.
        int inId = UiHelper.getIdentifier(activity, animType.toString().toLowerCase() + "_in", "anim");
        int outId = UiHelper.getIdentifier(activity, animType.toString().toLowerCase() + "_out", "anim");
        Animation inAni = AnimationUtils.loadAnimation(activity, inId);
        Animation outAnim = AnimationUtils.loadAnimation(activity, outId);
        // Both children start together and the out animation waits 4500 ms; with an in animation
        // of, say, 500 ms, the view stays fully shown from 500 ms to 4500 ms.
        outAnim.setStartOffset(4500);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(inAni);
        animationSet.addAnimation(outAnim);
        // The listener is on the set, so start and end fire once for the pair rather than once per
        // child.
        animationSet.setAnimationListener(this);
        view.startAnimation(animationSet);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // callBack is never null here, because both entry methods return before attaching the
        // listener when the callback is null.
        callBack.onEndAnim();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        callBack.onStartAnim();
    }

    public void videoAnim(View view, boolean isIn, AnimCallBack callBack) {
        if (view == null) {
            return;
        }
        if (callBack == null) {
            return;
        }
        this.callBack = callBack;
        // isIn picks the suffix: true loads the _in animation and false loads the _out one.
        String value = isIn ? animType.toString().toLowerCase() + "_in"
                : animType.toString().toLowerCase() + "_out";
        int id = UiHelper.getIdentifier(activity, value, "anim");
        Animation animation = AnimationUtils.loadAnimation(activity, id);
        animation.setAnimationListener(this);
        view.startAnimation(animation);
    }
}
