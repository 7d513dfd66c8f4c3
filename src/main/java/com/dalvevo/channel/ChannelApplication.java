/*
 * Hosts a channel plugin's application hooks. On attach it loads the channel configuration through
 * ChannelFactory and builds the type "0" component as an IApplicationListener, then forwards the
 * attach, configuration-change and create callbacks to it. When no listener could be built, each
 * callback runs only the platform behaviour.
 */
package com.dalvevo.channel;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.dalvevo.channel.api.IApplicationListener;
import com.dalvevo.util.LogUtil;

public class ChannelApplication extends Application {

    /**
     * Set once in attachBaseContext and left null if the factory returned no component, so every
     * forwarding call checks it first.
     */
    private IApplicationListener listener;

    /** 初始化渠道插件的Application，挂载在该Application的子类的生命周期下 */
    private IApplicationListener initProxyApplication() {
        ChannelFactory.getInstance().init(this);
        IApplicationListener applicationListener = (IApplicationListener) ChannelFactory.getInstance().initComponent("0");
        return applicationListener;
    }

    @Override
    public void attachBaseContext(Context base) {
        LogUtil.i(ChannelApplication.class.getSimpleName(), "Channel application attach base context!");
        super.attachBaseContext(base);
        // MultiDex is installed before the plugin class is looked up by reflection, so a plugin
        // class placed in a secondary dex file can still be found.
        MultiDex.install(this);
        // initProxyApplication runs init before initComponent, because initComponent only accepts
        // types already read from channel_config.json.
        this.listener = initProxyApplication();
        if (this.listener != null) {
            LogUtil.i(ChannelApplication.class.getSimpleName(), "Channel application listener class : " + this.listener.getClass()
                .getSimpleName());
            this.listener.onProxyAttachBaseContext(base);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.listener != null) {
            this.listener.onProxyConfigurationChange(newConfig);
        }
    }

    /** Application 入口方法，转发给渠道插件 */
    @Override
    public void onCreate() {
        super.onCreate();
        if (this.listener != null) {
            this.listener.onProxyCreate(this);
        }
    }
}
