package com.dalvevo.template.pf;

import android.app.Activity;
import android.content.Context;

import com.dalvevo.ae.AeEntrance;
import com.dalvevo.common.pf.PlatformCallback;
import com.dalvevo.template.feature.contract.EsdkRegion;
import com.dalvevo.template.pf.impl.AePlatform;
import com.dalvevo.template.pf.impl.DefaultPlatform;
import com.dalvevo.template.pf.impl.TwPlatform;
import com.dalvevo.tw.TwEntrance;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;

/**
 * Static front for the region-specific floating platform. Every public call checks the local
 * switch, then creates the platform lazily on first use.
 */
public class PlatformTemplate {

    private static final String TAG = PlatformTemplate.class.getSimpleName();
    /**
     * Shared across all calls and created only once, so the region is read a single time; a later
     * change of region has no effect until the process restarts.
     */
    private static IPlatform mPlatform;

    /**
     * create platform instance by region
     *
     * @param activity activity
     * @return platform instance
     */
    private static IPlatform create(Context activity) {
        LogUtil.i(TAG, "create: Called!");

        try {
            // Region from config: any AE region picks AePlatform, TW picks TwPlatform, and
            // anything else, or any failure, falls back to DefaultPlatform.
            String region = ConfigUtil.getRegion(activity);
            if (EsdkRegion.AE.contains(region)) {
                // AE
                LogUtil.d(TAG, "ae version: " + AeEntrance.version());
                return new AePlatform();
            } else if ("TW".equals(region)) {
                // TW
                LogUtil.d(TAG, "tw version: " + TwEntrance.version());
                return new TwPlatform();
            }
        } catch (NoClassDefFoundError e) {
            LogUtil.e(TAG, "create: NoClassDefFoundError " + e.getMessage());
        } catch (Exception e) {
            LogUtil.e(TAG, "create: Exception", e);
        }

        return new DefaultPlatform();
    }

    /**
     * destroyPlatform : destroy platform resource
     *
     * @param activity main activity
     */
    public static void destroyPlatform(final Activity activity) {
        if (!isPlatformAvailable(activity)) {
            LogUtil.d("destroyPlatform : 本地平台开关未打开");
            return;
        }
        // Even destroy creates the platform if none exists yet, so it always has an instance to
        // act on.
        if (mPlatform == null) {
            mPlatform = create(activity);
        }
        mPlatform.destroy(activity);
    }

    /**
     * isPlatformAvailable : get local platform config to check if platform can be used
     *
     * @param context context
     * @return true valid，false invalid
     */
    private static boolean isPlatformAvailable(Activity context) {
        // A resource id of 0 means the boolean resource is not defined, and in that case the
        // platform counts as enabled.
        if (ResourceUtil.getBoolIdByName(context, "e_config_platform_available") == 0) {
            return true;
        }
        return ResourceUtil.getBoolByName(context, "e_config_platform_available");
    }

    /**
     * pausePlatform : pause platform
     *
     * @param activity main activity
     */
    public static void pausePlatform(Activity activity) {
        if (!isPlatformAvailable(activity)) {
            LogUtil.d("pausePlatform : 本地平台开关未打开");
            return;
        }
        if (mPlatform == null) {
            mPlatform = create(activity);
        }
        mPlatform.pause(activity);
    }

    /**
     * resumePlatform : resume platform
     *
     * @param activity main activity
     */
    public static void resumePlatform(Activity activity) {
        if (!isPlatformAvailable(activity)) {
            LogUtil.d("resumePlatform : 本地平台开关未打开");
            return;
        }
        if (mPlatform == null) {
            mPlatform = create(activity);
        }
        mPlatform.resume(activity);
    }

    /**
     * showModule : show platform by platform module
     * in AE, not should open any module and pass mType to any function
     *
     * @param activity        activity
     * @param platformManager mType
     * @param moduleCallback  callback
     */
    public static void showModule(final Activity activity, EsdkPlatformModule platformManager, PlatformCallback.ModuleCallback moduleCallback) {
        if (!isPlatformAvailable(activity)) {
            LogUtil.d("showModule : 本地平台开关未打开");
            return;
        }
        if (mPlatform == null) {
            mPlatform = create(activity);
        }
        mPlatform.module(activity, platformManager, moduleCallback);
    }

    /**
     * showPlatform : show platform
     *
     * @param activity main activity
     */
    public static void showPlatform(final Activity activity) {
        if (!isPlatformAvailable(activity)) {
            LogUtil.d("showPlatform : 本地平台开关未打开");
            return;
        }
        if (mPlatform == null) {
            mPlatform = create(activity);
        }
        mPlatform.create(activity);
    }

}
