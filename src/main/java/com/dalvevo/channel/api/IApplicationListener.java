/*
 * Mirrors Application's attachBaseContext, onConfigurationChanged and onCreate. Android calls
 * attachBaseContext first, so onProxyAttachBaseContext comes before onProxyCreate.
 */
package com.dalvevo.channel.api;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/** 渠道插件的Application回调，由 ChannelApplication 转发（sdk-classes 类型 "0"，需无参构造函数） */
public interface IApplicationListener {

    void onProxyAttachBaseContext(Context base);

    void onProxyConfigurationChange(Configuration config);

    void onProxyCreate(Application application);
}
