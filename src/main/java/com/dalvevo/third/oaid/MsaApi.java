/*
 * A single shared instance holds the OAID, which the MSA SDK delivers through a listener
 * registered in init. getOaid returns "" until that listener reports a supported device with a
 * non-null id. getImid reads the IMEI separately and, when permission is denied, returns ""
 * instead of propagating the SecurityException.
 */
package com.dalvevo.third.oaid;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.dalvevo.util.LogUtil;

/**
 * The device's OAID through the MSA SDK, and its IMEI/MEID where the app may read it. init throws
 * when the SDK does not support this device.
 */
public class MsaApi {
    private static final String TAG = MsaApi.class.getSimpleName();
    private static final MsaApi INSTANCE = new MsaApi();

    /**
     * volatile, so a value written from the listener's thread is visible to readers on other
     * threads.
     */
    private volatile String mOaid = "";

    public static MsaApi getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is handed to the SDK, so no activity reference is passed in.
        int code = MdidSdkHelper.InitSdk(context.getApplicationContext(), true, new MdidSdkHelper.IdentifierListener() {
            @Override
            public void onSupport(boolean isSupported, String oaid) {
                // An unsupported device or a null id leaves the previous value in place, which
                // starts out as "".
                if (isSupported && oaid != null) {
                    mOaid = oaid;
                }
            }
        });
        LogUtil.i(TAG, "init: " + code);
        // Any code other than INIT_OK throws IllegalStateException, so callers of init must be
        // ready for it.
        if (code != MdidSdkHelper.INIT_OK) {
            throw new IllegalStateException("MSA SDK does not support this device: " + code);
        }
    }

    public String getOaid() {
        return mOaid;
    }

    public String getImid(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing TelephonyManager and a null IMEI both end in "".
            String imid = tm == null ? null : tm.getImei();
            return imid == null ? "" : imid;
        } catch (SecurityException e) {
            LogUtil.w(TAG, "getImid: " + e.getMessage());
            return "";
        }
    }
}
