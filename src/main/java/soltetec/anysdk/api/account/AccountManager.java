/*
 * Keeps the current player's login in one process-wide instance and reports login, account-switch
 * and logout events to one registered listener. login and switchAccount copy fields from a
 * caller's map and from app config into a fresh AccountBean. They then pass it to the internal
 * success handler, which stores it, writes id, name, token and login flag into BaseCache, and
 * emits the event. logout clears the same cache entries. The isSwitchAccount flag decides whether
 * a success is reported as a switch or a login.
 */
package soltetec.anysdk.api.account;

import android.app.Activity;
import android.text.TextUtils;

import soltetec.anysdk.api.account.bean.AccountBean;
import soltetec.anysdk.api.account.bean.AccountBeanCallBackListener;
import soltetec.anysdk.api.config.AnyConfig;
import soltetec.anysdk.common.base.cache.BaseCache;
import soltetec.anysdk.common.base.utils.LogUtils;
import soltetec.anysdk.common.interfaces.DPSCallBackListener;

import java.util.HashMap;

public class AccountManager {
    public static final String TAG = "AccountManager";
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AccountManager INSTANCE;
    private AccountBean mLoginInfo;
    private Activity mActivity;
    private DPSCallBackListener mAccountManagerListener;
    /**
     * Set by switchAccount and reset only on a successful result; a failure leaves it set, and
     * logout clears it.
     */
    private boolean isSwitchAccount = false;

    private AccountManager() {
    }

    // event: 100 登录, 101 切换账号, 103 登出; code 1000 为成功
    private AccountBeanCallBackListener mAnyLoginCallBack = new AccountBeanCallBackListener() {

        // Every failure drops the stored login. During a switch, code 1002 is reported as a
        // successful logout (event 103, code 1000) and any other code as a failed switch. Outside
        // a switch, it is reported as a failed login with the given code.
        @Override
        public void onFailure(int code, String errorMessage) {
            mLoginInfo = null;
            if (isSwitchAccount) {
                if (code == 1002) {
                    CallBackToProject(103, 1000, null, "user logout success");
                } else {
                    CallBackToProject(101, code, null, errorMessage);
                }
            } else {
                CallBackToProject(100, code, null, errorMessage);
            }
        }

        @Override
        public void onSuccess(AccountBean loginInfo) {
            LogUtils.d(TAG, "loginInfo：" + loginInfo.toString());
            mLoginInfo = loginInfo;
            setLoginSuccess(loginInfo);
            if (isSwitchAccount) {
                CallBackToProject(101, 1000, loginInfo, "user switchAccount success");
                // Reset only after the switch event is sent, so the next login is reported as
                // event 100.
                isSwitchAccount = false;
            } else {
                CallBackToProject(100, 1000, loginInfo, "user login success");
            }
        }
    };

    /**
     * Every result, success or failure, goes out through the listener's onSuccess as a map with
     * keys event, code, accountBean and msg. With no listener set, the event is dropped.
     */
    private void CallBackToProject(int event, int code, AccountBean accountBean, String msg) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("event", event);
        hashMap.put("code", code);
        hashMap.put("accountBean", accountBean);
        hashMap.put("msg", msg);
        if (mAccountManagerListener != null) {
            mAccountManagerListener.onSuccess(hashMap);
        }
    }

    /**
     * 清空缓存的用户信息
     */
    private void clearLoginInfo(Activity act) {
        mLoginInfo = null;
        // 缓存登录用户信息
        BaseCache.getInstance().put("player_id", "");
        BaseCache.getInstance().put("player_name", "");
        BaseCache.getInstance().put("player_token", "");
        // mLoginInfo was just set to null, so this always stores false.
        BaseCache.getInstance().put("is_login", getLoginState());
    }

    public static AccountManager getInstance() {
        if (INSTANCE == null) {
            synchronized (AccountManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AccountManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 用户登录成功后,缓存登录状态、用户信息
     */
    private void setLoginSuccess(AccountBean loginInfo) {
        if (loginInfo != null) {
            // 缓存登录用户信息
            BaseCache.getInstance().put("player_id", loginInfo.getUid());//id
            BaseCache.getInstance().put("player_name", loginInfo.getUsername());//名字
            BaseCache.getInstance().put("player_token", loginInfo.getToken());//token
            BaseCache.getInstance().put("is_login", getLoginState());//登录状态
        }
    }

    /**
     * 获取登录状态
     *
     * @return true 已登录   false 未登录
     */
    public boolean getLoginState() {
        if (mLoginInfo != null) {
            return mLoginInfo.isLoginState();
        }
        return false;
    }

    /**
     * The map's token, uid, username, ua, client_app_id, extension_info, channel and
     * packageChannel values must be Strings, and isNewUser an Integer, or the casts throw
     * ClassCastException.
     */
    public void login(Activity act, HashMap<String, Object> anyLoginBean) {
        mActivity = act;
        AccountBean loginBean = new AccountBean();
        loginBean.setLoginState(true);
        loginBean.setToken((String) anyLoginBean.get("token"));
        loginBean.setUid((String) anyLoginBean.get("uid"));
        loginBean.setUsername((String) anyLoginBean.get("username"));
        // loginType is optional but, when present, must be a decimal integer string. For example,
        // "2" sets 2, while "abc" throws NumberFormatException before any event is sent.
        if (!TextUtils.isEmpty((String) anyLoginBean.get("loginType"))) {
            loginBean.setLoginType(Integer.parseInt((String) anyLoginBean.get("loginType")));
        }
        loginBean.setSdk_id(AnyConfig.getAny_sdk_id());
        loginBean.setApp_id(AnyConfig.getAny_app_id());
        if (anyLoginBean.containsKey("isNewUser")) {
            loginBean.setIsNewUser((Integer) anyLoginBean.get("isNewUser"));
        }
        loginBean.setMerchant_id(AnyConfig.getAny_merchant_id());
        loginBean.setUa((String) anyLoginBean.get("ua"));
        loginBean.setClient_app_id((String) anyLoginBean.get("client_app_id"));
        loginBean.setExtension_info((String) anyLoginBean.get("extension_info"));
        loginBean.setChannel((String) anyLoginBean.get("channel"));
        loginBean.setPackageChannel((String) anyLoginBean.get("packageChannel"));
        // The bean always has loginState true, so getLoginState returns true afterwards.
        mAnyLoginCallBack.onSuccess(loginBean);
    }

    /**
     * Clears memory and cache, then reports event 103 with code 1000 even if no one was logged in.
     */
    public void logout(Activity act) {
        mActivity = act;
        mLoginInfo = null;
        isSwitchAccount = false;
        clearLoginInfo(act);
        CallBackToProject(103, 1000, null, "user logout success");
    }

    public void setLoginCallBackLister(DPSCallBackListener dpsCallBackListener) {
        mAccountManagerListener = dpsCallBackListener;
    }

    /**
     * Unlike login, this sets neither isNewUser nor channel nor packageChannel. The old login is
     * cleared from the cache first, so a cast or parse exception here leaves the player logged out
     * with isSwitchAccount still true.
     */
    public void switchAccount(Activity act, HashMap<String, Object> anyLoginBean) {
        mActivity = act;
        mLoginInfo = null;
        isSwitchAccount = true;
        clearLoginInfo(act);
        AccountBean loginBean = new AccountBean();
        loginBean.setLoginState(true);
        loginBean.setToken((String) anyLoginBean.get("token"));
        loginBean.setUid((String) anyLoginBean.get("uid"));
        loginBean.setUsername((String) anyLoginBean.get("username"));
        if (!TextUtils.isEmpty((String) anyLoginBean.get("loginType"))) {
            loginBean.setLoginType(Integer.parseInt((String) anyLoginBean.get("loginType")));
        }
        loginBean.setSdk_id(AnyConfig.getAny_sdk_id());
        loginBean.setApp_id(AnyConfig.getAny_app_id());
        loginBean.setMerchant_id(AnyConfig.getAny_merchant_id());
        loginBean.setUa((String) anyLoginBean.get("ua"));
        loginBean.setClient_app_id((String) anyLoginBean.get("client_app_id"));
        loginBean.setExtension_info((String) anyLoginBean.get("extension_info"));
        mAnyLoginCallBack.onSuccess(loginBean);
    }
}
