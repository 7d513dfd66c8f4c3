/*
 * Runs the SDK's start-up work as a service that dispatches on the intent action. INIT sends the
 * install report for the device's region and then runs InitTask.init. S2S runs AdsTask.s2s, and
 * CONFIG runs AppInfoTask.getConfig with the key list from the intent extra. The static start
 * methods build these intents for ForegroundService.startService. s2s4cn retries through the main
 * looper until an ID is available or its static time budget is spent, then reports.
 */
package com.dalvevo.common.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dalvevo.plugin.PluginAnalytics;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;
import com.dalvevo.util.SPUtil;

/**
 * 单独服务
 *
 *
 */
public class EsdkService extends ForegroundService {

    private static final String TAG = EsdkService.class.getSimpleName();

    /**
     * These action strings select the handler in onHandleIntent; a null intent or any other action
     * is dropped.
     */
    private static final String ACTION_INIT = "com.dalvevo.common.service.action.INIT";
    private static final String ACTION_S2S = "com.dalvevo.common.service.action.S2S";
    private static final String ACTION_CONFIG = "com.dalvevo.common.service.action.CONFIG";

    /**
     * Extra carrying the comma-separated key list from startActionConfig to handleActionConfig.
     */
    private static final String CONFIG_KEY_NAME = "config_key_name";

    public EsdkService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i(TAG, "onDestroy");
    }

    public static void startActionInit(Context context) {
        LogUtil.i(TAG, "startActionInit: Called!");

        Intent intent = new Intent(context, EsdkService.class);
        intent.setAction(ACTION_INIT);
        startService(context, intent);
    }

    public static void startActionS2S(Context context) {
        LogUtil.i(TAG, "startActionS2S: Called!");

        Intent intent = new Intent(context, EsdkService.class);
        intent.setAction(ACTION_S2S);
        startService(context, intent);
    }

    public static void startActionConfig(Context context, String keyName) {
        LogUtil.i(TAG, "startActionConfig: Called!");

        Intent intent = new Intent(context, EsdkService.class);
        intent.setAction(ACTION_CONFIG);
        intent.putExtra(CONFIG_KEY_NAME, keyName);
        startService(context, intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();

            if (ACTION_INIT.equals(action)) {
                handleActionInit();
            } else if (ACTION_S2S.equals(action)) {
                handleActionS2S();
            } else if (ACTION_CONFIG.equals(action)) {
                final String keyName = intent.getStringExtra(CONFIG_KEY_NAME);
                handleActionConfig(keyName);
            }
        }
    }

    private void handleActionInit() {
        LogUtil.i(TAG, "handleActionInit: Called!");

        // In the CN region the report uses s2s4cn unless the channel resource equals "hms", in
        // which case none is sent; other regions use the referrer flow. InitTask.init runs after
        // either, even while s2s4cn retries are still pending.
        if ("CN".equals(ConfigUtil.getRegion(this))) {
            if (!"hms".equals(ResourceUtil.getStringByName(this, "e_config_channel"))) {
                s2s4cn(this);
            }
        } else {
            AdsTask.checkReferrer(this);
        }

        InitTask.init(this);// 初始化
    }

    private void handleActionS2S() {
        LogUtil.i(TAG, "handleActionS2S: Called!");

        AdsTask.s2s(this);
    }

    private void handleActionConfig(String keyName) {
        LogUtil.i(TAG, "handleActionConfig: Called!");

        AppInfoTask.getConfig(this, keyName);
    }

    // 累计重试时间（毫秒）
    static int retryTime = 0;

    /**
     * Retries every 5 s while both the OAID and the analytics ID are empty. Worked count:
     * retryTime is 0, 5000, … 30000 on entry, each passing the 30000 limit, so up to seven retries
     * run; at 35000 the report is sent even with both IDs empty. retryTime is static, so this
     * budget is shared by every call in the process.
     */
    public static void s2s4cn(final Context context) {
        // 首先判断是否上报过
        if (SPUtil.getBoolean(context, "esdk.db", AdsTask.INSTALL_STATISTICS)) {
            LogUtil.i(TAG, "s2s4cn already reported");
        }
        else {

            String oaid = com.dalvevo.core.helper.NetHelper.getOaid(context);
            String tdid = PluginAnalytics.getInstance().getAdid();

            LogUtil.i(TAG, "oaid = " + oaid + "; tdid = " + tdid);
            //如果都为空，并且累计重试时间未超过 30s（5s重试一次）
            if (TextUtils.isEmpty(oaid) && TextUtils.isEmpty(tdid) && retryTime <= 30000) {
                retryTime += 5000;
                Handler handler = new Handler(Looper.getMainLooper());//不在主线程会报Can't create handler inside thread that has not called Looper.prepare()
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.i(TAG, "retry time = " + retryTime);
                        s2s4cn(context);
                    }
                }, 5000);
            } else {
                adsTaskS2s4cn(context);
            }
        }
    }

    private static void adsTaskS2s4cn(final Context context) {
        LogUtil.i(TAG, "adsTaskS2s4cn");
        // Retries posted to the main looper arrive here on the main thread, so the synchronous
        // report request is moved to a new thread; other callers run it in place.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AdsTask.s2s4cn(context);
                }
            }).start();
        } else {
            AdsTask.s2s4cn(context);
        }
    }
}
