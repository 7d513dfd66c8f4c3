/*
 * Acts as a single entry point that forwards a game's SDK calls to one Channel object and turns
 * the channel's replies into callbacks for the game. Call initApplication, or
 * onAppAttachBaseContext, first: it loads the channels and sets mChannel. Then call init: most
 * methods do nothing until its success callback sets mInitState. Account replies go from the
 * channel to mChannelAccountListener, then to AccountManager, back through
 * mAccountManagerListener, and reach the game as JSON through accountCallBack. Shares keep their
 * activity, map and listener in fields, so a permission reply or activity result that arrives
 * later can finish the share.
 */
package soltetec.anysdk.api;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import soltetec.anysdk.api.account.AccountManager;
import soltetec.anysdk.api.account.bean.AccountBean;
import soltetec.anysdk.api.account.bean.AccountEventResultInfo;
import soltetec.anysdk.api.config.AnyConfig;
import soltetec.anysdk.api.listener.AccountCallBackLister;
import soltetec.anysdk.api.listener.ExitCallBackLister;
import soltetec.anysdk.api.listener.InitCallBackLister;
import soltetec.anysdk.api.listener.PurchaseCallBackListener;
import soltetec.anysdk.api.purchase.PurchaseManager;
import soltetec.anysdk.api.purchase.bean.PayParams;
import soltetec.anysdk.channel.DpsResourceUtil;
import soltetec.anysdk.channel.DpsSystemShareUtil;
import soltetec.anysdk.common.base.cache.BaseCache;
import soltetec.anysdk.common.base.cache.SharePreferencesCache;
import soltetec.anysdk.common.base.gson.Gson;
import soltetec.anysdk.common.base.utils.AnyHashMap;
import soltetec.anysdk.common.base.utils.LogUtils;
import soltetec.anysdk.common.base.utils.ObjectUtils;
import soltetec.anysdk.common.channel.Channel;
import soltetec.anysdk.common.channel.ChannelManager;
import soltetec.anysdk.common.interfaces.DPSCallBackListener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnShareListener because startShare passes this object to DpsSystemShareUtil, which
 * reports share results back through onShareSuccess and onShareFail.
 */
public class DPSAPI implements DpsSystemShareUtil.OnShareListener {
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Set only in initApplication and stays null until then. Init can only succeed through
     * mChannel.init, so code guarded by getInitState can call mChannel directly.
     */
    private Channel mChannel;
    /**
     * Set by init and by onCreate. Every forwarded channel call and every dialog uses whichever
     * activity was stored last.
     */
    private Activity mActivity;
    /**
     * shareActivity, shareMap and shareListener are written by every systemShare call before any
     * check. onRequestPermissionsResult reads them to resume a share once storage permission is
     * granted (request 1002).
     */
    private Activity shareActivity = null;
    private HashMap<String, Object> shareMap = null;

    /**
     * Receives every share result, including permission and activity-result outcomes. If it is
     * null, callbakShareFail and callbakShareSuccess drop the result.
     */
    private DPSCallBackListener shareListener = null;

    /**
     * Set true only in the init success callbacks (init or the retry in login) and false in their
     * failure callbacks. getInitState unboxes it.
     */
    private Boolean mInitState = false;
    /**
     * Overwritten on every account event. Failures built by AccountOnFailCallBack carry no
     * accountBean, so it becomes null then.
     */
    private AccountBean loginInfo;
    /**
     * Receives each account event as a JSON string. It is supplied to init, and events are dropped
     * while it is null.
     */
    private AccountCallBackLister mActivityAccountListener;

    /**
     * Private, so the only instance comes from getInstance.
     */
    private DPSAPI() {
    }

    /**
     * Double-checked locking: the lock is taken only while INSTANCE is null, and INSTANCE is
     * volatile, so another thread never sees a partly built object.
     */
    public static DPSAPI getInstance() {
        if (INSTANCE == null) {
            synchronized (DPSAPI.class) {
                if (INSTANCE == null)
                    INSTANCE = new DPSAPI();
            }
        }
        return INSTANCE;
    }

    /** The activity that channel calls use (the last one passed to onCreate or init). */
    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Returns true for a null activity too. showPermissionTipDialog uses it to skip showing a
     * dialog on an activity that is gone.
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Fixed values that initApplication writes to BaseCache under the keys game_id and game_key.
     */
    private final String gameid = "1111111111";
    private final String gamekey = "1111111111";
    /**
     * Order matters: BaseCache must be initialised before the two puts, and ChannelManager must be
     * initialised and loaded before getChannel. If getChannel returns null, mChannel stays null
     * and init later only logs an error.
     */
    public void initApplication(Application application, Context context, boolean isDebugModel) {
        LogUtils.setDebugLogModel(isDebugModel);
        BaseCache.init(application);
        BaseCache.getInstance().put("game_id", gameid);
        BaseCache.getInstance().put("game_key", gamekey) ;
        ChannelManager.init(context).loadAllChannels();
        ChannelManager.getInstance().loadChannel();
        SharePreferencesCache sharePreferencesCache = new SharePreferencesCache(context);
        sharePreferencesCache.init();
        mChannel = ChannelManager.getInstance().getChannel();
    }

    private static volatile DPSAPI INSTANCE;

    /**
     * Given to mChannel.init as the channel's general listener. onFailure passes the failure to
     * mChannelAccountListener, which maps failure codes to account events.
     */
    private DPSCallBackListener mGlobalListener = new DPSCallBackListener() {
        @Override
        public void onFailure(int code, String msg) {
            mChannelAccountListener.onFailure(code, msg);
        }

        @Override
        public void onSuccess(HashMap<String, Object> msg) {
            if (msg == null) return;
            Channel channel = mChannel;
            // PARAMS_OAUTH_TYPE must be present and hold an Integer, or the unboxing cast throws.
            // Type 0 and unlisted types are ignored. Types 100, 101 and 103 go through
            // mChannelAccountListener, which drives AccountManager.
            switch (((int) msg.get("PARAMS_OAUTH_TYPE"))) {
                case 0:
                    break;
                case 100:
                case 101:
                case 103:
                    mChannelAccountListener.onSuccess(msg);
                    break;
                // Adds cmd and eventType 1021, then serializes the whole channel map with Gson and
                // hands the string to the game's account listener.
                case 102: {
                    msg.put("cmd", "showBindPhone");
                    msg.put("eventType", 1021);
                    Gson gson = new Gson();
                    String str = gson.toJson(msg);
                    if (mActivityAccountListener != null) {
                        mActivityAccountListener.onAccountEventCallBack(str);
                    }
                    break;
                }
                // Only cmd is added here. Any eventType the channel already put in the map is kept
                // as it is.
                case 152: {
                    msg.put("cmd", "payInit");
                    Gson gson = new Gson();
                    String str = gson.toJson(msg);
                    if (mActivityAccountListener != null) {
                        mActivityAccountListener.onAccountEventCallBack(str);
                    }
                    break;
                }
                case 153: {
                    msg.put("cmd", "payIncomplete");
                    msg.put("eventType", 1015);
                    Gson gson = new Gson();
                    String str = gson.toJson(msg);
                    if (mActivityAccountListener != null) {
                        mActivityAccountListener.onAccountEventCallBack(str);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    //登陆回调
    private DPSCallBackListener mAccountManagerListener = new DPSCallBackListener() {
        @Override
        public void onFailure(int code, String msg) {

        }

        @Override
        public void onSuccess(HashMap<String, Object> map) {
            int eventType = (int) map.get("event");
            int resultCode = (int) map.get("code");
            loginInfo = (AccountBean) map.get("accountBean");
            String msg = (String) map.get("msg");
            // Event types not listed are dropped. For 153, resultCode is passed as both event type
            // and status code, so a channel failure 1014 reaches the game as cmd payIncomplete,
            // eventType 1014, statusCode 1014.
            switch (eventType) {
                case 100:
                    loginEventCallBack(resultCode, loginInfo, msg);
                    break;
                case 101:
                    switchEventCallBack(resultCode, loginInfo, msg);
                    break;
                case 103:
                    logoutEventCallBack(resultCode, msg);
                    break;
                case 153:
                    accountCallBack("payIncomplete", resultCode, resultCode, msg, null);
                    break;
            }

        }
    };
    //渠道回调
    private DPSCallBackListener mChannelAccountListener = new DPSCallBackListener() {
        @Override
        public void onFailure(int code, String msg) {
            // Needs mChannel to be non-null, which holds once initApplication has set a channel.
            LogUtils.debug_d(TAG, mChannel.getClass().getSimpleName() + msg);
            // Each channel failure code maps to an event and result pair. For example, 1501
            // becomes login (100) with code 1001, and 1502 becomes login with code 1002; 1014 and
            // 1016 become payIncomplete events of that type. Codes not listed here are dropped
            // without any callback.
            switch (code) {
                case 1501:
                    AccountOnFailCallBack(100, 1001, msg);
                    break;
                case 1502:
                    AccountOnFailCallBack(100, 1002, msg);
                    break;
                case 1503:
                    AccountOnFailCallBack(101, 1001, msg);
                    break;
                case 1504:
                    AccountOnFailCallBack(101, 1002, msg);
                    break;
                case 1505:
                    AccountOnFailCallBack(103, 1001, msg);
                    break;
                case 1506:
                    AccountOnFailCallBack(103, 1002, msg);
                    break;
                case 1014:
                    AccountOnFailCallBack(153, 1014, msg);
                    break;
                case 1016:
                    AccountOnFailCallBack(153, 1016, msg);
                    break;
            }
        }

        @Override
        public void onSuccess(HashMap<String, Object> msg) {
            LogUtils.debug_d(TAG, mChannel.getClass().getSimpleName() + " = " + msg.toString());
            // A success only hands the channel map to AccountManager. The game hears the outcome
            // later, when AccountManager calls mAccountManagerListener. Types other than 100, 101
            // and 103 are ignored.
            int loginType = (int) msg.get("PARAMS_OAUTH_TYPE");
            if (100 == loginType) { //登录
                AccountManager.getInstance().login(mActivity, msg);
            } else if (101 == loginType) { //切换账号
                AccountManager.getInstance().switchAccount(mActivity, msg);
            } else if (103 == loginType) { //退出登录
                AccountManager.getInstance().logout(mActivity);
            }
        }
    };

    /**
     * Builds the event, code and msg map that mAccountManagerListener expects and feeds it in.
     * Example: switchAccount before login gives (101, 1005), then switchEventCallBack with 1005,
     * so the game gets cmd switchAccount, eventType 1004, statusCode 1005.
     */
    private void AccountOnFailCallBack(int eventType, int code, String msg) {
        HashMap<String, Object> resultMap = new HashMap<>();
        resultMap.put("event", eventType);
        resultMap.put("code", code);
        resultMap.put("msg", msg);
        mAccountManagerListener.onSuccess(resultMap);
    }

    /**
     * Maps the login result to the value reported as eventType: 1000 stays 1000, 1002 stays 1002,
     * and any other code, such as 1001 or 1005, becomes 1001.
     */
    private void loginEventCallBack(int resultCode, AccountBean loginInfo, String msg) {
        int channelCode = 1001;
        if (resultCode == 1000) {
            channelCode = 1000;
        } else if (resultCode == 1002) {
            channelCode = 1002;
        }
        accountCallBack("login", channelCode, resultCode, msg, loginInfo);
    }

    /**
     * Switch-account mapping: 1000 becomes 1003, 1002 becomes 1005, and anything else becomes
     * 1004.
     */
    private void switchEventCallBack(int resultCode, AccountBean loginInfo, String msg) {
        int channelCode = 1004;
        if (resultCode == 1000) {
            channelCode = 1003;
        } else if (resultCode == 1002) {
            channelCode = 1005;
        }
        accountCallBack("switchAccount", channelCode, resultCode, msg, loginInfo);
    }

    /**
     * Logout mapping: 1000 becomes 1006, 1002 becomes 1008, and anything else becomes 1007. No
     * player info is passed, so the JSON carries an empty AccountBean.
     */
    private void logoutEventCallBack(int resultCode, String msg) {
        int channelCode = 1007;
        if (resultCode == 1000) {
            channelCode = 1006;
        } else if (resultCode == 1002) {
            channelCode = 1008;
        }
        accountCallBack("logout", channelCode, resultCode, msg, null);
    }

    /**
     * The eventType parameter receives the mapped code from the three helpers above, and
     * statusCode keeps the raw result. playerInfo is never null in the JSON: an empty AccountBean
     * stands in when none is given.
     */
    private void accountCallBack(String cmd, int eventType, int resultCode, String msg, AccountBean loginInfo) {
        AccountEventResultInfo accountEventResultInfo = new AccountEventResultInfo();
        accountEventResultInfo.setEventType(eventType);
        accountEventResultInfo.setStatusCode(resultCode);
        accountEventResultInfo.setMsg(msg);
        accountEventResultInfo.setCmd(cmd);
        if (loginInfo != null) {
            accountEventResultInfo.setPlayerInfo(loginInfo);
        } else {
            accountEventResultInfo.setPlayerInfo(new AccountBean());
        }
        Gson gson = new Gson();
        String str = gson.toJson(accountEventResultInfo);
        if (mActivityAccountListener != null) {
            mActivityAccountListener.onAccountEventCallBack(str);
        }
    }

    /**
     * sdk业务相关
     */
    public void init(Activity activity, AccountCallBackLister activityAccountLister, InitCallBackLister initListener) {
        LogUtils.d(TAG, "初始化渠道接口");
        mActivity = activity;
        mActivityAccountListener = activityAccountLister;
        /**
         * 判断渠道类是否为空，为空则记录错误并返回
         */
        if (mChannel != null) {
            mChannel.init(activity, null, mGlobalListener,
                    new DPSCallBackListener() {
                        @Override
                        public void onFailure(int code, String msg) {
                            mInitState = false;
                            initListener.onFailure(code, msg);
                        }

                        @Override
                        public void onSuccess(HashMap<String, Object> msg) {
                            // AnyConfig is filled from the channel bean before mInitState becomes
                            // true. Code that passes the init check can therefore rely on the ids
                            // and anyBaseUrl being set.
                            AnyConfig.initAnyInfo(mChannel.getChannelBean().getAny_sdk_id(),
                                    mChannel.getChannelBean().getAny_app_id(),
                                    mChannel.getChannelBean().getAny_merchant_id(),
                                    (String) mChannel.getChannelBean().getSDKInfo().get("anyBaseUrl")
                            );
                            mInitState = true;
                            initListener.onSuccess();
                        }
                    });
            //设置登录回调
            AccountManager.getInstance().setLoginCallBackLister(mAccountManagerListener);

        } else {
            LogUtils.e(TAG, "没有读取到渠道类");
        }
    }

    /**
     * 登录
     */
    public void login(final HashMap<String, Object> loginParams) {
        LogUtils.d(TAG, "login");
        if (!getInitState()) {
            LogUtils.d(TAG, "请先初始化");  // 初始化重试一次
            final InitCallBackLister initListener = new InitCallBackLister() {
                @Override
                public void onSuccess() {
                    mChannel.login(mActivity, loginParams, mChannelAccountListener);
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            };
            mChannel.init(mActivity, null, mGlobalListener,
                    new DPSCallBackListener() {
                        @Override
                        public void onFailure(int code, String msg) {
                            mInitState = false;
                            initListener.onFailure(code, msg);
                        }

                        @Override
                        public void onSuccess(HashMap<String, Object> msg) {
                            AnyConfig.initAnyInfo(mChannel.getChannelBean().getAny_sdk_id(),
                                    mChannel.getChannelBean().getAny_app_id(),
                                    mChannel.getChannelBean().getAny_merchant_id(),
                                    (String) mChannel.getChannelBean().getSDKInfo().get("anyBaseUrl")
                            );
                            mInitState = true;
                            initListener.onSuccess();
                        }
                    });
            return;
        }
        mChannel.login(mActivity, loginParams, mChannelAccountListener);
    }

    /**
     * 切换渠道账号
     */
    public void switchAccount() {
        LogUtils.d(TAG, "switchAccount");
        if (!getInitState()) {
            LogUtils.d(TAG, "请先初始化");
            return;
        }
        // A call before login is reported as account event 101 with code 1005 and reaches the game
        // as switchAccount eventType 1004. It is not sent to the channel.
        if (!(AccountManager.getInstance().getLoginState())) {
            AccountOnFailCallBack(101, 1005, "account has not login");
            return;
        }
        // Flag 250 must be supported by the channel. Otherwise, and also before init since
        // isSupport then returns false, the user only sees a toast.
        if (isSupport(250)) {
            mChannel.switchAccount(mActivity, mChannelAccountListener);
        } else {
            Toast.makeText(mActivity, "没有实现该方法", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 退出渠道账号
     */
    public void logout() {
        LogUtils.d(TAG, "logout");
        if (!getInitState()) {
            LogUtils.d(TAG, "请先初始化");
            return;
        }
        // Not logged in is reported as event 103 code 1005, which logoutEventCallBack turns into
        // eventType 1007. Flag 251 gates the channel call.
        if (!(AccountManager.getInstance().getLoginState())) {
            AccountOnFailCallBack(103, 1005, "account has not login");
            return;
        }
        if (isSupport(251)) {
            mChannel.logout(mActivity, mChannelAccountListener);
        } else {
            Toast.makeText(mActivity, "没有实现该方法", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 退出游戏
     */
    public void exit(ExitCallBackLister exitCallBackLister) {
        LogUtils.d(TAG, "exit");
        if (!getInitState()) {
            LogUtils.d(TAG, "请先初始化");
            return;
        }
        mChannel.exit(mActivity, new DPSCallBackListener() {
            @Override
            public void onFailure(int code, String msg) {
                if (code == 1002) { // 取消
                    exitCallBackLister.onExitDialogCancel();
                } else if (code == 1007) {
                    exitCallBackLister.onNotExitDialog();
                } else {
                    exitCallBackLister.onNotExitDialog();
                }
            }

            @Override
            public void onSuccess(HashMap<String, Object> msg) {
                exitCallBackLister.onExitDialogSuccess();
            }
        });
    }

    /***
     *渠道支持实名认证的话，触发实名认证
     */
    public void checkRealNameAuth() {
        LogUtils.d(TAG, "checkRealNameAuth");
        if (!getInitState()) {
            LogUtils.d(TAG, "请先初始化");
            return;
        }
        // Flag 254 gates the call. A null listener is passed, so no result comes back through this
        // class.
        if (isSupport(254)) {
            mChannel.checkRealNameAuth(mActivity, null);
        } else {
            Toast.makeText(mActivity, "没有实现该方法", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 预加载支付（支付SDK初始化）
     */
    public void payInit(HashMap<String, Object> extrasParams) {
        LogUtils.d(TAG, "payInit");
        if (!getInitState()) {
            LogUtils.d(TAG, "请先初始化");
            return;
        }
        LogUtils.d(TAG, extrasParams);
        mChannel.payInit(mActivity, extrasParams);
    }

    /**
     * 数据上报
     */
    public void reportData(AnyHashMap<String, Object> params) {
        LogUtils.d(TAG, "reportData");
        // 无论初始化是否成功都先上报一次数据
        Channel channel = ChannelManager.getInstance().getChannel("strawberry_cloud");
        if (channel != null) {
            channel.reportData(mActivity, params);
        }

        if (!getInitState()) {
            LogUtils.d(TAG, "请先初始化");
            return;
        }
        LogUtils.d(TAG, params);
        mChannel.reportData(mActivity, params);
    }

    /**
     * 交给渠道类处理未完成的支付（补单）
     */
    public void payIncomplete(HashMap<String, Object> extrasParams) {
        LogUtils.d(TAG, "payIncomplete");
        if (!getInitState()) {
            LogUtils.d(TAG, "请先初始化");
            return;
        }
        // Forwarded with no login or support check. Results, if the channel sends any through
        // mGlobalListener, arrive as type 153.
        mChannel.payIncomplete(mActivity, extrasParams);
    }

    /**
     * 显示绑定手机框
     */
    public void showBindPhone() {
        LogUtils.d(TAG, "payIncomplete");
        if (!getInitState()) {
            LogUtils.d(TAG, "请先初始化");
            return;
        }
        // A call before login is reported as event 103 code 1005, so the game receives it as a
        // logout event with eventType 1007. Flag 102 gates the channel call.
        if (!(AccountManager.getInstance().getLoginState())) {
            AccountOnFailCallBack(103, 1005, "account has not login");
            return;
        }
        if (isSupport(102)) {
            mChannel.showBindPhone(mActivity);
        } else {
            Toast.makeText(mActivity, "没有实现该方法", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示悬浮框
     */
    public void showFloatView() {
        LogUtils.d(TAG, "showFloatView");
        if (!getInitState()) {
            LogUtils.d(TAG, "请先初始化");
            return;
        }
        // Gated by flag 252, and hideFloatView by flag 253. Each shows a toast when the flag is
        // missing.
        if (isSupport(252)) {
            mChannel.showFloatView(mActivity);
        } else {
            Toast.makeText(mActivity, "没有实现该方法", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 隐藏悬浮框
     */
    public void hideFloatView() {
        LogUtils.d(TAG, "hideFloatView");
        if (!getInitState()) {
            LogUtils.d(TAG, "请先初始化");
            return;
        }
        if (isSupport(253)) {
            mChannel.hideFloatView(mActivity);
        } else {
            Toast.makeText(mActivity, "没有实现该方法", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 渠道支付
     */
    public void pay(PayParams payParams, PurchaseCallBackListener purchaseCallBackListener) {
        if (!getInitState()) {
            LogUtils.d(TAG, "请先初始化");
            return;
        }
        if (!(AccountManager.getInstance().getLoginState())) {
            purchaseCallBackListener.onFailure(1005, "account has not login");
            return;
        }

        // 先创建订单，createOrderId 的 onSuccess 中再异步发起渠道支付

        HashMap<String, Object> createOrderParams = ObjectUtils.objectToMap(payParams);
        createOrderParams.put("deviceId", AnyConfig.getUniquePsuedoID());
        createOrderParams.put("sdkId", AnyConfig.getAny_sdk_id());
        createOrderParams.put("channel", mChannel.getSDKSubID());
        createOrderParams.put("unUsualInfo", mChannel.unUsualInfo());
        createOrderParams.put("equipmentType", "android");

        // Flattens all parameters into one JSON object: each plain entry is copied, and the
        // extensionInfo string is parsed so its keys sit at the top level. Example: amount=6 with
        // extensionInfo "{"zone":2}" gives {"amount":6,"zone":2,...}. If extensionInfo is not a
        // JSON string, the exception is caught and its contents are left out.
        JSONObject extensionInfoJson = new JSONObject();
        for (Map.Entry<String, Object> entry : createOrderParams.entrySet()) {
            if (!entry.getKey().equals("extensionInfo")) {
                try {
                    extensionInfoJson.put(entry.getKey(), entry.getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    JSONObject myJsonObject = new JSONObject((String) entry.getValue());
                    Iterator<String> keys = myJsonObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        try {
                            // JSONObject.put replaces an existing key. When a key is both a
                            // top-level parameter and inside extensionInfo, the one visited later
                            // in HashMap order wins.
                            extensionInfoJson.put(key, myJsonObject.get(key));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The merged JSON string replaces the original extensionInfo. Every other top-level key
        // stays in the request as well.
        createOrderParams.put("extensionInfo", extensionInfoJson.toString());
        PurchaseManager.getInstance().createOrderId(mActivity, createOrderParams, new DPSCallBackListener() {
            @Override
            public void onFailure(int code, String msg) {
                // The channel's message is replaced by a fixed text, but the failure code is
                // passed through.
                purchaseCallBackListener.onFailure(code, "create orderId fail");
            }

            @Override
            public void onSuccess(HashMap<String, Object> pay) {
                purchaseCallBackListener.onOrderId("order create sign success");
                // The channel receives the map returned by the order service, not
                // createOrderParams, and onOrderId has already been sent to the game before
                // payment starts.
                mChannel.pay(mActivity, pay, new DPSCallBackListener() {
                    @Override
                    public void onFailure(int code, String msg) {
                        purchaseCallBackListener.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(HashMap<String, Object> msg) {
                        purchaseCallBackListener.onSuccess();
                    }
                });
            }
        });
    }

    public void initEnter(HashMap<String, Object> extrasParams) {
        LogUtils.d(TAG, "initEnter");
        if (!getInitState()) {
            LogUtils.d(TAG, "请先初始化");
            return;
        }
        mChannel.initEnter(mActivity, extrasParams);
    }

    /**
     * 获取渠道 标识ID
     */
    public String getChannelID() {
        if (mChannel != null)
            return mChannel.getChannelID();
        return "";
    }

    /**
     * 获取渠道 子渠道ID
     */
    public String getChildChannelID() {
        // Returns the same channel ID as getChannelID, but only after init succeeds. Before that
        // it returns an empty string.
        if (getInitState())
            return mChannel.getChannelID();
        else
            return "";
    }

    /**
     * 获取渠道 SDK_CHANNEL  来源标识
     */
    public String getSdkSource() {
        // Like getChannelID, this needs no init and returns an empty string when no channel is
        // loaded.
        if (mChannel != null)
            return mChannel.getSdkSource();
        return "";
    }

    /**
     * 获取设备ID
     */
    public String getDeviceID() {
        // Stays an empty string until init succeeds. After that the value comes from the channel.
        String deviceID = "";
        if (getInitState())
            deviceID = mChannel.getDeviceID();
        return deviceID;
    }

    /**
     * SDK是否已经初始化成功
     */
    public boolean getInitState() {
        return mInitState;
    }

    /**
     * 判断当前渠道是否支持某功能点
     *
     * @param flag 功能标识
     */
    public boolean isSupport(int flag) {
        if (!getInitState()) {
            return false;
        }
        return mChannel.isSupport(flag);
    }

    /**
     * 获取渠道侧玩家ID（未初始化时为0）
     */
    public int getPlayerId() {
        // Returns 0 before init. getGameId below follows the same rule.
        if (!getInitState()) {
            return 0;
        } else {
            return mChannel.getPlayerId();
        }
    }

    /**
     * 获取渠道侧游戏ID（未初始化时为0）
     */
    public int getGameId() {
        if (!getInitState()) {
            return 0;
        } else {
            return mChannel.getGameId();
        }
    }

    /**
     * 扩展接口
     */
    public void exturnFunction(String funcName, HashMap<String, Object> map, DPSCallBackListener dpsCallBackLister) {
        LogUtils.d(TAG, "exturnFunction");
        try {
            Channel channel = ChannelManager.getInstance().getChannel("strawberry_cloud");
            if (channel != null) {
                try {
                    // Any exception from this lookup other than NoSuchMethodException, or from the
                    // invoke, jumps to the outer catch and skips the current channel entirely.
                    Method func = channel.getClass().getMethod(funcName, Activity.class, HashMap.class, DPSCallBackListener.class);
                    func.invoke(channel, mActivity, map, dpsCallBackLister);
                } catch (NoSuchMethodException e) {
                    LogUtils.d(TAG, "strawberry_cloud has no " + funcName);
                }
            }
            if (!getInitState()) {
                LogUtils.d(TAG, "请先初始化");
                return;
            }
            // The two share names never reach the channel. They go to systemShare with the
            // caller's listener.
            if (funcName.equals("shareWithTitle") || funcName.equals("systemShare")) {
                systemShare(mActivity, map, dpsCallBackLister);
            } else {
                Method method = mChannel.getClass().getMethod(funcName, Activity.class, AnyHashMap.class, DPSCallBackListener.class);
                // map must really be an AnyHashMap. Otherwise the cast throws, and the outer catch
                // only prints the stack trace, so the listener gets no callback.
                method.invoke(mChannel, mActivity, (AnyHashMap) map, dpsCallBackLister);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Application 生命周期
     */
    public void onAppAttachBaseContext(Application application, Context context) {
        initApplication(application, context, true);
        MultiDex.install(context);
        if (mChannel != null)
            mChannel.onAppAttachBaseContext(application, context);
    }

    public void onAppConfigurationChanged(Configuration newConfig) {
        // Application-level hooks need only a loaded channel, not a successful init.
        if (mChannel != null)
            mChannel.onAppConfigurationChanged(newConfig);
    }

    public void onAppCreate(Application application) {
        if (mChannel != null)
            mChannel.onAppCreate(application);
    }

    public void onAppTerminate() {
        if (mChannel != null)
            mChannel.onAppTerminate();
    }

    /**
     * Activity 生命周期
     */
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // mActivity is replaced before forwarding, and this hook runs without the init check, so a
        // recreated activity is stored even before init.
        mActivity = activity;
        LogUtils.d(TAG, "onCreate");
        if (mChannel != null)
            mChannel.onCreate(mActivity, savedInstanceState);
    }

    public void onStart() {
        LogUtils.d(TAG, "onStart");
        // This and the other activity hooks below are dropped silently until init succeeds.
        if (!getInitState()) {
            return;
        }
        mChannel.onStart(mActivity);
    }

    public void onRestart() {
        LogUtils.d(TAG, "onDestroy");
        if (!getInitState()) {
            return;
        }
        mChannel.onRestart(mActivity);
    }

    public void onResume() {
        LogUtils.d(TAG, "onResume");
        if (!getInitState()) {
            return;
        }
        mChannel.onResume(mActivity);
    }

    public void onPause() {
        LogUtils.d(TAG, "onPause");
        if (!getInitState()) {
            return;
        }
        mChannel.onPause(mActivity);
    }

    public void onStop() {
        LogUtils.d(TAG, "onStop");
        if (!getInitState()) {
            return;
        }
        mChannel.onStop(mActivity);
    }

    public void onDestroy() {
        LogUtils.d(TAG, "onDestroy");
        if (!getInitState()) {
            return;
        }
        mChannel.onDestroy(mActivity);
    }

    public void onNewIntent(Intent intent) {
        LogUtils.d(TAG, "onNewIntent");
        if (!getInitState()) {
            return;
        }
        mChannel.onNewIntent(mActivity, intent);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        LogUtils.d(TAG, "onConfigurationChanged");
        if (!getInitState()) {
            return;
        }
        mChannel.onConfigurationChanged(mActivity, newConfig);
    }

    /**
     * 分享返回 权限申请 返回码  1002
     */
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        LogUtils.d(TAG, "onRequestPermissionsResult : " + requestCode);
        if (!getInitState()) {
            return;
        }
        // The channel sees every permission result first. The share handling below runs only after
        // init, and expects grantResults to hold at least one entry.
        mChannel.onRequestPermissionsResult(mActivity, requestCode, permission, grantResults);
        switch (requestCode) {
            // Request 1002 comes from showPermissionTipDialog. A grant restarts the saved share,
            // and a denial gives -3001 if the system would still show the request, or opens the
            // settings dialog if it would not.
            case 1002:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //已授权，继续分享
                    systemShare(shareActivity, shareMap, shareListener);
                } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    //用户拒绝了权限，但没有选择"不再提示"
                    callbakShareFail("shareWithTitle", -3001, "");
                } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    //弹出设置页面
                    showPermissionDialog();
                }

                break;
            // For 1001, only a denial is handled, in the same two ways. A grant produces no
            // callback here.
            case 1001:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    //用户拒绝了权限，但没有选择"不再提示"
                    callbakShareFail("shareWithTitle", -3001, "");
                } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    //弹出设置页面
                    showPermissionDialog();
                }
                break;
            default:
        }
    }

    /**
     * 权限被屏蔽后弹出去设置页面的提示框
     */
    private void showPermissionDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(mActivity.getString(DpsResourceUtil.getStringId(mActivity, "dpsanysdk_permission_write")));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(DpsResourceUtil.getStringId(mActivity, "dpsanysdk_permission_ok")),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        //直接跳转到当前应用的设置界面
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A package URI for this app, so the settings screen opens on this app's
                        // details page.
                        Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                        intent.setData(uri);

                        // The share is reported as failed (-3001) before the settings page opens.
                        // Returning from settings does not resume it.
                        callbakShareFail("shareWithTitle", -3001, "");

                        try {
                            mActivity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                });

        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mActivity.getString(DpsResourceUtil.getStringId(mActivity, "dpsanysdk_cencel")),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling the settings prompt ends the share with -3002.
                        callbakShareFail("shareWithTitle", -3002, "");
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    public void onSaveInstanceState(Bundle outState) {
        // Saving and restoring instance state are forwarded only after init, like the other
        // activity hooks.
        LogUtils.d(TAG, "onConfigurationChanged");
        if (!getInitState()) {
            return;
        }
        mChannel.onSaveInstanceState(mActivity, outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        LogUtils.d(TAG, "onConfigurationChanged");
        if (!getInitState()) {
            return;
        }
        mChannel.onRestoreInstanceState(mActivity, savedInstanceState);
    }

    /**
     * @param requestCode 请求码
     * @param resultCode  回传码
     * @param data        回传内容
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d(TAG, "onActivityResult");
        if (!getInitState()) {
            return;
        }
        mChannel.onActivityResult(mActivity, requestCode, resultCode, data);

        boolean ok = resultCode == Activity.RESULT_OK;

        // Request codes 9101 and 9102 are treated as the text and image share. A result other than
        // RESULT_OK fails with -2001 or -2004, matching the text and image messages.
        switch (requestCode) {
            case 9101:
                if (ok) {
                    callbakShareSuccess("shareWithTitle");
                } else {
                    callbakShareFail("shareWithTitle", -2001, "Activity is call Fail Text");
                }
                break;
            case 9102:
                if (ok) {
                    callbakShareSuccess("shareWithTitle");
                } else {
                    callbakShareFail("shareWithTitle", -2004, "Activity is call Fail Image");
                }
                break;
        }
    }

    @Override
    public void onShareSuccess(int errorCode) {
        // Despite its name, errorCode is treated as the share request code. Only 9101 and 9102
        // reach the game, and other values are ignored.
        switch (errorCode) {
            case 9101:
            case 9102:
                callbakShareSuccess("shareWithTitle");
                break;
        }
    }

    @Override
    public void onShareFail(int errorCode, int code, String msg) {
        // Passes the share utility's code and message through unchanged for 9101 and 9102.
        switch (errorCode) {
            case 9101:
            case 9102:
                callbakShareFail("shareWithTitle", code, msg);
                break;
        }
    }

    /**
     * Picks the share type in this order: shareUrl, then imagePath, then plain content. Example:
     * content "hi" with shareUrl "u" shares the text "hi\n\nu". A map with none of them fails with
     * -2002. Any exception, such as a title that is not a String, ends in -1001.
     */
    private void startShare(Activity activity, HashMap<String, Object> map, HashMap<String, Object> customParams) {
        try {
            if (map == null || map.size() == 0) {
                callbakShareFail("shareWithTitle", -2002, "HashMap is null!");
                return;
            }

            // Stays an empty string when the map has no title, so the share utility always gets a
            // non-null title.
            String title = "";
            if (map.containsKey("title")) {
                customParams.put("title", map.get("title"));
            }

            if (map.containsKey("shareUrl")) {
                LogUtils.d(TAG, "【shareWithTitle】<shareUrl>");
                if (map.containsKey("content")) {
                    LogUtils.d(TAG, "【shareWithTitle】<shareUrl> -> ok text+url");
                    customParams.put("content", map.get("content") + "\n\n" + map.get("shareUrl"));
                } else {
                    LogUtils.d(TAG, "【shareWithTitle】<> -> ok url");
                    customParams.put("content", map.get("shareUrl"));
                }

                // When content is present the joined string is never null, so -2002 here only
                // happens when shareUrl itself maps to null.
                if (customParams.get("content") != null) {
                    if (map.containsKey("title") && map.containsKey("title")) {
                        title = (String) map.get("title");
                    }
                    DpsSystemShareUtil shareUtil = new DpsSystemShareUtil();
                    shareUtil.shareText(activity, title, (String) customParams.get("content"), this);
                } else {
                    callbakShareFail("shareWithTitle", -2002, "分享内容不能为空");
                }
            } else if (map.containsKey("imagePath")) {
                LogUtils.d(TAG, "【shareWithTitle】<shareImage>");
                if (map.containsKey("imagePath")) {
                    if (map.containsKey("title") && map.containsKey("title")) {
                        title = (String) map.get("title");
                    }
                    DpsSystemShareUtil shareUtil = new DpsSystemShareUtil();
                    // The image path is passed as given. Whether the file exists is up to
                    // DpsSystemShareUtil.
                    shareUtil.shareImage(activity, title, (String) map.get("imagePath"), this);
                } else {
                    callbakShareFail("shareWithTitle", -2002, "图片路径不存在");
                }

            } else {
                LogUtils.d(TAG, "【shareWithTitle】<shareText>");
                if (map.containsKey("content")) {
                    if (map.containsKey("title") && map.containsKey("title")) {
                        title = (String) map.get("title");
                    }
                    DpsSystemShareUtil shareUtil = new DpsSystemShareUtil();
                    shareUtil.shareText(activity, title, (String) map.get("content"), this);
                } else {
                    callbakShareFail("shareWithTitle", -2002, "分享内容不能为空");
                }
            }
        } catch (Exception e) {
            callbakShareFail("shareWithTitle", -1001, "分享异常");
            e.printStackTrace();
        }
    }

    /**
     * 分享失败
     */
    private void callbakShareFail(String callBackFunction, int errorCode, String msg) {
        // Only errorCode and msg reach the listener. Codes in use: -1001 exception, -2001/-2004
        // activity result, -2002 missing content, -3001 permission denied, -3002 user cancelled.
        if (shareListener == null) return;
        JSONObject dpsInfo = new JSONObject();
        JSONObject channelInfo = new JSONObject();
        HashMap<String, Object> resultMap = new HashMap<>();
        try {
            dpsInfo.put("errorCode", errorCode);
            dpsInfo.put("errorMsg", msg);
            resultMap.put("cmd", callBackFunction);
            resultMap.put("eventType", 1001);
            resultMap.put("channelCode", -9999);
            resultMap.put("dpsInfo", dpsInfo);
            channelInfo.put("activityType", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resultMap.put("channelInfo", channelInfo);
        shareListener.onFailure(errorCode, msg);
    }

    /**
     * 分享成功
     */
    private void callbakShareSuccess(String callBackFunction) {
        // The listener gets a map with cmd, eventType 1000, an empty dpsInfo and channelInfo with
        // an empty activityType.
        if (shareListener == null) return;
        JSONObject dpsInfo = new JSONObject();
        JSONObject channelInfo = new JSONObject();
        HashMap<String, Object> resultMap = new HashMap<>();
        try {
            resultMap.put("cmd", callBackFunction);
            resultMap.put("eventType", 1000);
            resultMap.put("dpsInfo", dpsInfo);
            channelInfo.put("activityType", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        resultMap.put("channelInfo", channelInfo);
        shareListener.onSuccess(resultMap);
    }

    private void showPermissionTipDialog() {
        // Posted to the UI thread because systemShare can be reached from any caller, including
        // exturnFunction.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setMessage(mActivity.getString(DpsResourceUtil.getStringId(mActivity, "dpsanysdk_tip_permission_write")));
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(DpsResourceUtil.getStringId(mActivity, "dpsanysdk_tip_permission_ok")),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Request code 1002 is the one onRequestPermissionsResult treats
                                // as a share waiting for storage permission, and it resumes the
                                // share from the saved fields.
                                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
                                dialog.dismiss();
                            }
                        });
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, mActivity.getString(DpsResourceUtil.getStringId(mActivity, "dpsanysdk_tip_cencel")),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callbakShareFail("shareWithTitle", -3002, "");
                                dialog.dismiss();
                            }
                        });
                // If the activity is gone, no dialog is shown, and the share gets no callback at
                // all.
                if (!isDestroy(mActivity)) {
                    dialog.show();
                }
            }
        });
    }

    /**
     * 系统分享
     *
     * @param activity               发起分享的Activity
     * @param map                    分享内容，支持 title | content | shareUrl | imagePath
     * @param shareDPSCallBackLister 分享回调
     */
    public void systemShare(final Activity activity, final HashMap<String, Object> map, DPSCallBackListener shareDPSCallBackLister) {
        DpsSystemShareUtil shareUtil = new DpsSystemShareUtil();
        // The share state is stored before validation, so a rejected call still replaces the
        // previous listener, activity and map.
        shareListener = shareDPSCallBackLister;
        shareActivity = activity;
        shareMap = map;

        // A null activity or an empty map returns with no callback, unlike startShare, which
        // reports -2002 for an empty map.
        if (shareActivity == null || shareMap == null || shareMap.size() == 0)
            return;

        final HashMap<String, Object> customParams = new HashMap<>();
        if (map.containsKey("title")) {
            customParams.put("title", map.get("title"));
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Storage permission is checked only on API levels 23 (M) through 29. On other levels the
        // share goes ahead directly, after a log line.
        if (sdkInt <= 29 && sdkInt >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //需要先申请存储权限
                showPermissionTipDialog();
                return;
            }
        }else {
            LogUtils.d("TAG", "【shareWithTitle】<shareUrl> ->  no have permission " + sdkInt);
        }
        startShare(activity, map, customParams);
    }
}
