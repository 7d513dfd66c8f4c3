/*
 * Reads channel_config.json from assets into three maps and builds plugin components by reflection
 * from them. loadComponentInfo fills componentParams from "sdk-params", supportedComponents from
 * "sdk-classes" and pluginParams from "plugins", and each public getter reloads when its map is
 * empty. initComponent maps a type id to a class name and instantiates it: type "0" uses a
 * no-argument constructor, and other types use an Activity constructor fed ChannelProxy's context.
 * getInstance hands out one shared instance.
 */
package com.dalvevo.channel;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.dalvevo.channel.bean.SDKConfigData;
import com.dalvevo.util.LogUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** 插件创建工厂 */
public class ChannelFactory {

    /**
     * Maps a plugin type id to a component class name, taken from "sdk-classes"; initComponent
     * only builds types found here.
     */
    private Map<String, String> supportedComponents = new HashMap<>();
    /**
     * Holds the name/value pairs from "sdk-params"; getSDKConfigData wraps them in SDKConfigData.
     */
    private Map<String, String> componentParams = new HashMap<>();

    /**
     * 记录所有 plugins 参数信息，结构为：
     * {
     *  "type": {
     *      "class": "",
     *      "appKey": "",
     *      "appSecret": ""
     *  },
     *  ...
     * }
     * */
    private Map<String, Map<String, String>> pluginParams = new HashMap<>();

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ChannelFactory instance = null;

    private ChannelFactory() {}

    /** 获取assets中的值 */
    private String getAssetConfig(Context context, String childPath) {
        if (TextUtils.isEmpty(childPath)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        try {
            // Prefers ChannelProxy's context when it has one and falls back to the caller's
            // context otherwise.
            Context ctx = ChannelProxy.getInstance().getContext();
            if (ctx != null) {
                context = ctx;
            }

            AssetManager assetManager = context.getAssets();
            InputStreamReader inputReader = new InputStreamReader(assetManager.open(childPath));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            // Lines are joined without separators, which leaves the JSON meaning intact because
            // newlines in JSON are only whitespace.
            while ((line = bufReader.readLine()) != null)
                sb.append(line);
        } catch (Exception e) {
            e.printStackTrace();
            // A read failure returns an empty string. Parsing it then fails in loadComponentInfo,
            // which logs the error and leaves the maps as they were.
            return "";
        }
        return sb.toString();
    }

    /**
     * 获取组件类
     * @param type 插件类型标识
     * @return 根据插件类型标识取出的组件类名，若不存在插件类型标识所对应的组件类名，则为 null
     * */
    private String getComponentName(String type) {
        if (supportedComponents.containsKey(type))
            return supportedComponents.get(type);
        return null;
    }

    public static ChannelFactory getInstance() {
        if (instance == null) {
            instance = new ChannelFactory();
        }
        return instance;
    }

    /**
     * 判断输入的插件类型标识，是否存在于新增的插件类型标识中
     * */
    private boolean isSupportComponent(String type){
        return supportedComponents.containsKey(type);
    }

    /** 加载渠道SDK配置文件(channel_config.json) */
    private void loadComponentInfo(Context context) {
        // 采用 Asset 读取默认配置
        String assetJsonConfig = getAssetConfig(context, "channel_config.json");
        // The three arrays are read in order inside one try, so a missing key or bad entry stops
        // parsing at that point. Maps filled earlier keep their entries and later maps stay empty;
        // for example, a file without "sdk-classes" still fills componentParams, but
        // supportedComponents and pluginParams stay empty.
        try {
            JSONObject configObj = new JSONObject(assetJsonConfig);

            // 将配置赋值到 componentParams 中
            JSONArray sdkParams = configObj.getJSONArray("sdk-params");
            for (int i = 0; i < sdkParams.length(); i++) {
                JSONObject sdkObj = (JSONObject) sdkParams.get(i);
                componentParams.put(sdkObj.getString("name"), sdkObj.getString("value"));
            }

            // 将一系列需要支持的渠道类存储到 supportedComponents 中
            JSONArray sdkClasses = configObj.getJSONArray("sdk-classes");
            for (int i = 0; i < sdkClasses.length(); i++) {
                JSONObject sdkObj = (JSONObject) sdkClasses.get(i);
                // Reloading overwrites existing keys rather than adding duplicates, and a type
                // listed twice keeps the last class name.
                supportedComponents.put(sdkObj.getString("type"), sdkObj.getString("name"));
            }

            // 将一系列插件参数存储到 pluginParams 中
            JSONArray plugins = configObj.getJSONArray("plugins");
            for (int i = 0; i < plugins.length(); i++) {
                JSONObject pluginsObj = plugins.getJSONObject(i);
                String type = pluginsObj.getString("type");
                String classX = pluginsObj.getString("class");
                String appKey = pluginsObj.getString("appKey");
                // Each plugin entry needs all four keys, because getString throws on a missing one
                // and that ends the loop.
                String appSecret = pluginsObj.getString("appSecret");

                Map<String, String> configMap = new HashMap<>();
                configMap.put("class", classX);
                configMap.put("appKey", appKey);
                configMap.put("appSecret", appSecret);
                pluginParams.put(type, configMap);
            }
        } catch (Exception e) {
            LogUtil.e("parse channel config json fail : " + e.toString());
        }
        LogUtil.i(ChannelFactory.class.getSimpleName(), "Channel SDK plugins : " + supportedComponents);
    }

    /** 根据传入的类型，获取对应插件类型的(class, appKey, appSecret) */
    public Map<String, String> getPluginData(Context context, String pluginType) {
        // Reloads whenever pluginParams is empty, so a config without plugins is read again on
        // every call.
        if (pluginParams.size() == 0) {
            loadComponentInfo(context);
        }
        // Returns null for a plugin type that is not configured.
        return pluginParams.get(pluginType);
    }

    /** 根据传入的类型，获取对应插件名 */
    public String getPluginName(Context context, String pluginType) {
        if (pluginParams.size() == 0) {
            loadComponentInfo(context);
        }
        Map<String, String> dataMap = pluginParams.get(pluginType);
        if (dataMap != null) {
            return dataMap.get("class");
        }
        return null;
    }

    /** 获取渠道配置文件参数(channel_config.json) */
    public SDKConfigData getSDKConfigData(Context context) {
        if (componentParams.size() == 0) {
            loadComponentInfo(context);
        }
        LogUtil.i(ChannelFactory.class.getSimpleName(), "Channel SDK config data : " + componentParams);
        // A new SDKConfigData is built from componentParams on each call.
        return new SDKConfigData(componentParams);
    }

    /** 加载渠道配置文件(channel_config.json)，进行初始化 */
    public void init(Context context) {
        // Loads when any of the maps is empty. Keys that are loaded again replace their earlier
        // values, so calling init repeatedly keeps the same entries.
        if (supportedComponents.size() == 0 || componentParams.size() == 0 || pluginParams.size() == 0) {
            loadComponentInfo(context);
        }
    }

    /** 动态加载第三方组件，初始化类 */
    public Object initComponent(String type) {
        Class<?> componentClazz;

        try {
            // An unknown type returns null before any class lookup is made.
            if (!isSupportComponent(type)) {
                LogUtil.e(ChannelFactory.class.getSimpleName(), "Current channel SDK does not support plugin : " + type);
                return null;
            }
            componentClazz = Class.forName(getComponentName(type));
        } catch (ClassNotFoundException e) {
            LogUtil.e(ChannelFactory.class.getSimpleName(), "Current channel SDK package name wrong : " + getComponentName(type));
            e.printStackTrace();
            return null;
        }

        try {
            // Application 插件("0")使用无参构造函数，其余插件使用 Activity 参数的构造函数
            Constructor<?> cons;
            // ChannelApplication requests type "0" from attachBaseContext, and that class must
            // declare a no-argument constructor.
            if (type.equals("0")) {
                return componentClazz.getDeclaredConstructor().newInstance();
            } else {
                cons = componentClazz.getDeclaredConstructor(Activity.class);
                // Every other type must declare a constructor taking Activity, and the
                // ChannelProxy context is passed as that argument. If that context is not an
                // Activity, newInstance throws, the catch below handles it, and the method returns
                // null.
                return cons.newInstance(ChannelProxy.getInstance().getContext());
            }
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after any reflection failure, including a constructor that throws itself
        // (InvocationTargetException), so callers receive null.
        LogUtil.e(ChannelFactory.class.getSimpleName(), "Current chnanel SDK constructor wrong : " + getComponentName(type));
        return null;
    }
}
