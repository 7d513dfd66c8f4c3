/*
 * Wraps VkProxy to share a picture with text, title and link on VK. The picture is either a bitmap
 * in hand or one downloaded first from an image URL through ShareHelper. Proxy results go to the
 * listener, with a cancel reported as onFail("Cancel").
 */
package com.dalvevo.common.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.dalvevo.common.share.contract.DownloadBitmapCallback;
import com.dalvevo.common.share.contract.ShareListener;
import com.dalvevo.third.VkContract;
import com.dalvevo.third.VkProxy;

/**
 * VK分享
 */
public class VkShareApi {

    public static boolean isShareAvailable(Activity activity) {
        return VkProxy.isAvailable(activity);
    }

    /**
     * 分享图片
     */
    public static void shareImage(final Activity activity, Bitmap bitmap, final String content, final String title, String linkUrl, final ShareListener listener) {
        // The proxy takes content, linkUrl, title in that order, unlike this method's content,
        // title, linkUrl.
        VkProxy.shareLocalPicture(activity, bitmap, content, linkUrl, title, new VkContract.ShareCallback() {
            @Override
            public void onSuccess(String message) {
                if (listener != null)
                    listener.onSuccess(message);
            }

            @Override
            public void onFail(String message) {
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
     * 根据图片网络地址下载图片,再分享图片
     */
    public static void shareImageUrl(final Activity activity, String imageUrl, final String content, final String title, final String linkUrl, final ShareListener listener) {
        // The download has to finish before shareImage runs, so the share starts from the download
        // callback.
        ShareHelper.convertUrlToBitmap(imageUrl, new DownloadBitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                shareImage(activity, bitmap, content, title, linkUrl, listener);
            }

            @Override
            public void onFail() {
                // A download failure, including an empty URL, ends here without reaching VkProxy.
                if (listener != null)
                    listener.onFail("image url is not available");
            }
        });
    }
}
