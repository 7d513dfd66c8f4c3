/*
 * Static entry point for the Japanese login and payment flow. init must be called first because it
 * stores the MiddleMan singleton. The bind, check-bind, inherit-code, login, logout and unbind
 * methods each register their caller's callback on MiddleMan before asking JpLoginEntrance to
 * start the work, and JpLoginEntrance reads that callback back from MiddleMan to report results.
 * Payment, customer service and user-info calls skip MiddleMan and go straight to JpPayEntrance or
 * JpLoginEntrance.
 */
package com.dalvevo.jp;

import android.app.Activity;
import android.content.Context;

import com.dalvevo.common.feature.bean.UserRoleBean;
import com.dalvevo.common.login.bean.LoginAuthBean;
import com.dalvevo.common.login.contract.BindCallback;
import com.dalvevo.common.login.contract.CheckBindCallback;
import com.dalvevo.common.login.contract.GetInheritCodeCallback;
import com.dalvevo.common.login.contract.LoginListener;
import com.dalvevo.common.login.contract.LogoutListener;
import com.dalvevo.common.login.contract.UnbindListener;
import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.contract.PayCallBack;
import com.dalvevo.jp.login.JpLoginEntrance;
import com.dalvevo.jp.pay.JpPayEntrance;
import com.dalvevo.third.FirebaseProxy;

public class JpEntrance {

    private static String TAG = JpEntrance.class.getSimpleName();
    /**
     * Returned by version() and printed in the banner that JpLoginEntrance.login logs.
     */
    private static final String VERSION = "2.1.3";

    /**
     * Assigned only by init; until then it is null, and every method that registers a callback
     * throws NullPointerException.
     */
    private static MiddleMan sMiddleMan;


    /**
     * The callback is stored before the flow starts because results are read back from MiddleMan;
     * a second call replaces the callback stored by the first.
     */
    public static void bindSocialAccount(Context context, BindCallback bindCallback) {
        sMiddleMan.setBindCallback(bindCallback);
        JpLoginEntrance.bindSocialAccount(context);
    }

    public static void checkHasBindThirdPlatform(Context context, CheckBindCallback checkBindCallback) {
        sMiddleMan.setCheckBindCallback(checkBindCallback);
        JpLoginEntrance.checkHasBindThirdPlatform(context);
    }


    public static void getInheritCode(Context context, GetInheritCodeCallback getInheritCodeCallback) {
        sMiddleMan.setGetInheritCodeCallback(getInheritCodeCallback);
        JpLoginEntrance.getInheritCode(context);
    }

    public static void init(Context context) {
        sMiddleMan = MiddleMan.getInstance();
        JpLoginEntrance.init(context);
    }

    /**
     * login_start is logged after JpLoginEntrance.login returns, so on the DMM path the
     * request_dmm_login event is logged first.
     */
    public static void login(Context context, LoginListener loginListener) {
        sMiddleMan.setLoginListener(loginListener);
        JpLoginEntrance.login(context);
        FirebaseProxy.logEvent(context, "login_start", null);

    }

    public static void logout(Context context, LogoutListener logoutListener) {
        sMiddleMan.setLogoutListener(logoutListener);
        JpLoginEntrance.logout(context);
    }

    /**
     * Needs no prior init here; the base URL it uses is the one init saved.
     */
    public static void openCustomService(Context context, UserRoleBean roleBean) {
        JpLoginEntrance.openCsFragment(context, roleBean);
    }

    public static void pay(Activity activity, PayEntity payEntity, PayCallBack payCallBack) {
        JpPayEntrance.pay(activity, payEntity, payCallBack);
    }


    /**
     * Must run before checkHasBindThirdPlatform, which sends the user id and access token this
     * stores.
     */
    public static void setUserInfo(Context context, LoginAuthBean loginAuthBean) {
        JpLoginEntrance.setUserInfo(context, loginAuthBean);
    }

    public static void unbindAccount(Context context, UnbindListener unbindListener) {
        sMiddleMan.setUnbindListener(unbindListener);
        JpLoginEntrance.unbindAccount(context);
    }


    public static String version() {
        return VERSION;
    }
}
