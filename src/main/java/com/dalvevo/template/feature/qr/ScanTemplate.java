/*
 * Chooses a scan implementation by the configured region and runs it. openScan builds a fresh
 * IScan through create on every call and forwards the activity and callback to it. Region "CN"
 * gets CnScan after its module version is logged; any other region falls back to DefaultScan, as
 * does a NoClassDefFoundError or exception raised while probing.
 */
package com.dalvevo.template.feature.qr;

import android.app.Activity;
import android.content.Context;

import com.dalvevo.cn.CnEntrance;
import com.dalvevo.template.account.contract.EsdkLoginCallback;
import com.dalvevo.template.feature.qr.impl.CnScan;
import com.dalvevo.template.feature.qr.impl.DefaultScan;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

/**
 * This class encapsulate scan.
 *
 */
public class ScanTemplate {

    private static final String TAG = ScanTemplate.class.getSimpleName();

    private static IScan create(Context context) {
        LogUtil.i(TAG, "create: Called!");
        try {
            String region = ConfigUtil.getRegion(context);
            if ("CN".equals(region)) {
                LogUtil.d(TAG, "CN version: " + CnEntrance.version());
                return new CnScan();
            }
        } catch (NoClassDefFoundError e) {
            // Referencing CnEntrance fails with this error when the CN module's classes are
            // absent, so the app falls back to the default scanner instead of crashing.
            LogUtil.e(TAG, "create: NoClassDefFoundError " + e.getMessage());

        } catch (Exception e) {
            LogUtil.e(TAG, "create: Exception", e);
        }
        return new DefaultScan();
    }

    public static void openScan(Activity activity, final EsdkLoginCallback callback) {
        LogUtil.i(TAG, "openScan: Called!");
        create(activity).openScan(activity, callback);
    }

}
