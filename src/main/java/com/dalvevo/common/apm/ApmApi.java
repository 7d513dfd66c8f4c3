/*
 * Static entry points for APM statistics. init first checks ApmConfigModel for settings that are
 * already loaded. If none are loaded, it asks AppInfo for the "apmsystem" config, and ApmHelper
 * then fetches the APM settings and reports success or failure to the caller's ApmCallback.
 * isContainTable reads the same loaded settings map. reportApmData converts an ApmBean and sends
 * it as an Event log.
 */
package com.dalvevo.common.apm;

import android.content.Context;

import com.dalvevo.common.manage.AppInfo;
import com.dalvevo.common.manage.bean.Info;
import com.dalvevo.common.manage.bean.InfoCallback;
import com.dalvevo.core.apm.ApmHelper;
import com.dalvevo.core.apm.bean.ApmConfigBean;
import com.dalvevo.core.apm.bean.ApmSettingBean;
import com.dalvevo.core.apm.model.ApmConfigModel;

import java.util.Map;

/**
 * apm统计对外接口
 *
 */
public class ApmApi {

    private ApmApi() {}

    public static void init(Context context) {
        // The one-argument form starts the config load without a callback and then runs
        // ApmHelper's own init at once. It does not wait for the config fetch to finish.
        init(context, null);

        ApmHelper.getInstance().init(context);
    }

    public static void init(Context context, ApmCallback callback) {
        Map<String, ApmSettingBean> map = ApmConfigModel.getInstance(context).getConfigsDic();
        // A non-null map means the configs were loaded earlier, so success is reported right away
        // and no new request is made.
        if (map != null) {
            if (callback != null) {
                callback.onInitSuccess();
            }
            return;
        }

        AppInfo.getConfig(context, "apmsystem", new InfoCallback() {
            @Override
            public void result(Info info) {
                String code = info.getCode();
                ApmHelper.ApmHelperCallback c = new ApmHelper.ApmHelperCallback() {
                    @Override
                    public void onConfigResult(Map<String, ApmSettingBean> configs) {
                        // 处理配置结果回调
                        if (callback != null) {
                            // ApmHelper signals a failed fetch by passing a null configs map.
                            if (configs != null) {
                                callback.onInitSuccess();
                            } else {
                                callback.onInitFail();
                            }
                        }
                    }
                    @Override
                    public void onReportResult(boolean flag) { }
                };

                // Only code e1000 is treated as carrying config data. Any other code still starts
                // a fetch, passing a null config bean.
                if ("e1000".equals(code)) {
                    try {
                        ApmConfigBean configBean = info.getData("apmsystem", ApmConfigBean.class);
                        ApmHelper.getInstance().fetchApmConfigs(context, configBean, c);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If parsing fails, the fetch still runs with a null bean, so the caller's
                        // callback always gets an answer.
                        ApmHelper.getInstance().fetchApmConfigs(context, null, c);
                    }
                } else {
                    ApmHelper.getInstance().fetchApmConfigs(context, null, c);
                }
            }
        });
    }

    /**
     * 判断当前配置表中，是否含有指定的表名称
     */
    public static boolean isContainTable(Context context, String key) {
        Map<String, ApmSettingBean> map = ApmConfigModel.getInstance(context).getConfigsDic();
        if (map == null) {
            return false;
        }

        if (map.containsKey(key)) {
            return true;
        }
        return false;
    }

    /**
     * 释放资源
     */
    public static void onDestroy(Context context) {
        ApmHelper.getInstance().onDestroy(context);
    }

    /**
     * 应用程序（游戏/SDK）数据上报接口
     */
    public static void reportApmData(Context context, ApmBean apmBean) {
        // A null bean is dropped without any report. Otherwise the bean is converted here and sent
        // with no result callback.
        if (apmBean == null) {
            return;
        }
        ApmHelper.getInstance().reportApmData(context, apmBean.toApmLogBean(context), ApmHelper.ApmLogType.Event, null);
    }

}
