/*
 * Static entry points for the TW region. Login, auth confirmation and logout delegate to
 * RegionLoginActivity with the fixed preferences file "tw.db". The person and account pages open
 * in RegionWebActivity with the uid, sign and timestamp read from that same file, so they carry
 * whatever session loginAuth last stored. The platform methods drive the shared FloatPlatform
 * button: startPlatform shows it, pause and resume toggle its visibility, and destroy removes it.
 */
package com.dalvevo.tw;

import android.app.Activity;

import com.dalvevo.common.login.bean.LoginAuthBean;
import com.dalvevo.common.login.contract.LoginListener;
import com.dalvevo.common.login.contract.LogoutListener;
import com.dalvevo.common.login.contract.ManageListener;
import com.dalvevo.common.manage.AppInfo;
import com.dalvevo.tw.login.RegionLoginActivity;
import com.dalvevo.tw.pf.PlatformEntity;
import com.dalvevo.tw.pf.helper.FloatPlatform;
import com.dalvevo.tw.pf.helper.OnPageCloseCallBack;
import com.dalvevo.tw.web.RegionWebActivity;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.SPUtil;

/**
 * Static front door of the TW module: login through the region login screen, the session in
 * "tw.db", the person and account pages of the platform server and the floating platform button.
 */
public class TwEntrance {

    private static final String TAG = TwEntrance.class.getSimpleName();
    private static final String VERSION = "1.0.0";
    /**
     * Every session and auto-login key of this region lives in this one file, and logout clears
     * all of it.
     */
    private static final String DB = "tw.db";

    public static String version() {
        return VERSION;
    }

    /**
     * Fetches the configs to have before login (notice, login, service, ...); AE and KR start here too.
     */
    public static void init(Activity activity) {
        LogUtil.i(TAG, "init: " + VERSION);
        // Only the TW_LOGIN configuration key is requested here.
        AppInfo.perGetConfig(activity, AppInfo.KeyName.TW_LOGIN);
    }

    public static void login(Activity activity, LoginListener loginListener) {
        RegionLoginActivity.login(activity, DB, loginListener);
    }

    public static void loginAuth(Activity activity, LoginAuthBean loginAuthBean) {
        RegionLoginActivity.loginAuth(activity, DB, loginAuthBean);
    }

    public static void logout(Activity activity, LogoutListener logoutListener) {
        // The file is cleared first and the listener told afterwards; a null listener is allowed.
        RegionLoginActivity.logout(activity, DB);
        if (logoutListener != null) {
            logoutListener.afterLogout();
        }
    }

    public static void startPersonPage(Activity activity, final OnPageCloseCallBack callBack) {
        // The Runnable runs when the page closes; a null callBack is skipped, so passing null is
        // allowed.
        openPage(activity, "person.html", new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.callBack();
                }
            }
        });
    }

    public static void startAccountManager(Activity activity, final ManageListener manageListener) {
        // Follows the same close handling as startPersonPage, with onFinish as the notification.
        openPage(activity, "accountManager.html", new Runnable() {
            @Override
            public void run() {
                if (manageListener != null) {
                    manageListener.onFinish();
                }
            }
        });
    }

    private static void openPage(Activity activity, String page, Runnable onClose) {
        // The three values are read at call time, so each page opening carries the latest session
        // stored by loginAuth.
        RegionWebActivity.open(activity, RegionWebActivity.pageUrl(activity, page,
                "uid", SPUtil.getString(activity, DB, "loginUserId"),
                "sign", SPUtil.getString(activity, DB, "loginSign"),
                "timestamp", SPUtil.getString(activity, DB, "loginTimeStamp")), onClose);
    }

    public static void initPlatform(Activity activity) {
        // Only logs; the floating button is created by startPlatform.
        LogUtil.i(TAG, "initPlatform");
    }

    public static void startPlatform(Activity activity, PlatformEntity entity) {
        // Passes the entity's session and role fields straight to FloatPlatform, so entity must
        // not be null.
        FloatPlatform.show(activity, entity.getUid(), entity.getSign(), entity.getTimestamp(),
                entity.getServerCode(), entity.getRoleId(), entity.isShowOnRight());
    }

    public static void pausePlatform(Activity activity) {
        // Changes visibility only; resumePlatform shows the same button again.
        FloatPlatform.setVisible(false);
    }

    public static void resumePlatform(Activity activity) {
        FloatPlatform.setVisible(true);
    }

    public static void destroyPlatform(Activity activity) {
        // Unlike pause, this hands the activity to FloatPlatform, which removes the button rather
        // than hiding it.
        FloatPlatform.destroy(activity);
    }
}
