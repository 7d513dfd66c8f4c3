/*
 * Bridges the host app to a service in the com.lannedex.testapp package over AIDL and gates each
 * outgoing call on whether that service reports test mode. bindConnection checks that the service
 * resolves, turns on LogUtil's caching and binds; when EasonConnection connects it calls init,
 * which flushes the cache and, in test mode, requests config and reports it. The static fields
 * hold that shared state: the context captured at bind time, the connection whose binder stays
 * null until connected, and a cached mode flag.
 */
package com.lannedex.testapp.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.RemoteException;
import android.util.Log;

import com.lannedex.testapp.bean.DetailModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionUtil {

    private static Context mContext;
    private static EasonConnection mConnection;
    /**
     * 0 means not yet known, 1 test mode and 2 normal mode; once it is 1 or 2, isTestMode answers
     * from it without asking the service.
     */
    private static int testMode = 0;

    public static void bindConnection(Context context) {
        Log.i(LogUtil.TAG, "綁定service");
        Intent intent = new Intent("com.lannedex.testapp.service.TestAppAidlService");
        intent.setPackage("com.lannedex.testapp");
        PackageManager packageManager = context.getPackageManager();
        intent.putExtra("package_name", context.getPackageName());
        // When the service does not resolve, binding is skipped entirely, so caching stays off and
        // mContext stays null, which later makes init return at once.
        List<ResolveInfo> resolveinfos = packageManager.queryIntentServices(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveinfos == null || resolveinfos.isEmpty() || resolveinfos.size() == 0) {
            Log.i(LogUtil.TAG, "未安装Test APP");
            return;
        }
        // Messages from LogUtil.i are buffered from here until init turns caching off and flushes
        // them to the service.
        LogUtil.setIsCacheLog(true);
        mConnection = new EasonConnection();
        mContext = context;
        if (mConnection != null) {
            try {
                context.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.i(LogUtil.TAG, "綁定平台service為null");
            LogUtil.setIsCacheLog(false);
        }
    }

    /**
     * Returns the input unchanged outside test mode or when the remote call throws, so the request
     * itself is the fallback value.
     */
    public static String getConfigFromEason(String keys) {
        String config = keys;
        if (!isTestMode()) {
            return config;
        }
        try {
            config = mConnection.getmEason().getGameConfig(keys);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }

    public static void init() {
        LogUtil.setIsCacheLog(false);
        if (mContext == null) {
            return;
        }
        try {
            // Queried directly rather than through isTestMode, so the cached flag is refreshed on
            // every connect.
            if (mConnection.getmEason().isTestMode()) {
                testMode = 1;
                new CrashHandler();
                LogUtil.logVersion(LogUtil.TAG, "1.0.7");
                JSONObject keysObj = new JSONObject();
                keysObj.put("config_keys", "");
                keysObj.put("config_ver", "v2");
                // Sends an empty key list with version v2; the service's reply goes to getConfig,
                // which only acts if it carries a config_keys object.
                ConfigUtil.getConfig(mContext, getConfigFromEason(keysObj.toString()));
            } else {
                testMode = 2;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static boolean isTestMode() {
        boolean isTestMode = false;
        if (testMode == 1) {
            return true;
        } else if (testMode == 2) {
            return false;
        }
        // Without a connection or binder the answer is false but testMode stays 0, so a later call
        // asks again once connected; a failed remote call behaves the same.
        if (mConnection == null) {
            return isTestMode;
        }
        if (mConnection.getmEason() == null) {
            return isTestMode;
        }

        try {
            isTestMode = mConnection.getmEason().isTestMode();
            if (isTestMode) {
                testMode = 1;
            } else {
                testMode = 2;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isTestMode;
    }

    /**
     * Like saveData2Eason and saveReport, this does nothing outside test mode, and remote errors
     * are only printed.
     */
    public static void logMsg2Eason(String msg) {
        if (!isTestMode()) {
            return;
        }
        try {
            mConnection.getmEason().log(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveData2Eason(String data) {
        if (!isTestMode()) {
            return;
        }
        try {
            mConnection.getmEason().saveData(data);
            Log.i(LogUtil.TAG, "saveData " + data);
        } catch (RemoteException e)
        {
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * A null log throws inside the try and is only printed; LogUtil.report filters out null before
     * calling.
     */
    public static void saveReport(DetailModel log) {
        if (!isTestMode()) {
            return;
        }
        try {
            mConnection.getmEason().saveReport(log.toString());
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves mConnection and testMode as they are, so the cached mode survives unbinding.
     */
    public static void unBindConnection(Context context) {
        Log.i(LogUtil.TAG, "解綁平台service");
        if (mConnection != null) {
            try {
                context.unbindService(mConnection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.i(LogUtil.TAG, "解綁平台service為null");
        }
    }
}
