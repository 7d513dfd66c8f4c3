/*
 * Keeps one shared instance that sits between the game and the channel components built by
 * ChannelFactory. Activity lifecycle calls are passed on to every registered
 * ActivityCallbackAdapter, and login, real-name and coded results are passed on to a single
 * ChannelListener. initInAppCreate sets up the factory and the analytics and push plugins from the
 * application context. initInActivityCreate stores the activity, reloads SDK config, sets up the
 * user, pay, share and real-name wrappers, and then runs the adapters' onCreate.
 * getCommonOrderParams builds order request fields from config, the stored login result, PayParams
 * and device identifiers.
 */
package com.dalvevo.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvevo.channel.api.ActivityCallbackAdapter;
import com.dalvevo.channel.api.ChannelListener;
import com.dalvevo.channel.bean.LoginResult;
import com.dalvevo.channel.bean.PayParams;
import com.dalvevo.channel.bean.RealNameResult;
import com.dalvevo.channel.bean.SDKConfigData;
import com.dalvevo.plugin.PluginAnalytics;
import com.dalvevo.plugin.PluginPush;
import com.dalvevo.third.OaidProxy;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChannelProxy {

    /**
     * Component type keys handed to ChannelFactory.initComponent; the user, share and real-name
     * wrappers use TYPE_LOGIN, TYPE_SHARE and TYPE_REALNAME.
     */
    public final static String TYPE_APP = "0";
    public final static String TYPE_LOGIN = "1";
    public final static String TYPE_PAY = "2";
    public final static String TYPE_SHARE = "3";
    public final static String TYPE_REALNAME = "4";
    /** Codes the channel components answer with through onResult. */
    public final static int CODE_LOGOUT = 8;
    public final static int CODE_PAY_SUCCESS = 10;
    public final static int CODE_PAY_FAIL = 11;
    public final static int CODE_EXIT = 15;
    public final static int CODE_SHARE_SUCCESS = 20;
    public final static int CODE_SHARE_FAIL = 21;
    /**
     * Created on the first getInstance call and never reset, so every field below lives as long as
     * the process.
     */
    private static ChannelProxy instance;
    /**
     * Filled by initInActivityCreate, or lazily by getSdkParams if that is called first.
     */
    private SDKConfigData sdkParams;
    /**
     * Set by onLoginResult only when a listener is registered, and by updateUserInfo in every
     * case; getCommonOrderParams reads it for thirdId.
     */
    private LoginResult userInfo;
    private ChannelListener channelListener;
    /**
     * The activity comes from initInActivityCreate and the context from initInAppCreate;
     * getContext prefers the activity.
     */
    private Activity activity;
    private Context context;
    private String curChannelName;
    /**
     * Cached on first use, whatever channel was asked for; see getPluginParams.
     */
    private Map<String, String> pluginParamMap;
    /**
     * Receives every forwarded lifecycle call in registration order; setActivityCallback keeps out
     * null and equal duplicates, and nothing here removes entries.
     */
    private List<ActivityCallbackAdapter> activityCallbacks = new ArrayList<>();
    private static final String VERSION = "1.0.36";

    private ChannelProxy() {

    }

    public static ChannelProxy getInstance() {
        if (instance == null) {
            instance = new ChannelProxy();
        }

        return instance;
    }

    public Activity getActivity() {
        return this.activity;
    }

    /**
     * payType is "PC-SDK" only when payParams has a non-empty auth token; null payParams gives
     * "SDK" and leaves out every payment field. The role id is written under both roleId and
     * creditId.
     */
    public Map<String, String> getCommonOrderParams(Context context, String serverUrl, String orderFlag, PayParams payParams) {
        Map<String, String> params = new HashMap<>();
        params.put("serverPath", serverUrl);

        if (payParams != null && !TextUtils.isEmpty(payParams.getAuthToken())) {
            params.put("payType", "PC-SDK");
        } else {
            params.put("payType", "SDK");
        }

        params.put("deviceSource", "mobile");
        params.put("gameCode", ConfigUtil.getGameCode(context));
        params.put("flag", orderFlag);
        params.put("payFrom", "efun");
        params.put("language", ConfigUtil.getSdkLanguage(context));
        params.put("advertiser", ConfigUtil.getAdvertiser(context));
        if (ChannelProxy.getInstance().getUserInfo() != null) {
            params.put("thirdId", ChannelProxy.getInstance().getUserInfo().getChannelUserId());
        }
        if (payParams != null) {
            params.put("userId", payParams.getUserId());
            params.put("serverCode", payParams.getServerId());
            params.put("roleId", payParams.getRoleId());
            params.put("creditId", payParams.getRoleId());
            params.put("efunLevel", payParams.getRoleLevel());
            params.put("roleName", payParams.getRoleName());
            params.put("productId", payParams.getProductId());
            params.put("amount", payParams.getPrice());
            params.put("currency", payParams.getCurrency());
            params.put("remark", payParams.getRemark());
        }

        // The MSA oaid from OaidProxy wins, and the analytics oaid is used only when it is empty.
        // For example, "" from OaidProxy and "abc" from analytics gives oaid "abc". imid and adid
        // become "" when empty, but oaid keeps the OaidProxy value if both sources are empty.
        String imid = OaidProxy.getImid(context);
        String oaid = OaidProxy.getOaid(context);
        String adid = PluginAnalytics.getInstance().getAdid();
        if (TextUtils.isEmpty(imid)) {
            imid = "";
        }
        String tdOaid = PluginAnalytics.getInstance().getOaid();
        // A mismatch is only logged and does not change which oaid is chosen.
        if (tdOaid != null && !tdOaid.equals(oaid)) {
            LogUtil.i(ChannelProxy.class.getSimpleName(), "td oaid != msa oaid");
            LogUtil.i(ChannelProxy.class.getSimpleName(), "td oaid : " + tdOaid);
        }
        if (TextUtils.isEmpty(oaid) && !TextUtils.isEmpty(tdOaid)) {
            oaid = tdOaid;
        }
        if (TextUtils.isEmpty(adid)) {
            adid = "";
        }
        params.put("oaid", oaid);
        params.put("imid", imid);
        params.put("tdAdId", adid);
        params.put("advertisingId", oaid);
        return params;
    }

    public Context getContext() {
        return this.activity == null ? this.context : this.activity;
    }

    public String getCurChannelName() {
        // Read once from the string resource e_config_channel through the stored activity, then
        // cached.
        if (this.curChannelName == null) {
            this.curChannelName = ResourceUtil.getStringByName(this.activity, "e_config_channel");
        }

        return this.curChannelName;
    }

    public Map<String, String> getPluginParams(Context context, String channel) {
        // The channel of the first call decides the cached map; later calls get the same map even
        // when they pass a different channel.
        if (pluginParamMap == null) {
            pluginParamMap = ChannelFactory.getInstance().getPluginData(context, channel);
        }
        return this.pluginParamMap;
    }

    public SDKConfigData getSdkParams(Context context) {
        if (sdkParams == null) {
            this.sdkParams = ChannelFactory.getInstance().getSDKConfigData(context);
        }
        return sdkParams;
    }

    public LoginResult getUserInfo() {
        return this.userInfo;
    }

    /**
     * The factory must be set up before the wrappers, because each wrapper's init asks
     * ChannelFactory.initComponent for its component. An exception is printed and swallowed, so
     * wrappers after the failing step keep a null component and their calls do nothing. Adapter
     * onCreate calls still run afterwards.
     */
    public void initInActivityCreate(Activity context) {
        this.activity = context;

        try {
            ChannelFactory.getInstance().init(context);
            this.sdkParams = ChannelFactory.getInstance().getSDKConfigData(context);

            ChannelUser.getInstance().init();
            ChannelPay.getInstance().init();
            ChannelShare.getInstance().init();
            ChannelRealName.getInstance().init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (ActivityCallbackAdapter cb : activityCallbacks) {
            cb.onCreate();
        }
    }

    public void initInAppCreate(Context context) {
        this.context = context;

        try {
            ChannelFactory.getInstance().init(context);
            PluginAnalytics.getInstance().init();
            PluginPush.getInstance().init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like the other lifecycle methods below, this passes the call unchanged to each registered
     * adapter in order.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityCallbackAdapter cb : activityCallbacks) {
            cb.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onBackPressed() {
        for (ActivityCallbackAdapter cb : activityCallbacks) {
            cb.onBackPressed();
        }
    }

    public void onDestroy() {
        for (ActivityCallbackAdapter cb : activityCallbacks) {
            cb.onDestroy();
        }
    }

    /**
     * Without a listener, the result is logged and dropped, and userInfo is not updated.
     */
    public void onLoginResult(LoginResult loginResult) {
        LogUtil.i(ChannelProxy.class.getSimpleName(), "Channel on login result : " + loginResult);

        if (channelListener != null) {
            this.userInfo = loginResult;
            channelListener.onLoginResult(loginResult);
        }
    }

    public void onNewIntent(Intent data) {
        for (ActivityCallbackAdapter cb : activityCallbacks) {
            cb.onNewIntent(data);
        }
    }

    public void onPause() {
        for (ActivityCallbackAdapter cb : activityCallbacks) {
            cb.onPause();
        }
    }

    public void onRealNameResult(RealNameResult result) {
        LogUtil.i(ChannelProxy.class.getSimpleName(), "Channel on realname result : " + result);

        if (channelListener != null) {
            channelListener.onRealNameResult(result);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (ActivityCallbackAdapter cb : activityCallbacks) {
            cb.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void onRestart() {
        for (ActivityCallbackAdapter cb : activityCallbacks) {
            cb.onRestart();
        }
    }

    /**
     * The code is one of the CODE_* values or another value sent by a component; it is dropped
     * when no listener is set.
     */
    public void onResult(int code, String message) {
        LogUtil.i(ChannelProxy.class.getSimpleName(), "Channel on result : " + "channel code= " + code + "; message=" + message);
        if (channelListener != null) {
            channelListener.onResult(code, message);
        }
    }

    public void onResume() {
        for (ActivityCallbackAdapter cb : activityCallbacks) {
            cb.onResume();
        }
    }

    public void onStart() {
        for (ActivityCallbackAdapter cb : activityCallbacks) {
            cb.onStart();
        }
    }

    public void onStop() {
        for (ActivityCallbackAdapter cb : activityCallbacks) {
            cb.onStop();
        }
    }

    /**
     * Asks the user wrapper, the analytics plugin and the push plugin in that order and skips null
     * answers, so it returns an empty map when none answers. ChannelUser.postMessage calls
     * data.toString(), so data must not be null.
     */
    public Map<String, String> postMessage(Map<String, String> data) {
        Map<String, String> userResult = ChannelUser.getInstance().postMessage(data);
        Map<String, String> analysisResult = PluginAnalytics.getInstance().postMessage(data);
        // Later maps win on key clashes: push over analytics over user.
        Map<String, String> pushResult = PluginPush.getInstance().postMessage(data);

        Map<String, String> resultData = new HashMap<>();
        if (userResult != null) {
            resultData.putAll(userResult);
        }
        if (analysisResult != null) {
            resultData.putAll(analysisResult);
        }
        if (pushResult != null) {
            resultData.putAll(pushResult);
        }

        return resultData;
    }

    /**
     * Does nothing before initInActivityCreate has stored an activity, for example when only
     * initInAppCreate has run.
     */
    public void runOnMainThread(Runnable runnable) {
        if (this.activity != null) {
            this.activity.runOnUiThread(runnable);
        }
    }

    /**
     * contains uses equals, so an adapter equal to one already registered is ignored.
     */
    public void setActivityCallback(ActivityCallbackAdapter adapter) {
        if (adapter != null && !activityCallbacks.contains(adapter)) {
            activityCallbacks.add(adapter);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops all result forwarding.
     */
    public void setChannelListener(ChannelListener channelListener) {
        this.channelListener = channelListener;
    }

    /**
     * Real-name data is handled before userInfo is replaced. Unlike onLoginResult, this stores the
     * result even without a listener and does not notify the listener.
     */
    public void updateUserInfo(LoginResult loginResult, JSONObject params) {
        LogUtil.i(ChannelProxy.class.getSimpleName(), "Channel update user info : " + loginResult);

        ChannelRealName.getInstance().handleRealNameInfo(params, loginResult);
        userInfo = loginResult;
    }
}
