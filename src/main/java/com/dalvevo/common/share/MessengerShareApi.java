/*
 * Shares text or a bitmap to Messenger (com.facebook.orca) with package-targeted ACTION_SEND
 * intents started for a result under SHARE_MESSENGER. Each share method rejects missing input,
 * stores its listener in one static field, checks that the app is installed, then launches. The
 * host must forward onActivityResult, which reports success for any return with that request code.
 * Failures to launch or a missing app go to the listener right away.
 */
package com.dalvevo.common.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.dalvevo.common.share.contract.ShareListener;
import com.dalvevo.util.DeviceUtil;
import com.dalvevo.util.LogUtil;

public class MessengerShareApi {

    private final static String MESSENGER = "com.facebook.orca";
    private final static int SHARE_MESSENGER = 0x0e66;
    /**
     * One listener serves both share methods, so starting a second share before the first returns
     * redirects the first result.
     */
    private static ShareListener listener;

    /**
     * Must be forwarded from the launching activity; resultCode and data are not read.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 不区分结果码，返回即视为分享成功
        if (requestCode == SHARE_MESSENGER) {
            if (listener != null) {
                listener.onSuccess("");
            }
        }
    }

    public static boolean isShareAvailable(Activity activity) {
        return DeviceUtil.isAppInstall(activity, MESSENGER);
    }

    public static void shareMessage(Activity activity, String msg, String url, ShareListener listener) {
        if (activity == null) {
            if (listener != null) {
                listener.onFail("Empty params!");
            }
            return;
        }
        // Assigned before the install check, so an early failure still replaces the stored
        // listener.
        MessengerShareApi.listener = listener;
        if (DeviceUtil.isAppInstall(activity, MESSENGER)) {
            try {
                StringBuilder sb = new StringBuilder();
                // The order is the reverse of LineShareApi: url comes first, so msg "Hi" and url
                // "go" give "go Hi". A single non-empty value is sent alone, and two empty values
                // give an empty text.
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(msg)) {
                    sb.append(url).append(" ").append(msg);
                } else if (!TextUtils.isEmpty(url)) {
                    sb.append(url);
                } else if (!TextUtils.isEmpty(msg)) {
                    sb.append(msg);
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage(MESSENGER);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
                // Only ActivityNotFoundException is caught here; it becomes the App open failed
                // callback.
                activity.startActivityForResult(intent, SHARE_MESSENGER);
            } catch (ActivityNotFoundException e) {
                LogUtil.d("Failed to open messenger");
                if (listener != null) {
                    listener.onFail("App open failed");
                }
            }
        } else {
            LogUtil.d("没有安装messenger");
            if (listener != null) {
                listener.onFail("The APP is not installed");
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
        MessengerShareApi.listener = listener;
        if (DeviceUtil.isAppInstall(activity, MESSENGER)) {
            try {
                // The bitmap becomes a Uri through ShareHelper, and the read grant below lets
                // Messenger open it.
                Uri uri = ShareHelper.convertBitmapToUri(activity, bitmap);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage(MESSENGER);
                intent.setType("image/*");
                // setFlags replaces any existing flags, so only the read grant is set; unlike
                // LINE's image path, FLAG_ACTIVITY_NEW_TASK is not added.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // Uses the same request code as text sharing, so the returning result cannot tell
                // the two kinds apart.
                activity.startActivityForResult(intent, SHARE_MESSENGER);
            } catch (ActivityNotFoundException e) {
                LogUtil.d("Failed to open messenger");
                if (listener != null) {
                    listener.onFail("App open failed");
                }
            }
        } else {
            LogUtil.d("没有安装messenger");
            if (listener != null) {
                listener.onFail("The APP is not installed");
            }
        }

    }


}
