/*
 * Builds plugin objects by reflection: ChannelFactory maps a plugin id to a class name, the class
 * is loaded, and its one-argument Context constructor is invoked. Any failure along the way is
 * logged and yields null, which the plugin facades treat as no plugin.
 */
package com.dalvevo.plugin;

import android.content.Context;

import com.dalvevo.channel.ChannelFactory;
import com.dalvevo.channel.ChannelProxy;
import com.dalvevo.util.LogUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * 插件实例化工厂.
 */

public class PluginFactory<T> {
    /**
     * Lazily created singleton used by the plugin facades.
     */
    private static PluginFactory instance;

    private PluginFactory() {
    }

    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();
        }
        return instance;
    }

    /**
     * 通过插件ID获取插件实例.
     */
    public Object initPlugin(Context context, String pluginId) {
        T plugin;
        String pluginPackageName = ChannelFactory.getInstance().getPluginName(context, pluginId);
        Class<T> pluginClass = null;
        try {
            if (pluginPackageName == null) {
                LogUtil.e(this.getClass().getSimpleName(), "Current plugin SDK does not support : " + pluginId);
                return null;
            }
            // Unchecked cast: the loaded class is not verified against T or any plugin interface
            // here.
            pluginClass = (Class<T>) Class.forName(pluginPackageName);
        } catch (ClassNotFoundException e) {
            LogUtil.e(this.getClass().getSimpleName(), "Current plugin SDK package name wrong : " + pluginPackageName);
            e.printStackTrace();
            return null;
        }
        Class[] parameterTypes = {Context.class};
        Constructor<T> constructor = null;
        try {
            // Plugin classes need a declared constructor taking exactly one Context; the instance
            // gets ChannelProxy's context, while the context argument is used only for the name
            // lookup.
            constructor = pluginClass.getDeclaredConstructor(parameterTypes);
            plugin = constructor.newInstance(ChannelProxy.getInstance().getContext());
            return plugin;
        } catch (InvocationTargetException e) {
            // InvocationTargetException wraps an exception thrown inside the plugin's constructor.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e(this.getClass().getSimpleName(), "Current plugin SDK constructor wrong : " + pluginPackageName);
        return null;
    }


    public Map<String, String> getPluginData(Context context, String pluginId) {
        return ChannelFactory.getInstance().getPluginData(context,pluginId);
    }
}
