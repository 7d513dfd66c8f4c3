/*
 * Every method is static and mostly forwards to the TW module: RegionLoginActivity for the
 * session, always given the "kr.db" name, and RegionWebActivity for web pages, whose close is
 * turned into the caller's listener. Its only logic of its own is checkPayOrder, which turns each
 * purchase found into a new order and consumes it.
 */
package com.dalvevo.kr;

import android.app.Activity;

import com.dalvevo.common.feature.bean.UserRoleBean;
import com.dalvevo.common.feature.exit.ExitGameListener;
import com.dalvevo.common.login.bean.LoginAuthBean;
import com.dalvevo.common.login.contract.LoginListener;
import com.dalvevo.common.login.contract.LogoutListener;
import com.dalvevo.common.login.contract.ManageListener;
import com.dalvevo.common.pay.GooglePurChase;
import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.contract.PurchaseCallback;
import com.dalvevo.common.web.WebCallback;
import com.dalvevo.third.bean.Purchase;
import com.dalvevo.tw.TwEntrance;
import com.dalvevo.tw.login.RegionLoginActivity;
import com.dalvevo.tw.web.RegionWebActivity;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.SPUtil;

import java.util.List;

/**
 * Static front door of the KR (and COC) module: login through the region login screen, the session
 * in "kr.db", the exit dialog, the user centre, permission and ads-wall pages of the platform
 * server, and the replay of unfinished Google orders.
 */
public class KrEntrance {

    private static final String TAG = KrEntrance.class.getSimpleName();
    private static final String VERSION = "1.0.0";
    /**
     * Store name passed to every RegionLoginActivity call and read by checkPayOrder, so all KR
     * calls share one store.
     */
    private static final String DB = "kr.db";

    public static String version() {
        return VERSION;
    }

    public static void init(Activity activity) {
        LogUtil.i(TAG, "init: " + VERSION);
        // There is no KR setup of its own: init logs the version and runs the TW init.
        TwEntrance.init(activity);
    }

    public static void login(Activity activity, LoginListener loginListener) {
        RegionLoginActivity.login(activity, DB, loginListener);
    }

    public static void loginAuth(Activity activity, LoginAuthBean loginAuthBean) {
        RegionLoginActivity.loginAuth(activity, DB, loginAuthBean);
    }

    public static void logout(Activity activity, LogoutListener logoutListener) {
        RegionLoginActivity.logout(activity, DB);
        if (logoutListener != null) {
            // afterLogout is called as soon as the logout call returns, and no result is passed
            // on.
            logoutListener.afterLogout();
        }
    }

    public static void exitGame(Activity activity, String userId, String sign, String timestamp, ExitGameListener listener) {
        LogUtil.i(TAG, "exitGame: " + userId);
        // Only the dialog is shown; what exiting means is left to the listener's onExit.
        ExitDialog.show(activity, listener);
    }

    public static void userCenter(Activity activity, UserRoleBean roleBean, final ManageListener manageListener) {
        // pageUrl takes the page name, then name/value pairs, such as "uid" with the user id and
        // "sign" with the login sign. roleBean must not be null.
        RegionWebActivity.open(activity, RegionWebActivity.pageUrl(activity, "userCenter.html",
                "uid", roleBean.getUserId(), "sign", roleBean.getLoginSign(), "timestamp", roleBean.getLoginTime(),
                "loginType", roleBean.getLoginType(), "serverCode", roleBean.getServerCode(),
                "roleId", roleBean.getRoleId(), "roleName", roleBean.getRoleName()), new Runnable() {
            @Override
            public void run() {
                // Runs when the web page closes; a null manageListener is ignored.
                if (manageListener != null) {
                    manageListener.onFinish();
                }
            }
        });
    }

    public static void permissionDialog(Activity activity, WebCallback callback) {
        // The permission page gets no parameters, while the adsWall page below gets uid, sign and
        // timestamp.
        RegionWebActivity.open(activity, RegionWebActivity.pageUrl(activity, "permission.html"), onClose(callback));
    }

    public static void adsWallDialog(Activity activity, String userId, String sign, String time, WebCallback callback) {
        RegionWebActivity.open(activity, RegionWebActivity.pageUrl(activity, "adsWall.html",
                "uid", userId, "sign", sign, "timestamp", time), onClose(callback));
    }

    /**
     * Adapts a WebCallback to the Runnable that RegionWebActivity runs on close; a null callback
     * gives a Runnable that does nothing.
     */
    static Runnable onClose(final WebCallback callback) {
        return new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onClose();
                }
            }
        };
    }

    /**
     * Delivers each Google order of this role that was paid but not delivered: the pay server
     * confirms it, then it is consumed.
     */
    public static void checkPayOrder(final Activity activity, final PayEntity payEntity) {
        // The user id comes from "loginUserId" in kr.db, not from payEntity, so it is whatever the
        // store holds when this runs.
        final String userId = SPUtil.getString(activity, DB, "loginUserId");
        GooglePurChase.check(activity, "GOOGLE_ORDER", userId, payEntity.getServerCode(), payEntity.getRoleId(),
                new PurchaseCallback.CheckCallback() {
                    @Override
                    public void onResult(List<Purchase> purchases) {
                        // A null list means there is nothing to deliver; an empty one simply skips
                        // the loop.
                        if (purchases == null) {
                            return;
                        }
                        for (Purchase purchase : purchases) {
                            // Each order is new and carries only user, server, role and product.
                            // For example, two purchases with skus a and b give two consume calls,
                            // with productId a and b, for the same role.
                            PayEntity order = new PayEntity();
                            order.setUserId(userId);
                            order.setServerCode(payEntity.getServerCode());
                            order.setRoleId(payEntity.getRoleId());
                            order.setProductId(purchase.getSku());
                            GooglePurChase.consume(activity, "GOOGLE_ORDER", order, new PurchaseCallback.ConsumeCallback() {
                                @Override
                                public void onSuccess() {
                                    LogUtil.i(TAG, "checkPayOrder: delivered");
                                }

                                @Override
                                public void onFail(String message) {
                                    // A failed consume is only logged and does not stop the other
                                    // orders.
                                    LogUtil.w(TAG, "checkPayOrder: " + message);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        LogUtil.w(TAG, "checkPayOrder: " + message);
                    }
                });
    }
}
