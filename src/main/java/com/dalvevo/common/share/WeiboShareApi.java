/*
 * Wraps the WeiboProxy share calls and turns their three-outcome WeiboContract.ShareCallback into
 * the two-method ShareListener, so callers see only success or failure. A cancel is reported as a
 * failure with the message "Cancel", a failure passes on only its message, and a success sends
 * "Success". A null listener is allowed and simply receives nothing.
 */
package com.dalvevo.common.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dalvevo.common.share.contract.ShareListener;
import com.dalvevo.third.WeiboContract;
import com.dalvevo.third.WeiboProxy;

public class WeiboShareApi {
    /**
     * Availability is whatever WeiboProxy reports for this activity; the share methods below do
     * not check it themselves.
     */
    public static boolean isShareAvailable(Activity context) {
        return WeiboProxy.isAvailable(context);
    }

    public static void shareImage(Activity context, Bitmap image, final ShareListener listener) {
        WeiboProxy.shareLocalPicture(context, image, new WeiboContract.ShareCallback() {
            @Override
            public void onCanceled() {
                if (listener != null) {
                    listener.onFail("Cancel");
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (listener != null) {
                    listener.onFail(message);
                }
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess("Success");
                }
            }
        });
    }

    public static void shareLink(Activity context, Bitmap image, String content, String title, String linkUrl, final ShareListener listener) {
        // An empty string fills the image url slot; the bitmap goes as the link's thumb.
        WeiboProxy.shareLink(context, linkUrl, title, content, "", image, new WeiboContract.ShareCallback() {
            @Override
            public void onCanceled() {
                if (listener != null) {
                    listener.onFail("Cancel");
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (listener != null) {
                    listener.onFail(message);
                }
            }

            @Override
            public void onSuccess() {
                if (listener != null) {
                    listener.onSuccess("Success");
                }
            }
        });
    }
}
