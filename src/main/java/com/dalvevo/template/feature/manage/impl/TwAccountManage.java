/*
 * TW implementation. The user center opens TwEntrance's account manager and relays finish and
 * logout to the callback. Inherit code and unbind are not supported and fail immediately with
 * fixed messages, which are also logged as warnings.
 */
package com.dalvevo.template.feature.manage.impl;

import android.app.Activity;

import com.dalvevo.common.login.contract.ManageListener;
import com.dalvevo.template.feature.manage.IAccountManage;
import com.dalvevo.template.feature.manage.contract.EsdkGetInheritCodeCallback;
import com.dalvevo.template.feature.manage.contract.EsdkManageCallback;
import com.dalvevo.template.feature.manage.contract.EsdkUnbindAccountCallback;
import com.dalvevo.tw.TwEntrance;
import com.dalvevo.util.LogUtil;

public class TwAccountManage implements IAccountManage
{
    private String TAG = TwAccountManage.class.getSimpleName();

    @Override
    public void getInheritCode(Activity activity, EsdkGetInheritCodeCallback callback)
    {
        LogUtil.i(TAG, "getInheritCode: Called!");

        LogUtil.w(TAG, "getInheritCode: Tw Account is not support getInheritCode module!");
        // There is no null check, so callback must be non-null. The failure is delivered
        // synchronously, before this method returns.
        callback.onFailed("getInheritCode: Tw Account is not support getInheritCode module!");
    }

    @Override
    public void unbindAccount(Activity activity, EsdkUnbindAccountCallback callback)
    {
        LogUtil.i(TAG, "unbindAccount: Called!");

        LogUtil.w(TAG, "unbindAccount: Tw Account is not support unbindAccount module!");
        // Same as getInheritCode: a fixed message sent to unbindFailed, with the callback
        // required.
        callback.unbindFailed("unbindAccount: Tw Account is not support unbindAccount module!");
    }

    @Override
    public void userCenter(Activity activity, final EsdkManageCallback callback)
    {
        LogUtil.i(TAG, "userCenter: Called!");

        // callback is captured and called without a null check when TwEntrance reports finish or
        // logout. No error path is relayed from the account manager.
        TwEntrance.startAccountManager(activity, new ManageListener()
        {
            @Override
            public void onFinish()
            {
                callback.onFinish();
            }

            @Override
            public void onLogout()
            {
                callback.onLogout();
            }
        });
    }
}
