/*
 * Static entry point for inherit-code retrieval, account unbinding and the user center. Each call
 * goes to a region implementation picked anew from ConfigUtil.getRegion. TW maps to
 * TwAccountManage, KR or COC to KrAccountManage, and JP or QJP to JpAccountManage. Any other
 * region, or a failure to load that region's entrance class, gives DefaultAccountManage, which
 * reports the operation as unsupported through the callback. userCenter also wraps the callback so
 * each outcome is logged before it is forwarded.
 */
package com.dalvevo.template.feature.manage;

import android.app.Activity;
import android.content.Context;

import com.dalvevo.jp.JpEntrance;
import com.dalvevo.kr.KrEntrance;
import com.dalvevo.template.feature.manage.contract.EsdkGetInheritCodeCallback;
import com.dalvevo.template.feature.manage.contract.EsdkManageCallback;
import com.dalvevo.template.feature.manage.contract.EsdkUnbindAccountCallback;
import com.dalvevo.template.feature.manage.impl.DefaultAccountManage;
import com.dalvevo.template.feature.manage.impl.JpAccountManage;
import com.dalvevo.template.feature.manage.impl.KrAccountManage;
import com.dalvevo.template.feature.manage.impl.TwAccountManage;
import com.dalvevo.tw.TwEntrance;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

public class AccountManageTemplate
{
    private static final String TAG = AccountManageTemplate.class.getSimpleName();

    private static IAccountManage create(Context context)
    {
        LogUtil.i(TAG, "create: Called!");

        try
        {
            // The region is read once and compared with equals. A null or unknown region matches
            // no branch and ends at the default.
            String region = ConfigUtil.getRegion(context);
            //TW
            if ("TW".equals(region))
            {
                // Calling version() loads the region's entrance class here. A load failure becomes
                // a caught NoClassDefFoundError and gives the default implementation.
                LogUtil.d(TAG, "tw version: " + TwEntrance.version());
                return new TwAccountManage();
            }

            //KR
            if ("KR".equals(region) || "COC".equals(region))
            {
                LogUtil.d(TAG, "kr version: " + KrEntrance.version());
                return new KrAccountManage();
            }

            //JP
            if ("JP".equals(region) || "QJP".equals(region))
            {
                LogUtil.d(TAG, "jp version: " + JpEntrance.version());
                return new JpAccountManage();
            }
        }
        catch (NoClassDefFoundError e)
        {
            // Errors are logged only, never rethrown. Control falls through to
            // DefaultAccountManage.
            LogUtil.e(TAG, "create: NoClassDefFoundError " + e.getMessage());
        }
        catch (Exception e)
        {
            LogUtil.e(TAG, "create: Exception", e);
        }

        //CN || GLOBAL
        return new DefaultAccountManage();
    }

    /**
     * 获取引继码
     *
     * @param activity 页面
     * @param callback 回调监听
     */
    public static void getInheritCode(Activity activity, EsdkGetInheritCodeCallback callback)
    {
        LogUtil.i(TAG, "getInheritCode: Called!");
        create(activity).getInheritCode(activity, callback);
    }

    /**
     * 账户解绑
     *
     * @param activity 页面
     * @param callback 回调监听
     */
    public static void unbindAccount(Activity activity, EsdkUnbindAccountCallback callback)
    {
        LogUtil.i(TAG, "unbindAccount: Called!");
        create(activity).unbindAccount(activity, callback);
    }

    /**
     * 用户中心
     *
     * @param activity 页面
     * @param callback 回调监听
     */
    public static void userCenter(Activity activity, final EsdkManageCallback callback)
    {
        LogUtil.i(TAG, "userCenter: Called!");

        // Each wrapper method logs the event and then forwards it without a null check. The
        // callback passed in must therefore be non-null whenever an event fires.
        EsdkManageCallback manageCallback = new EsdkManageCallback()
        {
            @Override
            public void onError(String msg)
            {
                LogUtil.w(TAG, "manage->onError: " + msg);
                callback.onError(msg);
            }

            @Override
            public void onFinish()
            {
                LogUtil.i(TAG, "manage->onFinish: Called!");
                callback.onFinish();
            }

            @Override
            public void onLogout()
            {
                LogUtil.i(TAG, "manage->onLogout: Called!");
                callback.onLogout();
            }
        };

        // Implementations always receive this wrapper, never the original callback object.
        create(activity).userCenter(activity, manageCallback);
    }
}
