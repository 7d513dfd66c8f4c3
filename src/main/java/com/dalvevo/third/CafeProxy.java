/*
 * Exposes the cafe SDK's home screen and its image and video writers, forwarding each call to
 * CafeApi only while a cached static Status is OPEN. The status starts at NULL. isAvailable runs
 * cafeInit once, which asks CafeManager whether the SDK can run and stores OPEN or CLOSE. CLOSE
 * also covers a missing class or any other exception during the check.
 */
package com.dalvevo.third;

import android.content.Context;
import android.widget.Toast;

import com.dalvevo.third.cafe.CafeApi;
import com.dalvevo.third.cafe.CafeManager;
import com.dalvevo.util.LogUtil;

public class CafeProxy {

    private static final String TAG = CafeProxy.class.getSimpleName();

    private static final String SDK_INVALID_MSG = "Cafe SDK is not available";

    private static Status mCafeStatus = Status.NULL;

    /**
     * This method does not check for a null context itself; isAvailable only calls it after
     * rejecting null.
     */
    public static void cafeInit(Context context){
        LogUtil.i(TAG, "init");
        try {
            LogUtil.d(TAG, "version: " + CafeManager.getVersion());
            if (CafeManager.isAvailable(context)) {
                mCafeStatus = Status.OPEN;
            } else {
                mCafeStatus = Status.CLOSE;
            }
        } catch (NoClassDefFoundError e) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + e.getMessage());
        } catch (Exception e) {
            LogUtil.e(TAG, "init: Exception", e);
        } finally {
            if (Status.NULL.equals(mCafeStatus)) {
                mCafeStatus = Status.CLOSE;
            }
            // Shows the resulting status name, OPEN or CLOSE, as a short toast after every run,
            // including when the check threw.
            Toast.makeText(context,String.valueOf(mCafeStatus),Toast.LENGTH_SHORT).show();
        }
        LogUtil.d(TAG, "mCafeStatus: " + mCafeStatus);
    }

    public static boolean isAvailable(Context context) {
        LogUtil.i(TAG, "isAvailable: Called!");
        if (context == null) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }
        if (Status.NULL.equals(mCafeStatus)) {
            cafeInit(context);
        }
        if (Status.OPEN.equals(mCafeStatus)) {
            return true;
        }
        return false;
    }

    /**
     * Each entry point runs the availability check first, so whichever is called first triggers
     * cafeInit; when the SDK is unavailable, the call is only logged.
     */
    public static void cafeHome(Context context, String userData) {
        LogUtil.i(TAG, "cafeHome");
        if (isAvailable(context)) {
            CafeApi.cafeHome(context, userData);
        }else {
            LogUtil.w(TAG, "cafeHome: " + SDK_INVALID_MSG);
        }
    }

    public static void startImageWriter(Context context, String userData, String fileName) {
        LogUtil.i(TAG, "startImageWriter");
        if (isAvailable(context)) {
            CafeApi.startImageWriter(context, userData, fileName);
        }else {
            LogUtil.w(TAG, "startImageWriter: " + SDK_INVALID_MSG);
        }
    }

    public static void startVideoWriter(Context context, String userData, String fileName) {
        LogUtil.i(TAG, "startVideoWriter");
        if (isAvailable(context)) {
            CafeApi.startVideoWriter(context, userData, fileName);
        }else {
            LogUtil.w(TAG, "startVideoWriter: " + SDK_INVALID_MSG);
        }
    }

}
