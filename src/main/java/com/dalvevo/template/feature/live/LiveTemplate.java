/*
 * Sends live-streaming calls to an implementation chosen by region, and builds a fresh
 * implementation on every call. create reads the configured region. For "CN" it first calls
 * CnEntrance.version() and then returns CnLive. A NoClassDefFoundError or other exception on that
 * path is logged, and control falls through to DefaultLive. Both public methods create an
 * implementation and delegate to it at once, so this class keeps no state between
 * setGlobalCallback and startLive.
 */
package com.dalvevo.template.feature.live;

import android.app.Activity;
import android.content.Context;

import com.dalvevo.cn.CnEntrance;
import com.dalvevo.template.feature.contract.EsdkGlobalCallbackEntity;
import com.dalvevo.template.feature.contract.EsdkLiveEntity;
import com.dalvevo.template.feature.live.impl.CnLive;
import com.dalvevo.template.feature.live.impl.DefaultLive;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

public class LiveTemplate
{
    private static final String TAG = LiveTemplate.class.getSimpleName();

    private static ILive create(Context context)
    {
        LogUtil.i(TAG, "create: Called!");

        try
        {
            //CN
            if ("CN".equals(ConfigUtil.getRegion(context)))
            {
                // The version call forces CnEntrance to load here, so a load failure is caught
                // below and the default is used instead.
                LogUtil.d(TAG, "CN version: " + CnEntrance.version());
                return new CnLive();
            }
        }
        catch (NoClassDefFoundError e)
        {
            // Only logged. Execution continues to the DefaultLive return below.
            LogUtil.e(TAG, "create: NoClassDefFoundError " + e.getMessage());
        }
        catch (Exception e)
        {
            LogUtil.e(TAG, "create: Exception", e);
        }

        //TW || KR ||JP || GLOBAL
        return new DefaultLive();
    }

    /**
     * 设置数据回调监听
     * @param activity 页面
     * @param entity 全局数据回调
     */
    public static void setGlobalCallback(final Activity activity, EsdkGlobalCallbackEntity entity)
    {
        LogUtil.i(TAG, "setGlobalCallback: Called!");
        // The implementation is discarded after this call. Any registration it makes lives in the
        // library it delegates to, not here.
        create(activity).setGlobalCallback(activity, entity);
    }

    /**
     * 开始直播
     * @param activity 页面
     * @param entity 实体类
     */
    public static void startLive(Activity activity, EsdkLiveEntity entity)
    {
        LogUtil.i(TAG, "startLive: Called!");
        create(activity).startLive(activity, entity);
    }
}
