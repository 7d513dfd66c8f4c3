/*
 * A lazily created singleton that fans each host lifecycle event out to a region-specific
 * ILifecycle delegate, then to third-party proxies, share APIs and other helpers. The delegate is
 * picked by a factory on the first of attachApplication, onApplicationCreate or onCreate. Every
 * other callback uses it unchecked, so one of those three must run first or a NullPointerException
 * follows. In each method the delegate is called before the shared helpers, so region code sees an
 * event before the cross-region modules do.
 */
package com.dalvevo.template.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lannedex.testapp.util.ConnectionUtil;
import com.dalvevo.common.apm.ApmApi;
import com.dalvevo.common.bridge.JSBridgeModuleEventMonitor;
import com.dalvevo.common.manage.Initialize;
import com.dalvevo.common.push.EsdkPush;
import com.dalvevo.common.share.InstagramShareApi;
import com.dalvevo.common.share.LineShareApi;
import com.dalvevo.common.share.MessengerShareApi;
import com.dalvevo.common.share.QQShareApi;
import com.dalvevo.common.share.WhatsAppShareApi;
import com.dalvevo.template.account.AccountTemplate;
import com.dalvevo.template.base.factory.CnBaseFactory;
import com.dalvevo.template.base.factory.DefaultBaseFactory;
import com.dalvevo.template.customize.phone.PhoneTemplate;
import com.dalvevo.template.pf.PlatformTemplate;
import com.dalvevo.third.AdjustProxy;
import com.dalvevo.third.AdmobProxy;
import com.dalvevo.third.BuglyProxy;
import com.dalvevo.third.DmmProxy;
import com.dalvevo.third.FacebookProxy;
import com.dalvevo.third.FirebaseProxy;
import com.dalvevo.third.GoogleProxy;
import com.dalvevo.third.HmsProxy;
import com.dalvevo.third.KakaoProxy;
import com.dalvevo.third.LineProxy;
import com.dalvevo.third.OaidProxy;
import com.dalvevo.third.TwitterProxy;
import com.dalvevo.third.VkProxy;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.ImageUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;

public class BaseTemplate implements ILifecycle {

    private String TAG = BaseTemplate.class.getSimpleName();
    private String TEST_TAG = "Template";

    /**
     * Single shared instance, built on the first getInstance call.
     */
    private static BaseTemplate mBaseTemplate;
    /**
     * Region delegate; stays null until the first of the three entry methods below creates it, and
     * is then reused for the life of the process.
     */
    private ILifecycle mBase;

    private BaseTemplate() {
    }


    /**
     * Returns CnBaseFactory only when the configured region is exactly "CN". If loading a class
     * throws NoClassDefFoundError, or any Exception occurs, it logs and falls through to
     * DefaultBaseFactory, so setup does not abort. Other Errors still propagate.
     */
    private ILifecycleFactory create(Context context) {
        LogUtil.i(TAG, "create: Called!");

        try {
            if ("CN".equals(ConfigUtil.getRegion(context))) {
                return new CnBaseFactory();
            } else {
                return new DefaultBaseFactory();
            }
        } catch (NoClassDefFoundError error) {
            LogUtil.e(TAG, "create: NoClassDefFoundError " + error.getMessage());
        } catch (Exception e) {
            LogUtil.e(TAG, "create: Exception", e);
        }

        return new DefaultBaseFactory();
    }

    /**
     * Creates the instance on first call and returns the same object on every later call.
     */
    public static BaseTemplate getInstance() {
        if (null == mBaseTemplate) {
            mBaseTemplate = new BaseTemplate();
        }
        return mBaseTemplate;
    }


    @Override
    public void attachApplication(Context context) {
        com.lannedex.testapp.util.LogUtil.i(TAG, "attachApplication: Called!");

        if (null == mBase) {
            ILifecycleFactory factory = create(context);
            mBase = factory.getBase();
        }
        mBase.attachApplication(context);
        HmsProxy.attachApplication(context);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        com.lannedex.testapp.util.LogUtil.i(TEST_TAG, "onActivityResult");
        LogUtil.i(TAG, "onActivityResult requestCode: " + requestCode);
        mBase.onActivityResult(activity, requestCode, resultCode, data);
        LineShareApi.onActivityResult(requestCode, resultCode, data);
        InstagramShareApi.onActivityResult(requestCode, resultCode, data);
        WhatsAppShareApi.onActivityResult(requestCode, resultCode, data);
        MessengerShareApi.onActivityResult(requestCode, resultCode, data);
        QQShareApi.onActivityResult(requestCode, resultCode, data);
        HmsProxy.onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onApplicationCreate(Context context) {
        ConnectionUtil.bindConnection(context);
        com.lannedex.testapp.util.LogUtil.i(TEST_TAG, "INITIALIZE");

        com.lannedex.testapp.util.LogUtil.i(TEST_TAG, "efunApplicationOnCreate");
        if (null == mBase) {
            ILifecycleFactory factory = create(context);
            mBase = factory.getBase();
        }
        mBase.onApplicationCreate(context);

        String channel = ResourceUtil.getStringByName(context, "e_config_channel");
        if (!"hms".equals(channel)) {
            OaidProxy.init(context);
            ApmApi.init(context);
            BuglyProxy.init(context);
        }

        AdjustProxy.init(context);
        TwitterProxy.init(context);
        VkProxy.init(context);
        DmmProxy.init(context);
    }


    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        com.lannedex.testapp.util.LogUtil.i(TEST_TAG, "onCreate");
        com.lannedex.testapp.util.LogUtil.logVersion(TEST_TAG, "1.0");
        if (null == mBase) {
            ILifecycleFactory factory = create(activity);
            mBase = factory.getBase();
        }
        mBase.onCreate(activity, savedInstanceState);
        Initialize.init(activity);

        AdmobProxy.onCreate(activity);
        FacebookProxy.init(activity);
        GoogleProxy.init(activity);
        FirebaseProxy.init(activity);
        HmsProxy.init(activity);
        KakaoProxy.init(activity);
        LineProxy.init(activity);

        AccountTemplate.getInstance().init(activity);
        EsdkPush.init(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        com.lannedex.testapp.util.LogUtil.i(TEST_TAG, "onDestroy");
        mBase.onDestroy(activity);
        AdmobProxy.onDestroy(activity);
        ConnectionUtil.unBindConnection(activity);

        PlatformTemplate.destroyPlatform(activity);
        ApmApi.onDestroy(activity);
        DmmProxy.onDestroy(activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        com.lannedex.testapp.util.LogUtil.i(TEST_TAG, "onNewIntent");
        mBase.onNewIntent(activity, intent);
    }

    @Override
    public void onPause(Activity activity) {
        com.lannedex.testapp.util.LogUtil.i(TEST_TAG, "onPause");
        mBase.onPause(activity);
        AdjustProxy.onPause(activity);
        AdmobProxy.onPause(activity);

        PlatformTemplate.pausePlatform(activity);

        JSBridgeModuleEventMonitor.onApplicationEnterBackgroundEvent();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        com.lannedex.testapp.util.LogUtil.i(TEST_TAG, "onRequestPermissionsResult");
        LogUtil.i(TAG, "onRequestPermissionsResult params: " + requestCode
                + ", " + permissions.toString() + ", " + grantResults.toString());
        mBase.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ImageUtil.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart(Activity activity) {
        com.lannedex.testapp.util.LogUtil.i(TEST_TAG, "onRestart");
        mBase.onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        com.lannedex.testapp.util.LogUtil.i(TEST_TAG, "onResume");
        mBase.onResume(activity);
        AdjustProxy.onResume(activity);
        AdmobProxy.onResume(activity);

        PhoneTemplate.getInstance().onResume(activity);
        PlatformTemplate.resumePlatform(activity);
        JSBridgeModuleEventMonitor.onApplicationEnterForegroundEvent();
    }

    @Override
    public void onStart(Activity activity) {
        com.lannedex.testapp.util.LogUtil.i(TEST_TAG, "onStart");
        mBase.onStart(activity);
    }

    @Override
    public void onStop(Activity activity) {
        com.lannedex.testapp.util.LogUtil.i(TEST_TAG, "onStop");
        mBase.onStop(activity);
    }


}
