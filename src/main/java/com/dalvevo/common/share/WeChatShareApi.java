/*
 * Wraps WechatProxy to send to a WeChat friend or to the timeline, either as a plain image or as a
 * link share with title, description and optional bitmap. All four share methods build their
 * result adapter with getCallback. It maps success to onSuccess("Success"), failure to the proxy's
 * message without its code, and cancel to onFail("Cancel").
 */
package com.dalvevo.common.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalvevo.common.share.contract.ShareListener;
import com.dalvevo.third.WechatContract;
import com.dalvevo.third.WechatProxy;
import com.dalvevo.util.DeviceUtil;

public class WeChatShareApi {

    /**
     * A new adapter is built per call, so each share reports only to its own listener.
     */
    private static WechatContract.ShareCallback getCallback(final ShareListener listener) {
        return new WechatContract.ShareCallback() {
            @Override
            public void onSuccess() {
                if (listener != null)
                    listener.onSuccess("Success");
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
        };
    }

    public static boolean isShareAvailable(Context context) {
        // Both the proxy check and DeviceUtil.isAppInstall for the package "com.tencent.mm" must
        // return true.
        return WechatProxy.isAvailable(context) && DeviceUtil.isAppInstall(context, "com.tencent.mm");
    }

    public static void shareImageToFriend(Context context, Bitmap bitmap, final ShareListener listener) {
        // Image shares pass empty strings for title, description, link and the last argument.
        WechatProxy.shareFriend(context, bitmap, "", "", "", "", getCallback(listener));
    }

    public static void shareLinkToFriend(Context context, Bitmap bitmap, String title, String linkUrl, String description, final ShareListener listener) {
        // The proxy takes description before linkUrl, the reverse of this method's parameter
        // order.
        WechatProxy.shareFriend(context, bitmap, title, description, linkUrl, "", getCallback(listener));
    }

    public static void shareImageToTimeline(Context context, Bitmap bitmap, final ShareListener listener) {
        WechatProxy.shareTimeline(context, bitmap, "", "", "", "", getCallback(listener));
    }

    public static void shareLinkToTimeline(Context context, Bitmap bitmap, String title, String linkUrl, String description, final ShareListener listener) {
        WechatProxy.shareTimeline(context, bitmap, title, description, linkUrl, "", getCallback(listener));
    }
}
