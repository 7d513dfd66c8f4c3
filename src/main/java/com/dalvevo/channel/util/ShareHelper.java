/*
 * Static helpers for sharing. One writes a Bitmap as a JPEG in the app cache and returns the file
 * path. Another downloads a URL through OkHttpUtil and passes the decoded Bitmap to a
 * DownloadBitmapCallback. A third checks whether a package is installed. The file writer and the
 * package check return their result directly, while the download reports later through the
 * callback.
 */
package com.dalvevo.channel.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dalvevo.util.OkHttpUtil;
import com.dalvevo.util.okhttp.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class ShareHelper {

    /**
     * 将Bitmap图片写入缓存中，并返回缓存文件路径
     */
    public static String convertBitmapToUri(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return null;
        }

        File dirFile = context.getCacheDir();
        File file = new File(dirFile, "temp");

        // Deletes only the plain files directly inside the temp folder, so the previous share.jpg
        // is replaced and any subfolders are kept.
        if (file.exists() && file.isDirectory()) {//清空已存在目录中的文件
            String[] children  = file.list();
            if (children != null && children.length > 0) {
                for (int i = 0; i < children.length; i++) {
                    String fileName = children[i];
                    File childFile = new File(file, fileName);
                    if (childFile.isFile()) {
                        childFile.delete();
                    }
                }
            }
        }
        // mkdir returns false when the folder already exists, and the result is ignored. If the
        // folder truly cannot be made, the FileOutputStream below throws instead.
        file.mkdir();

        FileOutputStream fos = null;
        String picPath = null;
        try {
            File picFile = new File(file, "share.jpg");
            // The path is assigned before anything is written, so it is returned even when writing
            // fails and the file may be missing or partial.
            picPath = picFile.getPath();
            fos = new FileOutputStream(picFile);
            // Quality 100 is the highest JPEG quality, which gives the largest file for a given
            // image.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return picPath;
    }

    /**
     * 将url地址下载的资源转化为Bitmap
     */
    public static void convertUrlToBitmap(String url, final DownloadBitmapCallback callback) {
        // A null or empty url reports failure at once and makes no network call.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onFail();
            }
            return;
        }

        OkHttpUtil.download(url, new DownloadCallback() {
            @Override
            public void fail(String message) {
                if(callback != null){
                    callback.onFail();
                }
            }

            @Override
            public void success(byte[] bytes) {
                // decodeByteArray returns null when the bytes are not a decodable image, so
                // onSuccess may receive a null Bitmap.
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
                if(callback != null){
                    callback.onSuccess(bitmap);
                }
            }
        });
    }

    public static boolean isAppInstall(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }

        try {
            PackageManager manager = context.getPackageManager();
            // Flag 0 asks only for basic package info. The list is scanned in order for an exact,
            // case-sensitive name match.
            List<PackageInfo> packageInfos = manager.getInstalledPackages(0);
            for (int i = 0; i < packageInfos.size(); i++) {
                String name = packageInfos.get(i).packageName;
                if (packageName.equals(name)) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any exception from PackageManager is logged, and the method then returns false as if
            // the package were absent.
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 网络图片下载后数据处理回调接口
     */
    public interface DownloadBitmapCallback {
        void onSuccess(Bitmap bitmap);
        void onFail();
    }

}
