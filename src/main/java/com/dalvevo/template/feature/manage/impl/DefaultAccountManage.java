/*
 * Fallback used for regions without account management. Each operation logs ERROR and passes it
 * straight to the callback's failure method, doing nothing else.
 */
package com.dalvevo.template.feature.manage.impl;

import android.app.Activity;

import com.dalvevo.template.feature.manage.IAccountManage;
import com.dalvevo.template.feature.manage.contract.EsdkGetInheritCodeCallback;
import com.dalvevo.template.feature.manage.contract.EsdkManageCallback;
import com.dalvevo.template.feature.manage.contract.EsdkUnbindAccountCallback;
import com.dalvevo.util.LogUtil;

public class DefaultAccountManage implements IAccountManage
{
    private String TAG = DefaultAccountManage.class.getSimpleName();
    /**
     * The same message goes to all three operations, so callers cannot tell them apart by text.
     */
    private String ERROR = "Target class implements 'IAccountManage' was not support!";

    @Override
    public void getInheritCode(Activity activity, EsdkGetInheritCodeCallback callback)
    {
        LogUtil.i(TAG, "getInheritCode: Called!");
        LogUtil.e(TAG, ERROR);
        // A null callback is accepted. The call then only logs.
        if (callback != null)
        {
            callback.onFailed(ERROR);
        }
    }

    @Override
    public void unbindAccount(Activity activity, EsdkUnbindAccountCallback callback)
    {
        LogUtil.i(TAG, "unbindAccount: Called!");
        LogUtil.e(TAG, ERROR);
        if (callback != null)
        {
            // Unbinding reports through unbindFailed, not through a generic error method.
            callback.unbindFailed(ERROR);
        }
    }

    @Override
    public void userCenter(Activity activity, EsdkManageCallback callback)
    {
        LogUtil.i(TAG, "userCenter: Called!");
        LogUtil.e(TAG, ERROR);
        if (callback != null)
        {
            // userCenter reports through onError, so onFinish and onLogout are never called here.
            callback.onError(ERROR);
        }
    }
}
