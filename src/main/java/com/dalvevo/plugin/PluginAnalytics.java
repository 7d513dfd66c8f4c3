/*
 * Process-wide analytics facade that forwards each IAnalytics call to a plugin instance built by
 * PluginFactory. init() must run before forwarding works; it asks the factory for plugin id "1"
 * using ChannelProxy's context. Until a plugin is present, every forwarding call logs an error and
 * returns a neutral value: nothing for void methods, false, "", null, or a channel id read from
 * resources.
 */
package com.dalvevo.plugin;

import android.content.Context;

import com.dalvevo.channel.ChannelProxy;
import com.dalvevo.plugin.api.IAnalytics;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;

import java.util.Map;

/**
 * Analytics plugin.
 */

public class PluginAnalytics implements IAnalytics {
    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static PluginAnalytics instance;
    /**
     * Null until init succeeds; a later init can also set it back to null if the factory returns
     * nothing.
     */
    private IAnalytics analyticsPlugin;

    private PluginAnalytics() {
    }

    public static PluginAnalytics getInstance() {
        if (instance == null) {
            instance = new PluginAnalytics();
        }
        return instance;
    }

    public void init(){
        // The cast throws ClassCastException if the instantiated class doesn't implement
        // IAnalytics; a null result passes the cast and leaves the facade inactive.
        analyticsPlugin = (IAnalytics) PluginFactory.getInstance().initPlugin(ChannelProxy.getInstance().getContext(), "1");
    }

    /**
     * Each forwarding method below follows the same pattern: guard, then delegate with identical
     * arguments.
     */
    @Override
    public void register(String uid) {
        if(!isPluginInited()){
            return;
        }
        analyticsPlugin.register(uid);
    }

    @Override
    public void login(String uid) {
        if(!isPluginInited()){
            return;
        }
        analyticsPlugin.login(uid);
    }

    @Override
    public void logout() {
        if(!isPluginInited()){
            return;
        }
        analyticsPlugin.logout();
    }

    /**
     * Arguments are passed through unchanged; no check of amount or payType happens here.
     */
    @Override
    public void pay(String orderId, int amount, int payType, String ext) {
        if(!isPluginInited()){
            return;
        }
        analyticsPlugin.pay(orderId, amount, payType, ext);
    }

    @Override
    public void createRole(String rid) {
        if(!isPluginInited()){
            return;
        }
        analyticsPlugin.createRole(rid);
    }

    @Override
    public void levelup(int level) {
        if(!isPluginInited()){
            return;
        }
        analyticsPlugin.levelup(level);
    }

    @Override
    public void buy(String item, int itemNum, double priceInVirtualCurrency) {
        if(!isPluginInited()){
            return;
        }
        analyticsPlugin.buy(item, itemNum, priceInVirtualCurrency);
    }

    @Override
    public void use(String item, int itemNum, double priceInVirtualCurrency) {
        if(!isPluginInited()){
            return;
        }
        analyticsPlugin.use(item, itemNum, priceInVirtualCurrency);
    }

    @Override
    public void bonus(String item, int itemNum, double priceInVirtualCurrency, int bonusType) {
        if(!isPluginInited()){
            return;
        }
        analyticsPlugin.bonus(item, itemNum, priceInVirtualCurrency, bonusType);
    }

    /**
     * Level events are forwarded as separate start, finish and fail calls keyed by the same
     * levelId.
     */
    @Override
    public void startLevel(String levelId) {
        if(!isPluginInited()){
            return;
        }
        analyticsPlugin.startLevel(levelId);
    }

    @Override
    public void finishLevel(String levelId) {
        if(!isPluginInited()){
            return;
        }
        analyticsPlugin.finishLevel(levelId);
    }

    @Override
    public void failLevel(String levelId) {
        if(!isPluginInited()){
            return;
        }
        analyticsPlugin.failLevel(levelId);
    }

    @Override
    public void customEvent(String eventId) {
        if(!isPluginInited()){
            return;
        }
        analyticsPlugin.customEvent(eventId);
    }

    @Override
    public void finishGuide() {
        if(!isPluginInited()){
            return;
        }
        analyticsPlugin.finishGuide();
    }

    @Override
    public void startTask(String taskId,String taskName) {
        if(!isPluginInited()){
            return;
        }
        analyticsPlugin.startTask(taskId, taskName);
    }

    @Override
    public void finishTask(String taskId) {
        if(!isPluginInited()){
            return;
        }
        analyticsPlugin.finishTask(taskId);
    }

    @Override
    public void failTask(String taskId) {
        if(!isPluginInited()){
            return;
        }
        analyticsPlugin.failTask(taskId);
    }

    /**
     * Checks the field directly rather than through isPluginInited, with the same log message and
     * a null result.
     */
    @Override
    public Map<String, String> postMessage(Map<String, String> map) {
        if (analyticsPlugin == null) {
            LogUtil.e("The analytics plugin is not inited or inited failed.");
            return null;
        }
        return analyticsPlugin.postMessage(map);
    }

    @Override
    public boolean isSupportMethod(String method) {
        if(!isPluginInited()){
            return false;
        }
        return analyticsPlugin.isSupportMethod(method);
    }

    /**
     * Same result as isSupportMethod: the key is forwarded as a method name.
     */
    public boolean isSupport(String key) {
        if(!isPluginInited()){
            return false;
        }
        return analyticsPlugin.isSupportMethod(key);
    }

    /**
     * Returns "" rather than null when no plugin is present.
     */
    @Override
    public String getAdid() {
        if(!isPluginInited()){
            return "";
        }
        return analyticsPlugin.getAdid();
    }

    @Override
    public String getOaid() {
        if(!isPluginInited()){
            return "";
        }
        return analyticsPlugin.getOaid();
    }

    /**
     * Without a plugin, falls back to the string resource named "e_config_td_channel_id", looked
     * up through the given context.
     */
    @Override
    public String getChannelId(Context context) {
        if(!isPluginInited()){
            return ResourceUtil.getStringByName(context,"e_config_td_channel_id");
        }
        return analyticsPlugin.getChannelId(context);
    }

    /**
     * Shared guard for the forwarding methods; logs once per rejected call.
     */
    private boolean isPluginInited(){
        if(analyticsPlugin == null){
            LogUtil.e("The analytics plugin is not inited or inited failed.");
            return false;
        }else{
            return true;
        }
    }
}
