/*
 * Saves a list of LogEventEntity objects as one stored object in a fixed file under the app's
 * cache directory, reads it back, and deletes it. A read succeeds only when the file is non-empty,
 * under the size limit, and holds a non-empty ArrayList whose first element is a LogEventEntity.
 * Any other read outcome deletes the file and returns null. All three public methods get their
 * path from getLogFile, so they always act on the same file.
 */
package com.dalvevo.common.track.log;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.util.FileUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 日志数据文件，基本文件读写操作，
 *
 */
public class EventFile {

    // 如果日志数据文件过大，可以选择不上传，删除文件
    private static final int MAX_MOBILE_UPLOAD_SIZE = 10 * 1024 * 1024;

    /**
     * Returns false for a null context or an empty path; otherwise it returns whatever
     * FileUtil.delete reports.
     */
    public static boolean deleteLogFile(Context context) {
        if (context == null) {
            return false;
        }
        String cacheFilePath = getLogFile(context);
        if (TextUtils.isEmpty(cacheFilePath)) {
            return false;
        }
        return FileUtil.delete(cacheFilePath);
    }

    public static ArrayList<LogEventEntity> getLogEventFromCache(Context context) {
        if (context == null) {
            return null;
        }
        String cacheFilePath = getLogFile(context);
        if (TextUtils.isEmpty(cacheFilePath)) {
            return null;
        }
        File file = new File(cacheFilePath);
        // Both size bounds are strict, so an empty file, or one of 10,485,760 bytes or more, is
        // not read and is deleted below.
        if (file.exists() &&
                file.length() > 0
                && file.length() < MAX_MOBILE_UPLOAD_SIZE) {
            Object listObject = FileUtil.readObject(cacheFilePath);
            if (listObject instanceof ArrayList) {
                ArrayList list = (ArrayList) listObject;
                // Only the first element's type is checked, and the raw list is returned as
                // ArrayList<LogEventEntity> without looking at the other elements.
                if (list != null && !list.isEmpty() && (list.get(0) instanceof LogEventEntity)) {
                    return list;
                }
            }
        }

        // 删除无用文件
        deleteLogFile(context);
        // Reached only after the file has been deleted, so an unusable cache is cleared and the
        // next call returns null at once.
        return null;
    }

    private static String getLogFile(Context context) {
        // The name is fixed and lives under getCacheDir(), which the system may clear along with
        // the rest of the app cache.
        return context.getCacheDir().getAbsolutePath() + "/sdkLog.dat";
    }

    /**
     * A null or empty list returns false without touching the file, so passing an empty list never
     * clears an earlier save.
     */
    public static boolean writeLogEvent(Context context, ArrayList<LogEventEntity> events) {
        if (context == null) {
            return false;
        }
        if (events == null || events.isEmpty()) {
            return false;
        }
        String cacheFilePath = getLogFile(context);
        if (TextUtils.isEmpty(cacheFilePath)) {
            return false;
        }
        return FileUtil.writeObject(cacheFilePath, events);
    }

}
