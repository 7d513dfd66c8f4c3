/*
 * Routes web-based dialogs to a region-specific implementation chosen with ConfigUtil.getRegion.
 * CN goes to CnEntrance, KR and COC go to KrEntrance, and other regions get no dialog. Methods
 * taking an EsdkWebCallback relay onClose to it and ignore a null callback. When the region is
 * unsupported or the region call throws, onClose is invoked directly, so the caller still hears
 * that the flow ended. The announcement and recommendation dialogs skip the region check.
 * customWebDialog opens BaseWebActivity on the UI thread.
 */
package com.dalvevo.template.web;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvevo.cn.CnEntrance;
import com.dalvevo.common.feature.bean.UserRoleBean;
import com.dalvevo.common.feature.web.AnnounceDialog;
import com.dalvevo.common.feature.web.RecommendDialog;
import com.dalvevo.common.web.BaseWebActivity;
import com.dalvevo.common.web.WebCallback;
import com.dalvevo.kr.KrEntrance;
import com.dalvevo.template.account.AccountTemplate;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.role.RoleTemplate;
import com.dalvevo.template.role.contract.EsdkRoleEntity;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

public class WebTemplate {
    /**
     * Log tag shared by every method in this class.
     */
    public static final String TAG = WebTemplate.class.getSimpleName();

    /**
     * 声明/条款页面
     *
     * @param activity 上下文
     * @param type     声明/条款类型
     * @param callback 关闭时回调
     */
    public static void fullScreenPactDialog(final Activity activity, int type,
                                            final EsdkWebCallback callback) {
        LogUtil.i(TAG, "fullScreenPactDialog: Called!");
        // The literal is the receiver of equals, so a null region falls through to the unsupported
        // branch instead of throwing.
        String region = ConfigUtil.getRegion(activity);
        if ("CN".equals(region)) {
            try {
                LogUtil.i(TAG, "CnEntrance.version: " + CnEntrance.version());
                // The passed-down callback only relays onClose and guards against a null caller
                // callback.
                CnEntrance.fullScreenPactDialog(activity, type, new WebCallback() {
                    @Override
                    public void onClose() {
                        if (null != callback) callback.onClose();
                    }
                });
            } catch (Exception e) {
                // Any Exception from the version lookup or the dialog call ends the flow at once
                // by closing the caller's callback.
                LogUtil.w(TAG, "fullScreenPactDialog: Exception", e);
                if (null != callback) callback.onClose();
            }
        } else {
            LogUtil.i(TAG, "fullScreenPactDialog: Current region is not support!");
            if (null != callback) callback.onClose();
        }
    }

    /**
     * 权限领取页面
     *
     * @param activity    上下文
     * @param callback    关闭时回调
     * @param permissions 需要领取的权限（仅国服使用）
     */
    public static void permissionDialog(final Activity activity,
                                        final EsdkWebCallback callback,
                                        final String... permissions) {
        LogUtil.i(TAG, "permissionDialog: Called!");
        // Wrapping the callback once gives every branch one shared logging and null-checking path
        // back to the caller.
        final EsdkWebCallback webCallback = new EsdkWebCallback() {
            @Override
            public void onClose() {
                LogUtil.i(TAG, "permissionDialog->onClose: Called!");
                if (null != callback) callback.onClose();
            }
        };
        String region = ConfigUtil.getRegion(activity);
        // KR and COC both use the Korean entrance, which ignores the permissions varargs.
        if ("KR".equals(region) || "COC".equals(region)) {
            try {
                LogUtil.i(TAG, "KrEntrance.version: " + KrEntrance.version());
                KrEntrance.permissionDialog(activity, new WebCallback() {
                    @Override
                    public void onClose() {
                        webCallback.onClose();
                    }
                });
            } catch (Exception e) {
                LogUtil.w(TAG, "permissionDialog: Exception", e);
                webCallback.onClose();
            }
        } else if ("CN".equals(region)) {
            try {
                LogUtil.i(TAG, "CnEntrance.version: " + CnEntrance.version());
                // Only this CN path forwards the requested permissions.
                CnEntrance.permissionDialog(activity, new WebCallback() {
                    @Override
                    public void onClose() {
                        webCallback.onClose();
                    }
                }, permissions);
            } catch (Exception e) {
                LogUtil.w(TAG, "permissionDialog: Exception", e);
                webCallback.onClose();
            }
        } else {
            LogUtil.i(TAG, "permissionDialog: Current region is not support!");
            // Unsupported regions complete at once without showing anything.
            webCallback.onClose();
        }
    }

    public static void announceDialog(Activity activity, final EsdkWebCallback callback) {
        LogUtil.i(TAG, "announceDialog: Called!");
        // There is no region check, so AnnounceDialog is shown in every region.
        AnnounceDialog.show(activity, new WebCallback() {
            @Override
            public void onClose() {
                LogUtil.i(TAG, "announceDialog->onClose: Called!");
                if (null != callback) callback.onClose();
            }
        });
    }

    public static void recommendDialog(Activity activity, final EsdkWebCallback callback) {
        LogUtil.i(TAG, "recommendDialog: Called!");
        // The bean is passed to the dialog even if no login or role info is found; those fields
        // are then simply left unset.
        UserRoleBean userRoleBean = new UserRoleBean();
        // 用户信息
        EsdkLoginAuthEntity authEntity = AccountTemplate.getInstance().getLoginInfo(activity);
        // When login info is null, the user id, sign and login time stay unset.
        if (null != authEntity) {
            userRoleBean.setUserId(authEntity.getUserId());
            userRoleBean.setLoginSign(authEntity.getSign());
            userRoleBean.setLoginTime(authEntity.getTimestamp());
        }
        // 角色信息
        EsdkRoleEntity roleEntity = RoleTemplate.getInstance().getRoleInfo(activity);
        // When role info is null, the server and role fields stay unset, independently of the
        // login fields.
        if (null != roleEntity) {
            userRoleBean.setServerCode(roleEntity.getServerCode());
            userRoleBean.setServerName(roleEntity.getServerName());
            userRoleBean.setRoleId(roleEntity.getRoleId());
            userRoleBean.setRoleName(roleEntity.getRoleName());
            userRoleBean.setRoleLevel(roleEntity.getRoleLevel());
            userRoleBean.setVipLevel(roleEntity.getVipLevel());
        }
        // showByCp receives whatever subset of user and role fields was filled in above.
        RecommendDialog.showByCp(activity, userRoleBean, new WebCallback() {
            @Override
            public void onClose() {
                LogUtil.i(TAG, "recommendDialog->onClose: Called!");
                if (null != callback) callback.onClose();
            }
        });
    }

    public static void adsWallDialog(Activity activity, final EsdkWebCallback callback) {
        LogUtil.i(TAG, "adsWallDialog: Called!");
        final EsdkWebCallback webCallback = new EsdkWebCallback() {
            @Override
            public void onClose() {
                LogUtil.i(TAG, "adsWallDialog->onClose: Called!");
                if (null != callback) callback.onClose();
            }
        };
        String region = ConfigUtil.getRegion(activity);
        if ("KR".equals(region) || "COC".equals(region)) {
            try {
                LogUtil.i(TAG, "KrEntrance.version: " + KrEntrance.version());
                // 用户信息
                String userId = "";
                String sign = "";
                String time = "";
                // With no login info, KrEntrance receives empty strings for user id, sign and time
                // rather than null.
                EsdkLoginAuthEntity entity = AccountTemplate.getInstance().getLoginInfo(activity);
                if (null != entity) {
                    userId = entity.getUserId();
                    sign = entity.getSign();
                    time = entity.getTimestamp();
                }
                KrEntrance.adsWallDialog(activity, userId, sign, time, new WebCallback() {
                    @Override
                    public void onClose() {
                        webCallback.onClose();
                    }
                });
            } catch (Exception e) {
                LogUtil.w(TAG, "adsWallDialog: Exception", e);
                webCallback.onClose();
            }
        } else {
            // Other regions, including CN, close at once and, unlike the other methods, log
            // nothing.
            webCallback.onClose();
        }
    }

    /***
     * CN 显示收集信息界面
     */
    public static void collectionWebDialog(Activity activity) {
        // This method takes no callback, so region mismatches and exceptions are only logged.
        LogUtil.i(TAG, "collectionWebDialog: Called!");
        String region = ConfigUtil.getRegion(activity);
        if ("CN".equals(region)) {
            try {
                LogUtil.i(TAG, "CnEntrance.version: " + CnEntrance.version());
                CnEntrance.collectionWebDialog(activity);
            } catch (Exception e) {
                LogUtil.w(TAG, "collectionWebDialog: Exception", e);
            }
        } else {
            LogUtil.i(TAG, "collectionWebDialog: Current region is not support!");
        }
    }

    /***
     * 跳转自定义网页
     * @param url 网页地址
     */
    public static void customWebDialog(final Activity activity, final String url) {
        // A null or empty url returns without opening anything.
        if (TextUtils.isEmpty(url)) return;
        // The activity is started on the UI thread, so callers may use this method from any
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, BaseWebActivity.class);
                intent.putExtra("url", url);
                // The "closeBtn" flag set to true goes to BaseWebActivity alongside the url.
                intent.putExtra("closeBtn", true);
                activity.startActivity(intent);
            }
        });
    }
}
