/*
 * Shares one bitmap to Instagram. ShareHelper turns the bitmap into a Uri, and an ACTION_SEND
 * intent aimed at com.instagram.android is started for a result under SHARE_INSTAGRAM. The
 * listener lives in a static field so that the host activity's forwarded onActivityResult can
 * report back. The host must forward that call, and each new share replaces the previous listener.
 */
package com.dalvevo.common.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dalvevo.common.share.contract.ShareListener;
import com.dalvevo.util.DeviceUtil;
import com.dalvevo.util.LogUtil;

/**
 * Instagram 分享
 */
public class InstagramShareApi {

    private static final String INSTAGRAM = "com.instagram.android";
    private static final int SHARE_INSTAGRAM = 0x0e65;
    /**
     * Set by shareImage before launch and not cleared in this class, so only the latest caller is
     * notified.
     */
    private static ShareListener listener;

    public static boolean isShareAvailable(Activity activity) {
        return DeviceUtil.isAppInstall(activity, INSTAGRAM);
    }

    /**
     * Must be forwarded from the activity that started the share, since the request code is
     * matched only here.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 不区分结果码，返回即视为分享成功
        if (requestCode == SHARE_INSTAGRAM) {
            if (listener != null) {
                listener.onSuccess("");
            }
        }
    }

    public static void shareImage(Activity activity, Bitmap bitmap, ShareListener listener) {
        if (activity == null || bitmap == null) {
            if (listener != null) {
                listener.onFail("Empty params!");
            }
            return;
        }
        // Stored before the install check, so the static listener is replaced even when the share
        // fails at once.
        InstagramShareApi.listener = listener;
        if (DeviceUtil.isAppInstall(activity, INSTAGRAM)) {
            try {
                Uri uri = ShareHelper.convertBitmapToUri(activity, bitmap);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage(INSTAGRAM);
                intent.setType("image/*");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The SHARE_INSTAGRAM request code ties the returning result to this class's
                // onActivityResult.
                activity.startActivityForResult(intent, SHARE_INSTAGRAM);
            } catch (ActivityNotFoundException e) {
                LogUtil.d("Failed to open instagram");
                if (listener != null) {
                    listener.onFail("App open failed");
                }
            }
        } else {
            LogUtil.d("没有安装instagram");
            if (listener != null) {
                listener.onFail("The APP is not installed");
            }
        }
    }


}
