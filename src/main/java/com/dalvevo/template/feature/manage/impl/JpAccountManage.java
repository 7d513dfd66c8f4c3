/*
 * JP implementation. Inherit-code retrieval and account unbinding are forwarded to JpEntrance, and
 * its listener results are relayed to the template callbacks unchanged. The user center is not
 * offered and simply reports finish.
 */
package com.dalvevo.template.feature.manage.impl;

import android.app.Activity;

import com.dalvevo.common.login.contract.GetInheritCodeCallback;
import com.dalvevo.common.login.contract.UnbindListener;
import com.dalvevo.jp.JpEntrance;
import com.dalvevo.template.feature.manage.IAccountManage;
import com.dalvevo.template.feature.manage.contract.EsdkGetInheritCodeCallback;
import com.dalvevo.template.feature.manage.contract.EsdkManageCallback;
import com.dalvevo.template.feature.manage.contract.EsdkUnbindAccountCallback;
import com.dalvevo.util.LogUtil;

public class JpAccountManage implements IAccountManage
{
    private String TAG = JpAccountManage.class.getSimpleName();

    @Override
    public void getInheritCode(Activity activity, final EsdkGetInheritCodeCallback callback)
    {
        LogUtil.i(TAG, "getInheritCode: Called!");

        // The listener calls callback with no null check, so getInheritCode requires a non-null
        // callback whenever JpEntrance reports back.
        JpEntrance.getInheritCode(activity, new GetInheritCodeCallback()
        {
            @Override
            public void onFailed(String msg)
            {
                // The failure message from JpEntrance is passed through unchanged.
                callback.onFailed(msg);
            }

            @Override
            public void onSuccess(String inheritCode)
            {
                callback.onSuccess(inheritCode);
            }
        });
    }

    @Override
    public void unbindAccount(Activity activity, final EsdkUnbindAccountCallback callback)
    {
        LogUtil.i(TAG, "unbindAccount: Called!");

        // Unlike getInheritCode, this listener checks callback on each event, so a null callback
        // is accepted and results are then ignored.
        JpEntrance.unbindAccount(activity, new UnbindListener()
        {
            @Override
            public void onUnbindFailed(String msg)
            {
                if (null != callback)
                {
                    callback.unbindFailed(msg);
                }
            }

            @Override
            public void onUnbindSuccess(String msg)
            {
                if (null != callback)
                {
                    callback.unbindSuccess(msg);
                }
            }
        });
    }

    @Override
    public void userCenter(Activity activity, EsdkManageCallback callback)
    {
        LogUtil.i(TAG, "userCenter: Called!");
        // Reports onFinish rather than onError, so the callback sees a normal close instead of a
        // failure.
        LogUtil.w(TAG, "userCenter: JP Account is not support manage module!");
        if (null != callback)
        {
            callback.onFinish();
        }
    }
}
