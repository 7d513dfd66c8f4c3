/*
 * Resolves a Uri to a path or, failing that, a display name; unsupported schemes and any query
 * error give null.
 */
package com.dalvevo.common.web;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

/**
 * The file behind a picked Uri: its path, or for a content Uri that hides it, its name.
 */
public class WebFileHelper {

    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"content".equals(uri.getScheme())) {
            return null;
        }
        String[] columns = {MediaStore.MediaColumns.DATA, OpenableColumns.DISPLAY_NAME};
        // The query asks for every column, and try-with-resources closes the cursor on each
        // return.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) return null;
            for (String column : columns) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex gives -1 for a column the provider lacks, so DATA is tried first
                // and DISPLAY_NAME only if DATA is absent or null.
                if (index >= 0 && cursor.getString(index) != null) return cursor.getString(index);
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
