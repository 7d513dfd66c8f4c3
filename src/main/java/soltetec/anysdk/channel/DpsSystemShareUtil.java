/*
 * Shares plain text or an image file through the system chooser, started with
 * startActivityForResult. For an image, the file is checked, copied into a "share" folder under
 * the app's cache, turned into a MediaStore content Uri and sent as EXTRA_STREAM of an ACTION_SEND
 * intent. Each share call first stores its listener and type in instance fields, which copyFile2
 * reads when it reports a copy failure, so one instance serves one share at a time. Failures reach
 * OnShareListener.onShareFail with a negative CODE_FAIL_* value.
 */
package soltetec.anysdk.channel;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import soltetec.anysdk.common.base.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 分享工具类
 */
public class DpsSystemShareUtil {

    /**
     * Used both as the type given to the listener and as the request code of
     * startActivityForResult, so the calling activity's onActivityResult can tell which share
     * returned.
     */
    public static final int RETYPE_TEXT = 9101;
    public static final int RETYPE_IMAGE = 9102;
    public static final int CODE_FAIL_EXCEPTION = -1001;
    public static final int CODE_FAIL_EXCEPTION_COPY = -1002;
    public static final int CODE_FAIL_LACKPARAMETER = -2002; //缺少参数
    public static final int CODE_FAIL_NOEXISTS = -2003; //文件不存在
    public static final int CODE_FAIL_ACTIVITY_IMAGE = -2004;
    public static final int CODE_FAIL_ACTIVITY_TEXT = -2001;
    public static final int CODE_FAIL_PERMISSIONS_WRITE = -3001; //没有sd卡权限
    public static final int CODE_FAIL_PERMISSIONS_WRITE_NOTIPCANCEL = -3002;
    public static final int CODE_FAIL_PERMISSIONS_WRITE_NOTIPOK = -3003;
    /**
     * Request code passed to requestPermissions; the outcome reaches the activity's
     * onRequestPermissionsResult under this value.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1001;

    /**
     * Stays 0 until shareImage or shareText runs.
     */
    private int type = 0; //RETYPE_IMAGE 或 RETYPE_TEXT

    /**
     * Replaced on every share call; it may be null, and each use checks for that.
     */
    private OnShareListener listener;

    /**
     * 文件复制
     *
     * @param fromFilePath 原文件路径
     * @param toFilePath   生成的文件路径
     * @return 0 代表复制没出错 -1 复制出错
     */
    private synchronized int copyFile2(String fromFilePath, String toFilePath) {

        InputStream inStream = null;
        OutputStream outStream = null;
        int byteread = 0;

        try {
            if (!new File(toFilePath).exists()) {
                new File(toFilePath).createNewFile();
            }
            inStream = new FileInputStream(fromFilePath);
            // FileOutputStream opens the target truncated, so an earlier copy with the same name
            // is fully replaced.
            outStream = new FileOutputStream(toFilePath);
            byte[] buffer = new byte[1024 * 4];
            // Copies in 4 KiB chunks until read returns -1; a 10,000-byte file takes writes of
            // 4096, 4096 and 1808 bytes.
            while ((byteread = inStream.read(buffer)) > 0) {
                outStream.write(buffer, 0, byteread);
            }

            inStream.close();
            outStream.close();
        } catch (Exception e) {
            // Any failure, including a missing source file, is reported with the type set by the
            // current share call and gives -1.
            if (listener != null)
                listener.onShareFail(type, CODE_FAIL_EXCEPTION, "图片复制异常");
            e.printStackTrace();

            return -1;
        } finally {
            // Closes again in case an exception left a stream open; closing a file stream that is
            // already closed has no effect.
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return 0;
    }

    /**
     * Gets the content Uri.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Looks for an existing MediaStore image row whose DATA column equals the file's absolute
        // path.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // Without a matching row, a new row is created only if the file exists; otherwise the
            // result is null.
            if (imageFile.exists()) {
                // the media store takes the image's bytes: a path in _data is refused since Android 11
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // Streams the file's bytes into the new row; an IOException yields null instead of
                // the Uri.
                try (InputStream in = new FileInputStream(imageFile); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    return uri;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    private String getPublickDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        // External cache is used when external storage is mounted or built in, otherwise internal
        // cache; for "share" the result is <cache>/share, created with mkdirs when absent.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        cachePath = cachePath + "/" + uniqueName;

        File file = new File(cachePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /*
	 * 请求写SDCard权限
	 */
    public boolean checkPermissionREAD_EXTERNAL_STORAGE(Context context) {
        boolean result = true;
        final int currentAPIVersion = Build.VERSION.SDK_INT;//android当前版本
        Log.e("Client", "【checkPermissionREAD_EXTERNAL_STORAGE】currentAPIVersion : " + currentAPIVersion);
        // Below API 23 permissions are granted at install time, so true is returned without any
        // check.
        if (currentAPIVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // The cast requires context to be an Activity. The request is asynchronous, so
                // false only means the user has been asked; the answer arrives later with code
                // 1001.
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
                result = false;
            } else {
                result = true;
                Log.e("Client", "【checkPermissionREAD_EXTERNAL_STORAGE】true ...... ");
            }
        }
        return result;
    }

    /**
     * 分享图片 系统自带
     */
    public void shareImage(Activity activity, String shareWay, String imagePath, OnShareListener listener) {
        // Listener and type are set before anything else so the copy step and every failure report
        // use RETYPE_IMAGE.
        this.listener = listener;
        this.type = RETYPE_IMAGE;

        try {
            File file = new File(imagePath);
            // Directories and missing paths are rejected with CODE_FAIL_NOEXISTS before any
            // copying.
            if (!file.exists() || !file.isFile()) {
                if (listener != null)
                    listener.onShareFail(type, CODE_FAIL_NOEXISTS, "图片不存在");
                return;
            }

            String pathDest = getPublickDiskCacheDir(activity, "share");
            LogUtils.d("DpsSystemShareUtil", "【DpsSystemShareUtil】<shareImage> -> pathDest: " + pathDest);
            // The copy keeps the original file name, so /x/a.png becomes <cache>/share/a.png, and
            // the Uri below is built from that copy rather than the source.
            copyFile2(imagePath, pathDest + File.separator + file.getName());

            Uri uri = getImageContentUri(activity, new File(pathDest + File.separator + file.getName()));

            Intent intent = new Intent();

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);

            Intent chooserIntent = Intent.createChooser(intent, shareWay);
            // shareWay becomes the chooser title; RETYPE_IMAGE is the request code seen in
            // onActivityResult.
            activity.startActivityForResult(chooserIntent, RETYPE_IMAGE);
        } catch (Exception e) {
            if (listener != null)
                listener.onShareFail(type, CODE_FAIL_EXCEPTION, "分享异常");
            e.printStackTrace();
        }

    }

    /**
     * 分享文字 系统自带
     */
    public void shareText(Activity activity, String shareWay, String shareContent, OnShareListener listener) {
        this.listener = listener;
        this.type = RETYPE_TEXT;
        try {
            // Text needs no file, copy or Uri, so the content goes straight into EXTRA_TEXT.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, shareContent);
            intent.setType("text/plain");

            Intent chooserIntent = Intent.createChooser(intent, shareWay);

            activity.startActivityForResult(chooserIntent, RETYPE_TEXT);
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null)
                listener.onShareFail(type, CODE_FAIL_EXCEPTION, "分享异常");
        }
    }

    /**
     * In this class type is RETYPE_TEXT or RETYPE_IMAGE, and code is one of the CODE_FAIL_*
     * constants with a short message.
     */
    public interface OnShareListener {

        void onShareSuccess(int type);

        void onShareFail(int type, int code, String msg);
    }
}
