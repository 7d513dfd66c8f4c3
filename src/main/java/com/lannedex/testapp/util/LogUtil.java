/*
 * Level-named logging helpers that write to logcat and forward each entry as JSON to the test
 * service, only while ConnectionUtil reports test mode. Info messages can also be buffered while
 * the service is still binding, and setIsCacheLog(false) drains that buffer to the service in
 * order. report, logVersion and toast send structured reports, version records and visible toasts
 * through the same test-mode gate.
 */
package com.lannedex.testapp.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lannedex.testapp.bean.DetailModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LogUtil {

    public static final String TAG = "testapp";
    private static final String TOAST = "toast";

    /**
     * Set true when bindConnection starts binding and false again by init.
     */
    private static boolean isCacheLog = false;
    private static ArrayList<String> cacheList = new ArrayList<>();

    public LogUtil() {
    }

    /**
     * Same JSON shape as easonLog, e.g. {"level":4,"tag":"testapp","msg":"...","timestamp":...}
     * for an info entry, so flushed entries match live ones.
     */
    private static void cacheLog(int level, String TAG, String msg) {
        try {
            JSONObject logObj = new JSONObject();
            logObj.put("level", level);
            logObj.put("tag", TAG);
            logObj.put("msg", msg);
            logObj.put("timestamp", System.currentTimeMillis());
            cacheList.add(logObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    /**
     * An empty message is replaced by a placeholder and an empty tag falls back to TAG, each by
     * recursing once more; e.g. d("", "") becomes d("", placeholder) and then d(TAG, placeholder).
     * The same pattern repeats in e, i, v and w.
     */
    public static void d(String TAG, String msg) {
        if (TextUtils.isEmpty(msg)) {
            d(TAG, "log msg is empty!");
            return;
        }
        if (TextUtils.isEmpty(TAG)) {
            d(msg);
            return;
        }
        // Outside test mode, and while the mode is still unknown, nothing is written, not even to
        // logcat.
        if (ConnectionUtil.isTestMode()) {
            Log.d(TAG, msg);
            easonLog(Log.DEBUG, TAG, msg);
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String TAG, String msg) {
        if (TextUtils.isEmpty(msg)) {
            e(TAG, "log msg is empty!");
            return;
        }
        if (TextUtils.isEmpty(TAG)) {
            e(msg);
            return;
        }
        if (ConnectionUtil.isTestMode()) {
            Log.e(TAG, msg);
            easonLog(Log.ERROR, TAG, msg);
        }
    }

    /**
     * Logs the message, then sends the throwable's description and each stack frame as one more
     * error entry, because easonLog only carries the message text.
     */
    public static void e(String TAG, String msg, Throwable tr) {
        if (TextUtils.isEmpty(msg)) {
            e(TAG, "log msg is empty!");
            return;
        }
        if (TextUtils.isEmpty(TAG)) {
            e(LogUtil.TAG, msg, tr);
            return;
        }
        if (ConnectionUtil.isTestMode()) {
            Log.e(TAG, msg, tr);
            easonLog(Log.ERROR, TAG, msg);

            try {
                StackTraceElement[] stackTraceElements = tr.getStackTrace();
                // A throwable with no frames stops after the plain message.
                if ((stackTraceElements == null) || (stackTraceElements.length <= 0)) {
                    return;
                }
                StringBuilder stackTrace = new StringBuilder();
                stackTrace.append('\n');
                stackTrace.append(tr.toString());
                stackTrace.append('\n');
                for (int i = 0; i < stackTraceElements.length; i++) {
                    stackTrace.append("\tat ");
                    stackTrace.append(stackTraceElements[i].toString());
                    stackTrace.append('\n');
                }
                e(TAG, "Throwable : " + stackTrace.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void easonLog(int level, String TAG, String msg) {
        try {
            JSONObject logObj = new JSONObject();
            logObj.put("level", level);
            logObj.put("tag", TAG);
            logObj.put("msg", msg);
            logObj.put("timestamp", System.currentTimeMillis());
            ConnectionUtil.logMsg2Eason(logObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String TAG, String msg) {
        if (TextUtils.isEmpty(msg)) {
            i(TAG, "log msg is empty!");
            return;
        }
        if (TextUtils.isEmpty(TAG)) {
            i(msg);
            return;
        }
        if (ConnectionUtil.isTestMode()) {
            Log.i(TAG, msg);
            easonLog(Log.INFO, TAG, msg);
        }
        // Only info messages are cached, and this runs even outside test mode, so lines are
        // buffered while the mode is still unknown.
        if (isCacheLog) {
            cacheLog(Log.INFO, TAG, msg);
        }
    }

    public static boolean isTestMode() {
        return ConnectionUtil.isTestMode();
    }

    /**
     * Emits the version under TAG and under TAG plus "_version", then saves a record such as
     * {"type":"version","data":"testapp 1.0.7"}.
     */
    public static void logVersion(String TAG, String version) {
        i(TAG, version);
        i(TAG + "_version", version);
        try {
            JSONObject verObj = new JSONObject();
            verObj.put("type", "version");
            verObj.put("data", TAG + " " + version);
            ConnectionUtil.saveData2Eason(verObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void report(DetailModel log) {
        if (null == log) {
            return;
        }
        ConnectionUtil.saveReport(log);
    }

    /**
     * Turning caching off drains the buffer oldest first; the start and end markers are logged
     * after isCacheLog is already false, so they are never cached themselves. Each drained entry
     * still passes logMsg2Eason's test-mode check and is dropped if the service reports normal
     * mode.
     */
    public static void setIsCacheLog(boolean isCache) {
        isCacheLog = isCache;
        if (!isCache) {
            if (cacheList == null)
                return;
            i(TAG, "cacheLog start! ");
            while (!cacheList.isEmpty()) {
                String log = cacheList.remove(0);
                ConnectionUtil.logMsg2Eason(log);
                Log.i(TAG, "cacheLog: " + log);
            }
            i(TAG, "cacheLog end! ");
        }
    }

    /**
     * An empty message or a null context is reported as an error log under the toast tag instead
     * of showing anything.
     */
    public static void toast(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            e(TOAST, "msg is empty!");
            return;
        }
        if (context == null) {
            e(TOAST, "context is null!");
            return;
        }
        if (ConnectionUtil.isTestMode()) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            easonLog(Log.INFO, TOAST, msg);
        }
    }

    public static void v(String msg) {
        v(TAG, msg);
    }

    public static void v(String TAG, String msg) {
        if (TextUtils.isEmpty(msg)) {
            v(TAG, "log msg is empty!");
            return;
        }
        if (TextUtils.isEmpty(TAG)) {
            v(msg);
            return;
        }
        if (ConnectionUtil.isTestMode()) {
            Log.v(TAG, msg);
            easonLog(Log.VERBOSE, TAG, msg);
        }
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String TAG, String msg) {
        if (TextUtils.isEmpty(msg)) {
            w(TAG, "log msg is empty!");
            return;
        }
        if (TextUtils.isEmpty(TAG)) {
            w(msg);
            return;
        }
        if (ConnectionUtil.isTestMode()) {
            Log.w(TAG, msg);
            easonLog(Log.WARN, TAG, msg);
        }
    }
}
