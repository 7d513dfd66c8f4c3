/*
 * Thin wrapper around TwitterProxy that reports availability and shares an optional bitmap with
 * text and a URL. Proxy success and failure go to the listener, and a cancel becomes
 * onFail("Cancel").
 */
package com.dalvevo.common.share;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalvevo.common.share.contract.ShareListener;
import com.dalvevo.third.TwitterContract;
import com.dalvevo.third.TwitterProxy;

public class TwitterShareApi {

    public static boolean isShareAvailable(Context context) {
        return TwitterProxy.isAvailable(context);
    }

    public static void share(Context context, Bitmap bitmap, String content, String url, final ShareListener listener) {
        // The listener may be null; each callback checks it before use.
        TwitterProxy.share(context, bitmap, content, url, new TwitterContract.ShareCallback() {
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
}
