/*
 * Shares an image or text to WhatsApp by sending an ACTION_SEND intent limited to its package and
 * started for a result. Each share call stores its listener in one static field, replacing any
 * earlier one. The host activity must pass its onActivityResult here so that this listener hears
 * the outcome. Problems found before launch, such as missing input, the app not being installed or
 * no activity to open, are reported at once through onFail.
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

public class WhatsAppShareApi {

    private static final String WHATS_APP = "com.whatsapp";
    /**
     * This request code lets onActivityResult pick out this share's result from the others the
     * host activity receives.
     */
    private static final int SHARE_WHATS_APP = 3683;

    /**
     * Holds the listener from the latest share call; both share methods write it and
     * onActivityResult reads it.
     */
    private static ShareListener listener;

    public static boolean isShareAvailable(Activity context) {
        return DeviceUtil.isAppInstall(context, WHATS_APP);
    }

    /**
     * Any result that carries SHARE_WHATS_APP counts as onSuccess with an empty string, whatever
     * resultCode or data hold; other request codes are ignored.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SHARE_WHATS_APP) {
            if (listener == null) {
                return;
            }

            listener.onSuccess("");
        }
    }

    public static void shareImage(Activity context, Bitmap image, final ShareListener listener) {
        if (context == null || image == null) {
            if (listener != null) {
                listener.onFail("Empty params!");
            }
            return;
        }
        // This is set only after the input check, so a call that is rejected leaves the previous
        // listener in place.
        WhatsAppShareApi.listener = listener;
        if (DeviceUtil.isAppInstall(context, WHATS_APP)) {
            try {
                //convert image for WhatsApp
                Uri uri = ShareHelper.convertBitmapToUri(context, image);

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setPackage(WHATS_APP);
                share.setType("image/*");
                share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);

                context.startActivityForResult(share, SHARE_WHATS_APP);
            } catch (ActivityNotFoundException e) {
                LogUtil.d("Failed to open whatsapp");
                if (listener != null) {
                    listener.onFail("App open failed");
                }
            }
        } else {
            LogUtil.d("没有安装whatsapp");
            if (listener != null) {
                listener.onFail("The APP is not installed");
            }
        }
    }

    public static void shareMessage(Activity context, String url, String text, final ShareListener listener) {
        if (context == null) {
            if (listener != null) {
                listener.onFail("Empty params!");
            }
            return;
        }
        WhatsAppShareApi.listener = listener;
        try {
            StringBuilder msg = new StringBuilder();

            // When both parts are present they are joined with one space, e.g. text "Hi" and url
            // "u" give "Hi u"; when both are empty, an empty message is sent.
            if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(url)) {
                msg.append(text).append(" ").append(url);
            } else if (!TextUtils.isEmpty(text)) {
                msg.append(text);
            } else if (!TextUtils.isEmpty(url)) {
                msg.append(url);
            }

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage(WHATS_APP);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, msg.toString());

            context.startActivityForResult(share, SHARE_WHATS_APP);
        } catch (ActivityNotFoundException e) {
            LogUtil.d("Failed to open whatsapp");
            if (listener != null) {
                listener.onFail("App open failed");
            }
        }
    }
}
