/*
 * Push facade with the same shape as the analytics one: init() asks PluginFactory for plugin id
 * "2", and each IPush call is forwarded only while that plugin is present. Without it, calls log
 * an error and return nothing, false or null.
 */
package com.dalvevo.plugin;

import com.dalvevo.channel.ChannelProxy;
import com.dalvevo.plugin.api.IPush;
import com.dalvevo.util.LogUtil;

import java.util.Map;

/**
 * push plugin.
 */

public class PluginPush implements IPush {
    private static PluginPush instance;
    /**
     * Null until init succeeds; a failed init leaves it null or resets it to null.
     */
    private IPush pushPlugin;

    private PluginPush() {
    }

    public static PluginPush getInstance() {
        if (instance == null) {
            instance = new PluginPush();
        }
        return instance;
    }

    public void init() {
        // Throws ClassCastException if the created object is not an IPush; a null result passes
        // the cast.
        pushPlugin = (IPush) PluginFactory.getInstance().initPlugin(ChannelProxy.getInstance().getContext(), "2");
    }

    @Override
    public void addTags(String... tags) {
        if (!isPluginInited()) {
            return;
        }
        pushPlugin.addTags(tags);
    }

    @Override
    public void removeTags(String... tags) {
        if (!isPluginInited()) {
            return;
        }
        pushPlugin.removeTags(tags);
    }

    @Override
    public void addAlias(String alias) {
        if (!isPluginInited()) {
            return;
        }
        pushPlugin.addAlias(alias);
    }

    @Override
    public void startPush() {
        if (!isPluginInited()) {
            return;
        }
        pushPlugin.startPush();
    }

    @Override
    public void stopPush() {
        if (!isPluginInited()) {
            return;
        }
        pushPlugin.stopPush();
    }

    @Override
    public void removeAlias(String alias) {
        if (!isPluginInited()) {
            return;
        }
        pushPlugin.removeAlias(alias);
    }

    @Override
    public void scheduleNotification(String notificationTime) {
        if (!isPluginInited()) {
            return;
        }
        pushPlugin.scheduleNotification(notificationTime);
    }

    @Override
    public Map<String, String> postMessage(Map<String, String> map) {
        if (pushPlugin == null) {
            LogUtil.e("The push plugin is not inited or inited failed.");
            return null;
        }
        return pushPlugin.postMessage(map);
    }

    @Override
    public boolean isSupportMethod(String method) {
        if (pushPlugin == null) {
            LogUtil.e("The push plugin is not inited or inited failed.");
            return false;
        }
        return pushPlugin.isSupportMethod(method);
    }

    /**
     * Returns the same as isSupportMethod for the given key.
     */
    public boolean isSupport(String key) {
        if (!isPluginInited()) {
            return false;
        }
        return pushPlugin.isSupportMethod(key);
    }

    private boolean isPluginInited(){
        if(pushPlugin == null){
            LogUtil.e("The push plugin is not inited or inited failed.");
            return false;
        }else{
            return true;
        }
    }
}
