/*
 * Forwards the user id, caught-exception reports and a test crash to BuglyApi, but only after
 * BuglyApi.init has returned without throwing. A static Status moves from NULL to OPEN or CLOSE on
 * the first init with a non-null context. After that, isAvailable does not run init again.
 */
package com.dalvevo.third;

import android.content.Context;

import com.dalvevo.third.bugly.BuglyApi;
import com.dalvevo.util.LogUtil;

public class BuglyProxy {

    private static final String TAG = BuglyProxy.class.getSimpleName();

    private static Status mBuglyStatus = Status.NULL;

    public static void init(Context context) {
        if (context == null) {
            LogUtil.w(TAG, "init: context is null");
            return;
        }
        try {
            BuglyApi.init(context);
            // OPEN is set only if BuglyApi.init returns normally; a caught error leaves NULL,
            // which the finally block turns into CLOSE, so later calls are silently skipped.
            mBuglyStatus = Status.OPEN;
        } catch (NoClassDefFoundError e) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + e.getMessage());
        } catch (Exception e) {
            LogUtil.e(TAG, "init: Exception", e);
        } finally {
            if (Status.NULL.equals(mBuglyStatus)) {
                mBuglyStatus = Status.CLOSE;
            }
        }
    }

    public static boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        if (Status.NULL.equals(mBuglyStatus)) {
            init(context);
        }
        if (Status.OPEN.equals(mBuglyStatus)) {
            return true;
        }
        return false;
    }

    public static void setUserId(Context context, String userId) {
        if (isAvailable(context)) {
            BuglyApi.setUserId(userId);
        }
    }

    public static void postCatchedException(Context context ,Throwable throwable) {
        if (isAvailable(context)) {
            BuglyApi.postCatchedException(throwable);
        }
    }

    public static void testJavaCrash(Context context) {
        if (isAvailable(context)) {
            BuglyApi.testJavaCrash();
        }
    }

}
