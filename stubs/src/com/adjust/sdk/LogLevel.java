// Stand-in for com.adjust.sdk.LogLevel (Adjust SDK 4.x, not served).
package com.adjust.sdk;

import android.util.Log;

public enum LogLevel {
    VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR), ASSERT(Log.ASSERT), SUPRESS(Log.ASSERT);

    final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
