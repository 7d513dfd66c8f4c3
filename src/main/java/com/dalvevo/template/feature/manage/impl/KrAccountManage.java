/*
 * KR implementation, also chosen for COC. Only the user center is supported. It requires an
 * earlier login and role report, collects both from the AccountTemplate and RoleTemplate
 * singletons into a UserRoleBean, and opens KrEntrance's user center. A listener relays logout and
 * finish from there. Inherit code and unbind fail at once with fixed messages.
 */
package com.dalvevo.template.feature.manage.impl;

import android.app.Activity;

import com.dalvevo.common.feature.bean.UserRoleBean;
import com.dalvevo.common.login.contract.ManageListener;
import com.dalvevo.kr.KrEntrance;
import com.dalvevo.template.account.AccountTemplate;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.account.contract.EsdkLoginResult;
import com.dalvevo.template.feature.manage.IAccountManage;
import com.dalvevo.template.feature.manage.contract.EsdkGetInheritCodeCallback;
import com.dalvevo.template.feature.manage.contract.EsdkManageCallback;
import com.dalvevo.template.feature.manage.contract.EsdkUnbindAccountCallback;
import com.dalvevo.template.role.RoleTemplate;
import com.dalvevo.template.role.contract.EsdkRoleEntity;
import com.dalvevo.util.LogUtil;

public class KrAccountManage implements IAccountManage
{
    private String TAG = KrAccountManage.class.getSimpleName();

    @Override
    public void getInheritCode(Activity activity, EsdkGetInheritCodeCallback callback)
    {
        LogUtil.i(TAG, "getInheritCode: Called!");

        LogUtil.w(TAG, "getInheritCode: Kr Account is not support getInheritCode module!");
        // The callback is used without a null check, and the failure is reported before this
        // method returns.
        callback.onFailed("getInheritCode: Kr Account is not support getInheritCode module!");
    }

    @Override
    public void unbindAccount(Activity activity, EsdkUnbindAccountCallback callback)
    {
        LogUtil.i(TAG, "unbindAccount: Called!");

        LogUtil.w(TAG, "unbindAccount: Kr Account is not support unbindAccount module!");
        // Same pattern as getInheritCode: a fixed message delivered synchronously, and the
        // callback must not be null.
        callback.unbindFailed("unbindAccount: Kr Account is not support unbindAccount module!");
    }

    @Override
    public void userCenter(Activity activity, final EsdkManageCallback callback)
    {
        LogUtil.i(TAG, "userCenter: Called!");

        // Both values come from shared singletons filled by the earlier login and role steps. If
        // either is missing, the error is reported and KrEntrance is never called.
        EsdkLoginAuthEntity loginInfo = AccountTemplate.getInstance().getLoginInfo(activity);
        EsdkRoleEntity roleInfo = RoleTemplate.getInstance().getRoleInfo(activity);
        if ((loginInfo == null) || (roleInfo == null))
        {
            LogUtil.w(TAG, "manage: finish login(role login) step before manage in kr!");
            // callback must be non-null here too. The string is fixed even when only the login
            // info is absent.
            callback.onError("Empty Role Info Error");

            return;
        }

        UserRoleBean userRoleBean = new UserRoleBean();
        userRoleBean.setUserId(loginInfo.getUserId());
        userRoleBean.setLoginSign(loginInfo.getSign());
        userRoleBean.setLoginTime(loginInfo.getTimestamp());
        // The login type is optional. With no stored login result, the bean keeps whatever login
        // type it starts with.
        EsdkLoginResult esdkLoginResult = AccountTemplate.getInstance().getLoginResult(activity);
        if (esdkLoginResult != null)
        {
            userRoleBean.setLoginType(esdkLoginResult.getLoginType());
        }

        // Server and role fields are copied as-is from the role info, with no validation.
        userRoleBean.setServerCode(roleInfo.getServerCode());
        userRoleBean.setServerName(roleInfo.getServerName());

        userRoleBean.setRoleId(roleInfo.getRoleId());
        userRoleBean.setRoleName(roleInfo.getRoleName());
        userRoleBean.setRoleLevel(roleInfo.getRoleLevel());
        userRoleBean.setVipLevel(roleInfo.getVipLevel());

        // The listener offers only logout and finish, so after this point callback.onError is
        // never used.
        KrEntrance.userCenter(activity, userRoleBean, new ManageListener()
        {
            @Override
            public void onLogout()
            {
                callback.onLogout();
            }

            @Override
            public void onFinish()
            {
                callback.onFinish();
            }
        });
    }
}
