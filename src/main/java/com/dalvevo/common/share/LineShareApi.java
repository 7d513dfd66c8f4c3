/*
 * Shares text or a bitmap to LINE through send intents started for a result under SHARE_LINE.
 * Success is reported when the host forwards onActivityResult. Both share methods reject a null
 * activity (and a null bitmap for images), store the listener in a shared static field, and check
 * that jp.naver.line.android is installed before launching. Text sharing targets only the package,
 * while image sharing names one LINE activity by class, so a missing class surfaces as
 * ActivityNotFoundException and is reported as App open failed.
 */
package com.dalvevo.common.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.dalvevo.common.share.contract.ShareListener;
import com.dalvevo.util.DeviceUtil;
import com.dalvevo.util.LogUtil;

public class LineShareApi {

    private static final String LINE = "jp.naver.line.android";
    private final static int SHARE_LINE = 0x0e64;
    /**
     * Shared by both share methods: the most recent call wins, and onActivityResult reports to it.
     */
    private static ShareListener listener;

    public static boolean isShareAvailable(Activity activity) {
        return DeviceUtil.isAppInstall(activity, LINE);
    }

    /**
     * resultCode and data are ignored, so a cancelled share is still reported as Success.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == SHARE_LINE) {
            if (listener != null) {
                listener.onSuccess("Success");
            }
        }
    }

    public static void shareMassage(Activity activity, String desc, String link, ShareListener listener) {
        if (activity == null) {
            if (listener != null) {
                listener.onFail("Empty params!");
            }
            return;
        }
        // Assigned before the install check, so even an immediate failure replaces the earlier
        // listener.
        LineShareApi.listener = listener;
        if (DeviceUtil.isAppInstall(activity, LINE)) {
            try {
                StringBuilder sm = new StringBuilder();
                // Joins desc and link with one space, for example "Hi" and "go" give "Hi go". If
                // only one is non-empty it is sent alone, and if both are empty the text extra is
                // an empty string.
                if (!TextUtils.isEmpty(desc) && !TextUtils.isEmpty(link)) {
                    sm.append(desc).append(" ").append(link);
                } else if (!TextUtils.isEmpty(desc)) {
                    sm.append(desc);
                } else if (!TextUtils.isEmpty(link)) {
                    sm.append(link);
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setPackage(LINE);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, sm.toString());
                activity.startActivityForResult(intent, SHARE_LINE);
            } catch (ActivityNotFoundException e) {
                LogUtil.d("Failed to open line share component");
                if (listener != null) {
                    listener.onFail("App open failed");
                }
            }
        } else {
            LogUtil.d("没有安装line");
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
        LineShareApi.listener = listener;
        if (DeviceUtil.isAppInstall(activity, LINE)) {
            try {
                Uri uri = ShareHelper.convertBitmapToUri(activity, bitmap);
                // Names LINE's picker activity explicitly instead of letting the system choose a
                // receiver within the package.
                ComponentName componentName = new ComponentName(LINE,
                        "com.linecorp.line.share.common.view.FullPickerLaunchActivity");
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.STREAM", uri);
                // LINE gets the read-Uri grant of the FileProvider image, as Instagram and Messenger do.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setComponent(componentName);
                // Both share paths use SHARE_LINE, so onActivityResult cannot tell a text share
                // from an image share.
                activity.startActivityForResult(intent, SHARE_LINE);
            } catch (ActivityNotFoundException e) {
                LogUtil.d("Failed to open line share component");
                if (listener != null) {
                    listener.onFail("App open failed");
                }
            }
        } else {
            LogUtil.d("没有安装line");
            if (listener != null) {
                listener.onFail("The APP is not installed");
            }
        }
    }

}
