/*
 * Wraps QqProxy for QQ sharing and maps its three-way callback onto ShareListener. Success passes
 * the message on. Failure passes the message and drops the numeric code, and cancel becomes
 * onFail("Cancel"). Image and link shares use the same QqProxy.share call and differ only in which
 * arguments are filled.
 */
package com.dalvevo.common.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dalvevo.common.share.contract.ShareListener;
import com.dalvevo.third.QqContract;
import com.dalvevo.third.QqProxy;

/**
 * QQ 分享
 */
public class QQShareApi {

    /**
     * 是否可用
     */
    public static boolean isShareAvailable(Activity activity) {
        return QqProxy.isAvailable(activity);
    }

    /**
     * 分享图片
     */
    public static void shareImage(final Activity activity, final Bitmap bitmap, final ShareListener listener) {
        // Only the bitmap is given; every text argument is null.
        QqProxy.share(activity, null, null, null, null, bitmap, new QqContract.ShareCallback() {
            @Override
            public void onSuccess(String message) {
                if (listener != null)
                    listener.onSuccess(message);
            }

            @Override
            public void onFail(int code, String message) {
                if (listener != null)
                    listener.onFail(message);
            }

            @Override
            public void onCanceled() {
                if (listener != null)
                    listener.onFail("Cancel");
            }
        });
    }

    /**
     * 分享链接
     */
    public static void shareLink(Activity activity, Bitmap bitmap, String title, String linkUrl, String content, final ShareListener listener) {
        // Unlike shareImage, the fifth argument is an empty string rather than null, and the
        // bitmap may be null.
        QqProxy.share(activity, title, content, linkUrl, "", bitmap, new QqContract.ShareCallback() {
            @Override
            public void onSuccess(String message) {
                if (listener != null)
                    listener.onSuccess(message);
            }

            @Override
            public void onFail(int code, String message) {
                if (listener != null)
                    listener.onFail(message);
            }

            @Override
            public void onCanceled() {
                if (listener != null)
                    listener.onFail("Cancel");
            }
        });
    }

    /**
     * Hands the activity result to QQ, which answers a share through it.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three values are forwarded unchanged, with no filtering by request code.
        QqProxy.onActivityResult(requestCode, resultCode, data);
    }
}
