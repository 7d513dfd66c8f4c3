/*
 * Chains onto the default uncaught-exception handler: each crash is logged through LogUtil, then
 * passed to the handler saved at construction, if any.
 */
package com.lannedex.testapp.util;

/**
 * Installed in test mode (ConnectionUtil.init): reports an uncaught exception to the test app
 * through LogUtil, then hands it to the handler that was in place before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler mPrevious;

    public CrashHandler() {
        // Read before installing this one; if reversed, mPrevious would be this instance and
        // uncaughtException would call itself without end.
        mPrevious = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        LogUtil.e(LogUtil.TAG, "uncaughtException in " + thread.getName(), throwable);
        if (mPrevious != null) {
            mPrevious.uncaughtException(thread, throwable);
        }
    }
}
