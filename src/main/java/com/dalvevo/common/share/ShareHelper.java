/*
 * Two static helpers for image sharing. One writes a Bitmap to a new JPEG in the app's external
 * cache "share" folder and returns a Uri other apps can open. The other downloads an image URL
 * through OkHttpUtil and decodes it into a Bitmap for a DownloadBitmapCallback.
 */
package com.dalvevo.common.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.dalvevo.common.share.contract.DownloadBitmapCallback;
import com.dalvevo.util.OkHttpUtil;
import com.dalvevo.util.okhttp.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

public class ShareHelper {

    /**
     * 放在 getExternalCacheDir() + File.separator + "share" 目录中
     * 用于适配安卓的共享存储空间
     */
    public static Uri convertBitmapToUri(Context context, Bitmap bitmap) {
        // Missing input gives a null Uri and writes no file.
        if (context == null || bitmap == null) return null;
        Uri uri = null;
        File directory = context.getExternalCacheDir();
        directory = new File(directory, "share");
        if (!directory.exists()) {
            directory.mkdir();
        }
        // A random UUID name means each call writes a new file, and nothing here deletes earlier
        // ones.
        String fileName = UUID.randomUUID().toString() + ".jpg";
        File cacheFile = new File(directory, fileName);
        // Write errors are only printed, and the Uri is still built and returned for that file.
        try (FileOutputStream fos = new FileOutputStream(cacheFile)) {
            //format转换为jpg格式,quality100%为最优,fos为输出流
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            //7.0以下版本需要改正，否则出现异常：file exposed beyond app through Intent.getData()
            uri = Uri.fromFile(cacheFile);
        } else {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", cacheFile);
        }
        return uri;
    }

    /**
     * 在根据url下载一张图片后将其转换成bitmap
     */
    public static void convertUrlToBitmap(String url, final DownloadBitmapCallback callback) {
        // An empty URL fails at once, before any network call.
        if (TextUtils.isEmpty(url)) {
            if (callback != null)
                callback.onFail();
        } else {
            OkHttpUtil.download(url, new DownloadCallback() {
                @Override
                public void fail(String error) {
                    if (callback != null)
                        callback.onFail();
                }

                @Override
                public void success(byte[] bytes) {
                    // decodeByteArray returns null for bytes it cannot decode, and that null is
                    // passed to onSuccess as is.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (callback != null)
                        callback.onSuccess(bitmap);
                }
            });
        }
    }
}
