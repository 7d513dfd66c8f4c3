/*
 * Player and game IDs come from BaseCache, so BaseCache.init must run before getPlayerId or
 * getGameId. The ChannelBean is set before initChannel runs, so initChannel can already read
 * getChannelBean. handleOnSuccess and handleOnFailure let subclasses report results without
 * checking for a null listener.
 */
package soltetec.anysdk.common.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import soltetec.anysdk.common.base.cache.BaseCache;
import soltetec.anysdk.common.base.utils.AnyHashMap;
import soltetec.anysdk.common.interfaces.DPSCallBackListener;

import java.util.HashMap;

/**
 * 渠道基类：ChannelManager 按配置反射创建子类，设置其配置并调用 initChannel；子类实现渠道的登录、支付等，
 * 其余生命周期与功能有空的默认实现
 */
public abstract class Channel {

    /**
     * Null until ChannelManager sets it; a channel built any other way reports an empty sub ID and
     * source.
     */
    private ChannelBean channelBean;

    /**
     * Package-private, so only code in this package, such as ChannelManager, can assign the
     * configuration.
     */
    void setChannelBean(ChannelBean channelBean) {
        this.channelBean = channelBean;
    }

    public ChannelBean getChannelBean() {
        return channelBean;
    }

    /** 渠道加载时以配置中的渠道参数调用 */
    protected abstract void initChannel(HashMap<String, String> configParam);

    public abstract String getChannelID();

    public abstract boolean isSupport(int function);

    public abstract String getDeviceID();

    public abstract void onAppCreate(Application application);

    public abstract void init(Activity activity, HashMap<String, Object> params, DPSCallBackListener callbackListener,
                              DPSCallBackListener initListener);

    public abstract void login(Activity activity, HashMap<String, Object> params, DPSCallBackListener callbackListener);

    public abstract void logout(Activity activity, DPSCallBackListener callbackListener);

    public abstract void switchAccount(Activity activity, DPSCallBackListener callbackListener);

    public abstract void exit(Activity activity, DPSCallBackListener callbackListener);

    public abstract void initEnter(Activity activity, HashMap<String, Object> params);

    public abstract void reportData(Activity activity, AnyHashMap<String, Object> params);

    public abstract void pay(Activity activity, HashMap<String, Object> params, DPSCallBackListener callbackListener);

    public abstract void payInit(Activity activity, HashMap<String, Object> params);

    public abstract void checkRealNameAuth(Activity activity, DPSCallBackListener callbackListener);

    public abstract void showBindPhone(Activity activity);

    public abstract void onCreate(Activity activity, Bundle savedInstanceState);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public void payIncomplete(Activity activity, HashMap<String, Object> params) {
    }

    public void showFloatView(Activity activity) {
    }

    public void hideFloatView(Activity activity) {
    }

    /**
     * Both getters fall back to an empty string while no ChannelBean is set, instead of throwing.
     */
    public String getSDKSubID() {
        return channelBean == null ? "" : channelBean.getSdk_sub_id();
    }

    public String getSdkSource() {
        return channelBean == null ? "" : channelBean.getSdk_source();
    }

    /** 下单时随订单上报的异常信息；默认渠道没有 */
    public String unUsualInfo() {
        return "";
    }

    /** 已登录玩家的 ID（BaseCache 的 player_id），未登录或非数字时为 0 */
    public int getPlayerId() {
        // Reads the cached text on each call; for example "" and "12a" both give 0, while "42"
        // gives 42.
        return parseInt(BaseCache.getInstance().getString("player_id"));
    }

    /** 游戏 ID（BaseCache 的 game_id），非数字时为 0 */
    public int getGameId() {
        return parseInt(BaseCache.getInstance().getString("game_id"));
    }

    /**
     * Any text Integer.parseInt rejects yields 0 instead of an exception, including values beyond
     * int range such as "3000000000" and null, for which parseInt also throws
     * NumberFormatException.
     */
    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The application-level hooks below do nothing by default; unlike the abstract activity
     * callbacks, subclasses override only the ones they need.
     */
    public void onAppAttachBaseContext(Application application, Context context) {
    }

    public void onAppConfigurationChanged(Configuration newConfig) {
    }

    public void onAppTerminate() {
    }

    public void onStart(Activity activity) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Null listeners are skipped silently, so subclasses may pass on whatever listener they were
     * given.
     */
    protected void handleOnSuccess(DPSCallBackListener listener, HashMap<String, Object> result) {
        if (listener != null) {
            listener.onSuccess(result);
        }
    }

    /**
     * Same null check as handleOnSuccess; the code and message are forwarded unchanged.
     */
    protected void handleOnFailure(DPSCallBackListener listener, int code, String msg) {
        if (listener != null) {
            listener.onFailure(code, msg);
        }
    }
}
