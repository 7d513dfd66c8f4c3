/*
 * Forwards every AE call to the TW module, passing the same DB name to each RegionLoginActivity
 * call so that AE's login, auth and logout all read and clear one store. The phone-bind page opens
 * as a web page, with the caller's uid, sign and timestamp passed as query pairs. The platform
 * calls only wrap the floating button: startPlatform goes through TwEntrance, pause and resume
 * change its visibility, and destroyPlatform removes it.
 */
package com.dalvevo.ae;

import android.app.Activity;

import com.dalvevo.ae.pf.entrance.AePlatformEntity;
import com.dalvevo.common.login.bean.LoginAuthBean;
import com.dalvevo.common.login.contract.LoginListener;
import com.dalvevo.common.login.contract.LogoutListener;
import com.dalvevo.tw.TwEntrance;
import com.dalvevo.tw.login.RegionLoginActivity;
import com.dalvevo.tw.pf.helper.FloatPlatform;
import com.dalvevo.tw.web.RegionWebActivity;
import com.dalvevo.util.LogUtil;

/**
 * Static front door of the AE module: login through the region login screen, the session in
 * "ae.db", the phone-bind page of the platform server and the floating platform button.
 */
public class AeEntrance {

    private static final String TAG = AeEntrance.class.getSimpleName();
    private static final String VERSION = "1.0.0";
    /**
     * Store name given to every RegionLoginActivity call. If it changes, login and logout use a
     * different store from the one earlier sessions were saved in.
     */
    private static final String DB = "ae.db";

    public static String version() {
        return VERSION;
    }

    public static void init(Activity activity) {
        LogUtil.i(TAG, "init: " + VERSION);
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
        // The listener is optional; with null, the session is still cleared.
        if (logoutListener != null) {
            logoutListener.afterLogout();
        }
    }

    /**
     * Opens the phone-bind page; AePhone checks the binding when the game resumes. Answers false
     * when the page cannot be opened.
     */
    public static boolean showPhoneBindView(Activity activity, String uid, String timestamp, String sign) {
        try {
            RegionWebActivity.open(activity, RegionWebActivity.pageUrl(activity, "phoneBind.html",
                    "uid", uid, "sign", sign, "timestamp", timestamp), null);
            return true;
        } catch (Exception e) {
            LogUtil.e(TAG, "showPhoneBindView", e);
            return false;
        }
    }

    public static void startPlatform(Activity activity, AePlatformEntity entity) {
        TwEntrance.startPlatform(activity, entity);
    }

    public static void pausePlatform(Activity activity) {
        // The activity is unused. Visibility is FloatPlatform's own state, so pausing hides the
        // button without removing it.
        FloatPlatform.setVisible(false);
    }

    public static void resumePlatform(Activity activity) {
        FloatPlatform.setVisible(true);
    }

    public static void destroyPlatform(Activity activity) {
        FloatPlatform.destroy(activity);
    }
}
