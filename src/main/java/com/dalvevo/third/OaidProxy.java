/*
 * Lazily initialises the OAID helper MsaApi and caches in mOaidStatus whether that worked, so
 * getOaid and getImid return SDK values after a successful init and empty strings otherwise.
 */
package com.dalvevo.third;

import android.content.Context;

import com.dalvevo.third.oaid.MsaApi;
import com.dalvevo.util.LogUtil;

public class OaidProxy {
    private static final String TAG = OaidProxy.class.getSimpleName();

    private static Status mOaidStatus = Status.NULL;


    public static void init(Context context) {
        if (context == null) {
            LogUtil.w(TAG, "init: context is null");
            // A null context returns before the status is touched, so it stays NULL and the next
            // isAvailable with a real context retries.
            return;
        }

        try {
            MsaApi.getInstance().init(context);
            // OPEN is set only if MsaApi init returned without throwing; any caught failure leaves
            // NULL, which the finally block turns into a lasting CLOSE.
            mOaidStatus = Status.OPEN;
        }
        catch (NoClassDefFoundError ndf) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + ndf.getMessage());
        }
        catch (Exception e) {
            LogUtil.e(TAG, "init: Exception", e);
        }
        finally {
            if (Status.NULL.equals(mOaidStatus)) {
                //初始化失败
                mOaidStatus = Status.CLOSE;
            }
        }
    }

    public static boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }

        if (Status.NULL.equals(mOaidStatus)) {
            init(context);
        }

        if (Status.OPEN.equals(mOaidStatus)) {
            return true;
        }

        return false;
    }

    public static String getOaid(Context context) {
        if (isAvailable(context)) {
            return MsaApi.getInstance().getOaid();
        }
        return "";
    }

    public static String getImid(Context context) {
        if (isAvailable(context)) {
            return MsaApi.getInstance().getImid(context);
        }
        return "";
    }
}
