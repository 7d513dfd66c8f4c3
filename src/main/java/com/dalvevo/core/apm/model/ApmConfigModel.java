/*
 * Holds, as a lazily created singleton, the per-table upload settings from the server, the base
 * URL, and the heartbeat sign with its running message index. The first init starts a
 * single-thread timer that asks ApmLogModel to upload stored records one second later and then
 * every sixty seconds. A heartbeat gathers device, screen, storage, battery and carrier data into
 * one shared phone-info bean and reports it. On the sensor path it first samples rotation-vector
 * readings through this listener. The sign the server returns restarts the index whenever it
 * changes, and each log ApmLogModel builds takes its message id from that sign and index.
 */
package com.dalvevo.core.apm.model;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dalvevo.core.apm.ApmHelper;
import com.dalvevo.core.apm.ApmServerApi;
import com.dalvevo.core.apm.bean.ApmConfigBean;
import com.dalvevo.core.apm.bean.ApmLogBean;
import com.dalvevo.core.apm.bean.ApmSettingBean;
import com.dalvevo.util.DeviceUtil;
import com.dalvevo.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 服务端的配置
 */
public class ApmConfigModel implements SensorEventListener {
    private static final String TAG = ApmConfigModel.class.getSimpleName();

    /**
     * Set once by the first getInstance call and never replaced.
     */
    private static ApmConfigModel instance;

    private String apmBaseUrl;

    /**
     * Table name to settings. It stays null until requestApmInfo first runs, and uploads skip
     * every record while it is null.
     */
    private Map<String, ApmSettingBean> configsDic = null;

    /**
     * Created only once in init. After onDestroy shuts it down, the field stays non-null, so init
     * does not start a new timer.
     */
    private ScheduledExecutorService scheduleTaskExecutor;

    ///记录当前的标记
    private String apmSign;
    ///记录当前的标记索引
    private int apmMsgIndex;
    /**
     * Held only from requestApmHeartbeatSign until executeRequestApmHeartbeat clears it.
     */
    Context mContext;
    /**
     * Device fields and sensor samples build up in this bean until the sensor path sends them and
     * drops it.
     */
    ApmLogBean mPhonelogBean;
    /**
     * Countdown of samples. Each rotation event stores one reading and subtracts 20, so from 100
     * five readings are kept (keys rotationSensor100, 80, 60, 40, 20). The sixth event sees 0 and
     * sends the heartbeat.
     */
    int mSensorTime = 100;

    private ApmConfigModel() {
    }

    /**
     * Runs after the samples are taken. It sends first because the send and the unregister both
     * need mContext, which is then cleared. Bean, context and countdown are reset so the next
     * request starts fresh.
     */
    private void executeRequestApmHeartbeat() {
        requestApmHeartbeatSignWithSensor(mContext);

        //取消重力感应监听
        SensorManager sm = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        sm.unregisterListener(this);

        mContext = null;
        setPhonelogBean(null);
        mSensorTime = 100;
    }

    /**
     * Increments before returning, so after a reset to 0 the first id uses index 1. Every call
     * uses up a number.
     */
    private int getApmMsgIndex() {
        apmMsgIndex += 1;
        return apmMsgIndex;
    }

    /**
     * Only the first call creates and initializes the instance. Later callers' contexts are
     * ignored, and the timer keeps the first one.
     */
    public static ApmConfigModel getInstance(Context context) {
        if (instance == null) {
            instance = new ApmConfigModel();
            instance.init(context);
        }
        return instance;
    }

    /**
     * The table name t_phone_info is needed: apmLogModelFromMap returns null for a bean without
     * one.
     */
    private ApmLogBean getPhonelogBean() {
        if (mPhonelogBean == null) {
            mPhonelogBean = new ApmLogBean();
            mPhonelogBean.setTb("t_phone_info");
        }
        return mPhonelogBean;
    }

    /**
     * Does nothing for a null bean. An exception inside the try stops only the remaining
     * DeviceUtil fields in that block; screen, storage, battery and carrier fields are still
     * added.
     */
    private void putHeartbeatDeviceInfo(Context c, ApmLogBean dic) {
        if (dic == null) {
            return;
        }

        dic.addField("abi", DeviceUtil.getABI());

        try {
            dic.addField("appInstallTime", DeviceUtil.getAppInstallTime(c));
            dic.addField("appUpdateTime", DeviceUtil.getAppUpdateTime(c));
            dic.addField("hardwareName", DeviceUtil.getHardwareName());
            dic.addField("manufacturer@@model", DeviceUtil.getDeviceType());
            dic.addField("device", DeviceUtil.getDevice());
            dic.addField("board", DeviceUtil.getBoard());
            dic.addField("brand", DeviceUtil.getBrand());
            dic.addField("product", DeviceUtil.getProduct());
            dic.addField("fingerprint", Build.FINGERPRINT);
            dic.addField("buildName", DeviceUtil.getBuildName());
            dic.addField("sdkVersion", "" + DeviceUtil.getSdkVersion());
            dic.addField("osVersion", DeviceUtil.getOsVersion());
            dic.addField("isVpn", "" + DeviceUtil.isUseVpn());
            dic.addField("osLanguage", DeviceUtil.getLanguage());
            dic.addField("osLocal", DeviceUtil.getOsLocaleString());
            dic.addField("osCountry", DeviceUtil.getOsCountry());
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }

        Resources resources = c.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();

        int deviceConfig = configuration.screenLayout;
        dic.addField("deviceScale", DeviceUtil.getDeviceScale(deviceConfig));
        dic.addField("screenFormat", DeviceUtil.getScreenFormat(deviceConfig));
        dic.addField("screenSize", DeviceUtil.getScreenSize(deviceConfig));

        dic.addField("displayHeight", DeviceUtil.getDisplayHeight(dm));
        dic.addField("displayWidth", DeviceUtil.getDisplayWidth(dm));
        dic.addField("screenDensity", DeviceUtil.getScreenDensity(dm));

        dic.addField("country", DeviceUtil.getCountry());

        dic.addField("rom", String.valueOf(DeviceUtil.getRomTotalSize()));

        dic.addField("sd", String.valueOf(DeviceUtil.getSDTotalSize()));

        dic.addField("ram", String.valueOf(DeviceUtil.getTotalRamInBytes()));

        dic.addField("root", String.valueOf(DeviceUtil.isRooted(c)));

        // 获取当前电量
        Intent batteryIntent = c.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryIntent == null) {
            dic.addField("battery", 0);
        } else {
            int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Gives a fraction, not a percent: level 45 with scale 100 gives 0.45.
            float batteryPct = level / (float) scale;//百分比电力
            dic.addField("battery", String.valueOf(batteryPct));
        }
        TelephonyManager telephony = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        dic.addField("simOperator", telephony.getSimOperator());
    }

    /**
     * Sensor samples are included only if they were gathered into the bean beforehand. If the
     * build returns null, an empty list is reported.
     */
    private void requestApmHeartbeatSignWithSensor(Context c) {
        ArrayList<ApmLogModel> params = new ArrayList<>();

        putHeartbeatDeviceInfo(c, getPhonelogBean());

        ApmLogModel m = ApmLogModel.apmLogModelFromMap(c, getPhonelogBean());
        if (m != null) {
            params.add(m);
        }
        ApmServerApi.reportData(c, ApmHelper.ApmLogType.Heartbeat, params, new ApmServerApi.ApmServerCallback() {
            @Override
            public void onFail(String message) {
                LogUtil.e(TAG, message);
            }

            @Override
            public void onSuccess(String json) {
                // A new non-empty sign sets the index to 0, so the next id is sign_1. The same
                // sign keeps counting. An empty reply keeps the old sign.
                if (!TextUtils.isEmpty(json)) {
                    if (!json.equals(apmSign)) {
                        apmMsgIndex = 0;
                    }
                    apmSign = json;
                } else {
                    LogUtil.i(TAG, "Apm Heart Beat Sign is null");
                }
            }
        });
    }

    private void setPhonelogBean(ApmLogBean bean) {
        if (mPhonelogBean == bean) {
            return;
        }

        mPhonelogBean = bean;
    }

    /**
     * Timer body, run on the executor's thread at each tick.
     */
    private void timerStart(Context context) {
        LogUtil.i(TAG, "Apm timer repeat again");
        ApmLogModel.uploadApmLogDatas(context);
    }

    /**
     * Falls back to a built-in host when no URL has been set, or after requestApmInfo cleared it.
     */
    public String getApmBaseUrl() {
        return TextUtils.isEmpty(apmBaseUrl) ? "https://apm.sdkvendor.example" : apmBaseUrl;
    }

    public String getApmMsgId() {
        return getApmMsgId(getApmSign());
    }

    /**
     * Uses up one index per call.
     */
    public String getApmMsgId(String apmSign) {
        return getApmMsgId(apmSign, getApmSignIndex());
    }

    /**
     * Sign "abc" and index "3" give "abc_3".
     */
    public String getApmMsgId(String apmSign, String apmSignIndex) {
        return apmSign + "_" + apmSignIndex;
    }

    /**
     * Empty until a heartbeat succeeds, so early ids look like "_1".
     */
    public String getApmSign() {
        return apmSign == null ? "" : apmSign;
    }

    public String getApmSignIndex() {
        return "" + getApmMsgIndex();
    }

    public Map<String, ApmSettingBean> getConfigsDic() {
        return configsDic;
    }

    /**
     * The context passed here is captured for every tick.
     */
    public void init(final Context context) {
        if (null == scheduleTaskExecutor) {
            scheduleTaskExecutor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r);
                }
            });
            // At a fixed rate, ticks may start late but never run at the same time as each other.
            scheduleTaskExecutor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    timerStart(context);
                }
            }, 1, 60, TimeUnit.SECONDS);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Stops future ticks. A tick already running may finish.
     */
    public void onDestroy() {
        if (null != scheduleTaskExecutor && !scheduleTaskExecutor.isShutdown()) {
            scheduleTaskExecutor.shutdown();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Events from other sensor types are ignored.
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            if (mSensorTime > 0) {
                ApmLogBean bean = getPhonelogBean();
                bean.addField("rotationSensor" + mSensorTime, Arrays.toString(event.values));
                mSensorTime -= 20;
            } else {
                //请求信号
                executeRequestApmHeartbeat();
            }
        }
    }

    /**
     * Starts the sensor path. It records the context, notes whether a light sensor exists, and
     * asks for rotation-vector events every 20 000 microseconds. The heartbeat is sent only from
     * onSensorChanged, so nothing is sent if no rotation events arrive.
     */
    public void requestApmHeartbeatSign(Context context) {
        mContext = context;
        ApmLogBean logDic = getPhonelogBean();

        SensorManager sm = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        Sensor lightSenser = sm.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSenser == null) {
            logDic.addField("lightSensor", String.valueOf(false));
        } else {
            logDic.addField("lightSensor", String.valueOf(true));
        }
        sm.registerListener(this, sensor, 20 * 1000);
    }

    /**
     * Sends at once without sensor samples. Passing the current bean to setPhonelogBean returns
     * early, so that line only makes sure the bean exists. Context and bean are not cleared here.
     */
    public void requestApmHeartbeatSignWithoutSensor(Context context) {
        setPhonelogBean(getPhonelogBean());
        requestApmHeartbeatSignWithSensor(context);
    }

    /**
     * Server configs are merged by type: an entry with the same type is replaced and the others
     * are kept. With no data, a default t_default entry is added and the base URL cleared. The
     * callback runs synchronously and gets a copy, so its changes do not touch the stored map.
     */
    public void requestApmInfo(final Context context, final ApmConfigBean data, final ApmConfigRequestCallback callback) {
        if (configsDic == null) {
            configsDic = new HashMap<>();
        }
        if (data != null && data.getConfigs() != null) {
            for (ApmSettingBean setting : data.getConfigs()) {
                configsDic.put(setting.getType(), setting);
            }
            apmBaseUrl = data.getBaseurl();
        } else {
            ApmSettingBean apmSettingBean = new ApmSettingBean(true, 0L, "t_default", false, "");
            configsDic.put(apmSettingBean.getType(), apmSettingBean);
            apmBaseUrl = null;
        }

        if (callback != null) {
            Map<String, ApmSettingBean> result = new HashMap<>();
            result.putAll(configsDic);
            callback.onResult(result);
        }
    }

    public interface ApmConfigRequestCallback {
        void onResult(Map<String, ApmSettingBean> parsedConfigs);
    }
}
