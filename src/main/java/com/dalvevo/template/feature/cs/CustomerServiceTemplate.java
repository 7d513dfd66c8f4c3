/*
 * Opens the region-specific customer service screen for the current player. customerService
 * collects the login type, login auth data and role data from AccountTemplate and RoleTemplate
 * into one UserRoleBean. It then has create pick a factory by the configured region, and that
 * factory's customer service shows the screen with the bean. Missing data is left unset rather
 * than stopping the call. A new factory is built on every call and nothing is cached.
 */
package com.dalvevo.template.feature.cs;

import android.app.Activity;
import android.content.Context;

import com.dalvevo.ae.AeEntrance;
import com.dalvevo.common.feature.bean.UserRoleBean;
import com.dalvevo.jp.JpEntrance;
import com.dalvevo.template.account.AccountTemplate;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.account.contract.EsdkLoginResult;
import com.dalvevo.template.feature.contract.EsdkRegion;
import com.dalvevo.template.feature.cs.factory.AeCustomerServiceFactory;
import com.dalvevo.template.feature.cs.factory.DefaultCustomerServiceFactory;
import com.dalvevo.template.feature.cs.factory.JpCustomerServiceFactory;
import com.dalvevo.template.feature.cs.factory.TwCustomerServiceFactory;
import com.dalvevo.template.role.RoleTemplate;
import com.dalvevo.template.role.contract.EsdkRoleEntity;
import com.dalvevo.tw.TwEntrance;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

public class CustomerServiceTemplate {

    private static final String TAG = CustomerServiceTemplate.class.getSimpleName();

    /**
     * Checks the region in a fixed order: TW, then any AE member, then JP or QJP, and otherwise
     * the default. For example, "QSEA" fails the TW check, is in AE, and yields
     * AeCustomerServiceFactory. "CN" or a null region matches nothing and gets the default.
     */
    private static ICustomerServiceFactory create(Context context) {
        LogUtil.i(TAG,"create: Called!");
        ICustomerServiceFactory factory;
        try {
            String region = ConfigUtil.getRegion(context);
            if (EsdkRegion.TW.equals(region)) {
                // Each version() call touches that region's module first. If the module is not
                // packaged, NoClassDefFoundError is thrown here and caught below, so the call
                // falls back to the default factory.
                LogUtil.d(TAG, "tw version: " + TwEntrance.version());
                factory = new TwCustomerServiceFactory();
            } else if (EsdkRegion.AE.contains(region)) {
                LogUtil.d(TAG, "ae version: " + AeEntrance.version());
                factory = new AeCustomerServiceFactory();
            } else if (EsdkRegion.JP.equals(region) || EsdkRegion.QJP.equals(region)) {
                LogUtil.d(TAG, "jp version: " + JpEntrance.version());
                factory = new JpCustomerServiceFactory();
            } else {
                factory = new DefaultCustomerServiceFactory();
            }
        } catch (NoClassDefFoundError error) {
            LogUtil.e(TAG, "create: NoClassDefFoundError " + error.getMessage());
            factory = new DefaultCustomerServiceFactory();
        } catch (Exception e) {
            LogUtil.e(TAG, "create: Exception", e);
            factory = new DefaultCustomerServiceFactory();
        }
        return factory;
    }

    /**
     * Returns without doing anything when activity is null. vipLevel is passed through exactly as
     * given, null included.
     */
    public static void customerService(Activity activity, String vipLevel) {
        if (activity == null) {
            return;
        }

        UserRoleBean userRoleBean = new UserRoleBean();
        // Each of the three lookups may return null. When one does, its fields stay unset on the
        // bean and the call still goes on.
        EsdkLoginResult result = AccountTemplate.getInstance().getLoginResult(activity);
        if (result != null) {
            userRoleBean.setLoginType(result.getLoginType());
        }

        EsdkLoginAuthEntity authEntity = AccountTemplate.getInstance().getLoginInfo(activity);
        if (authEntity != null) {
            userRoleBean.setUserId(authEntity.getUserId());
            userRoleBean.setLoginTime(authEntity.getTimestamp());
            userRoleBean.setLoginSign(authEntity.getSign());
        }

        EsdkRoleEntity roleEntity = RoleTemplate.getInstance().getRoleInfo(activity);
        if (roleEntity != null) {
            userRoleBean.setServerCode(roleEntity.getServerCode());
            userRoleBean.setServerName(roleEntity.getServerName());
            userRoleBean.setRoleId(roleEntity.getRoleId());
            userRoleBean.setRoleName(roleEntity.getRoleName());
            userRoleBean.setRoleLevel(roleEntity.getRoleLevel());
        }

        userRoleBean.setVipLevel(vipLevel);

        // The activity serves both as the Context for reading the region and as the host for the
        // screen.
        create(activity).getCustomerService().showCustomerService(activity, userRoleBean);
    }
}
