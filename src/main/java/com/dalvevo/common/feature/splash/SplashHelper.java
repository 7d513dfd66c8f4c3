/*
 * Shows a splash overlay on a launch activity and then hands off to another activity class,
 * through one shared instance. checkActStartType fills a SplashEntity from the values
 * UiHelper.getValue returns for three keys, unless initSplash already supplied one. startSpalsh
 * then applies the enter transition and calls startSplash, which builds a full-screen FrameLayout,
 * lets VideoManager or ImgManager fill it and adds it to the activity. When a manager reports the
 * end, the callback starts the target class and finishes the launch activity. The isActType flag
 * is shared state that the managers read to pick a plain flow or an animated one.
 */
package com.dalvevo.common.feature.splash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dalvevo.common.apm.ApmApi;
import com.dalvevo.common.apm.ApmBean;
import com.dalvevo.common.feature.splash.contract.SplashCallBack;
import com.dalvevo.common.feature.splash.manager.ImgManager;
import com.dalvevo.common.feature.splash.manager.VideoManager;
import com.dalvevo.common.feature.splash.manager.bean.SplashEntity;
import com.dalvevo.common.feature.splash.manager.util.AnimType;
import com.dalvevo.common.feature.splash.manager.util.SplashType;
import com.dalvevo.common.feature.splash.manager.util.UiHelper;

public class SplashHelper {

    /**
     * 开屏 全局属性，业务无需关注
     */
    private SplashEntity splashEntity;
    /**
     * Set only by initSplash; while true, checkActStartType keeps the supplied entity instead of
     * building one from the key values.
     */
    private boolean isInitType;
    private boolean isActType;
    /**
     * The overlay created by the latest startSplash call; removAllViews empties and hides it and
     * drops this reference.
     */
    private FrameLayout frameLayout;
    private static SplashHelper splashHelper;

    //activity
    private static final String actKey = "com.dalvevo.splash";
    //开屏类型
    private static final String splashKey = "com.dalvevo.splash_type";
    //开屏动画
    private static final String animKey = "com.dalvevo.splash_anim";
    //吐司 开屏不存在
    private static final String toast = "请确认是否已按流程接入开屏！";

    /**
     * Lazily creates the single shared instance; the second null check inside the lock stops two
     * threads that both passed the first check from each creating one.
     */
    public static SplashHelper getInstance() {
        if (splashHelper == null) {
            synchronized (SplashHelper.class) {
                if (splashHelper == null) {
                    splashHelper = new SplashHelper();
                }
            }
        }

        return splashHelper;
    }

 //业务只需调用此方法

    /**
     * @param activity 启动页面
     */
    public void checkActStartType(final Activity activity) {
        //已经按照activity启动方式启动开屏
        isActType = true;
        // isActType is set before this check, so even a call with a null activity switches the
        // managers to their non-animated path, and nothing here sets it back to false.
        if (activity == null) {
            return;
        }
        try {
            // A class name that does not load, or a type name that matches no enum constant,
            // throws into the catch below, which shows the toast and reports
            // "startSplashException".
            if (!isInitType) {
                splashEntity = new SplashEntity();
                Class<?> splashClass = Class.forName(UiHelper.getValue(activity, actKey));
                splashEntity.setGameClass(splashClass);
                splashEntity.setSplashType(SplashType.valueOf(UiHelper.getValue(activity, splashKey)));
                splashEntity.setAnimType(AnimType.valueOf(UiHelper.getValue(activity, animKey)));
            }
            // On the initSplash path the entity may lack a target class; if initSplash was given
            // null, this call throws and the catch handles it.
            if (splashEntity.getGameClass() == null) {
                Toast.makeText(activity, toast, Toast.LENGTH_LONG).show();
                return;
            }
            startSpalsh(activity, splashEntity);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, toast, Toast.LENGTH_LONG).show();
            SplashHelper.getInstance().reportApm(activity, "startSplashException");

        }
    }

    public void initSplash(SplashEntity splashEntity) {
        this.splashEntity = splashEntity;
        //已经使用黑匣子启动开屏
        isInitType = true;
    }

    private void startSpalsh(final Activity activity, final SplashEntity entity) {
        if (activity == null) {
            return;
        }
        if (entity == null) {
            return;
        }
        // Resource names come from the lowercased anim type, e.g. a type named ABC looks up abc_in
        // and abc_out among the anim resources.
        String lowerCase = entity.getAnimType().toString().toLowerCase();
        int fakeId = UiHelper.getIdentifier(activity, "fake_anim", "anim");
        final int inId = UiHelper.getIdentifier(activity, lowerCase + "_in", "anim");
        final int outId = UiHelper.getIdentifier(activity, lowerCase + "_out", "anim");
        // The launch activity comes in with the type's _in animation, while fake_anim is given as
        // the exit animation.
        activity.overridePendingTransition(inId, fakeId);
        startSplash(activity, entity, new SplashCallBack() {
            @Override
            public void onStartSplash() {

            }

            @Override
            public void onEndSplash() {

                // The target activity is started before the launch activity finishes, and the _out
                // animation is then set as the exit animation with no enter animation.
                Intent game = new Intent(activity, entity.getGameClass());
                activity.startActivity(game);
                activity.finish();
                activity.overridePendingTransition(0, outId);
                SplashHelper.getInstance().reportApm(activity, "endSplash");
            }
        });
    }


    public boolean isActType() {
        return isActType;
    }

    /**
     * Safe to call repeatedly: once the reference is cleared, later calls do nothing.
     */
    public void removAllViews() {
        if (frameLayout != null) {
            frameLayout.removeAllViews();
            frameLayout.setVisibility(View.GONE);
            frameLayout = null;
        }
    }

    /**
     * 开屏一些数据上报 RD不需要关心
     *
     * @param ac
     * @param bussId
     */
    public void reportApm(Activity ac, String bussId) {
        // Every report uses the fixed category "t_perform_system" and only the event id varies.
        ApmBean bean = ApmBean.createBean("t_perform_system", bussId, null);
        ApmApi.reportApmData(ac, bean);
    }

    public void startSplash(Activity activity, SplashEntity entity,
                             SplashCallBack callBack) {
        if (activity == null) {
            return;
        }
        if (entity == null) {
            return;
        }
        if (callBack == null) {
            return;
        }
        // Each call replaces the stored overlay, so removAllViews only reaches the most recent
        // one.
        frameLayout = new FrameLayout(activity);
        frameLayout.setBackgroundColor(Color.TRANSPARENT);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // Any splash type other than VIDEO is shown by the image manager.
        switch (entity.getSplashType()) {
            case VIDEO:
                VideoManager videoManager = new VideoManager(activity, frameLayout, callBack);
                videoManager.initView(entity.getAnimType());
                break;
            default:
                ImgManager imgManager = new ImgManager(activity, frameLayout, callBack);
                imgManager.initImg(entity.getAnimType());
                break;
        }
        // The overlay is added only after the manager has filled it, and sits on top of the
        // existing content at full size.
        activity.addContentView(frameLayout, layoutParams);
    }
}
