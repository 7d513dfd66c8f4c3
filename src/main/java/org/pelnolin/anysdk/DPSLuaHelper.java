/*
 * Exposes static entry points that Lua scripts call to reach the platform SDK and forwards SDK
 * results back into Lua. A lazily created singleton holds the registered Lua callback handle and
 * the Activity. init registers the bridge listener, and setLuaCallBack stores the handle that the
 * listener invokes. Until both have run, SDK results are not delivered to Lua.
 */
package org.pelnolin.anysdk;

import android.app.Activity;
import android.content.pm.PackageManager;

import soltetec.anysdk.api.DPSAPI;
import soltetec.anysdk.api.bridge.DPSBridgeListener;
import soltetec.anysdk.api.bridge.DPSPlatformBridge;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

public class DPSLuaHelper {
    private final String TAG = getClass().getSimpleName();

    private int mLuaCallBack = 0;
    private Activity mActivity;

    /**
     * A null result reaches Lua as an empty string. The call is posted to the Cocos2d-x GL thread
     * rather than made on the SDK's calling thread.
     */
    private DPSBridgeListener mBridgeListener = new DPSBridgeListener() {
        @Override
        public void onSuccess(final JSONObject result) {
            final int handler = getInstance().mLuaCallBack;
            final String result_ = result != null ? result.toString() : "";
            // A handle of 0 means no callback is registered, so results are dropped.
            if (handler > 0) {
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(handler, result_);
                    }
                });
            }
        }
    };

    public static void setLuaCallBack(int handler) {
        // Releases the previously retained handle before retaining the new one, so that only one
        // Lua function reference is held.
        if (getInstance().mLuaCallBack > 0) {
            Cocos2dxLuaJavaBridge.releaseLuaFunction(getInstance().mLuaCallBack);
        }
        Cocos2dxLuaJavaBridge.retainLuaFunction(handler);
        getInstance().mLuaCallBack = handler;
    }

    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully built
     * object.
     */
    private volatile static DPSLuaHelper INSTANCE;

    private DPSLuaHelper() {

    }

    /**
     * Must run before isInstallApp can return true, since it supplies the Activity used for
     * package lookups.
     */
    public void init(Activity activity) {
        mActivity = activity;
        DPSPlatformBridge.getInstance().setBridgeListener(mBridgeListener);
    }

    public static DPSLuaHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (DPSLuaHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DPSLuaHelper();
                }
            }

        }
        return INSTANCE;
    }



    public static void commandFunction(String ccid, String extra) {
        // A null or empty ccid is ignored without error.
        if (ccid != null && !"".equals(ccid)) { // 判断是否为空串
            DPSPlatformBridge.getInstance().commandAPI(ccid, extra);
        }
    }



    public static int getGameId() {
        return DPSAPI.getInstance().getGameId();
    }

    public static int getPlayerId() {
        return DPSAPI.getInstance().getPlayerId();
    }

    public static String getSdkSource() {
        return DPSAPI.getInstance().getSdkSource();
    }

    public static String getChannelID() {
        return DPSAPI.getInstance().getChannelID();
    }

    public static String getDeviceID() {
        return DPSAPI.getInstance().getDeviceID();
    }

    public static boolean isInstallApp(String packageName) {

        if (packageName == null || "".equals(packageName))
            return false;
        if (DPSLuaHelper.getInstance().mActivity == null)
            return false;
        // A missing package throws NameNotFoundException, which is reported as not installed.
        try {
            DPSLuaHelper.getInstance().mActivity.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
