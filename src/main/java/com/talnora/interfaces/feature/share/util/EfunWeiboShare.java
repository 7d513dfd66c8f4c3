/*
 * Builds Weibo share entities from PNG bitmaps, each wrapped in a one-element array. The link form
 * carries title, description and target URL with the boolean false; the local-picture form carries
 * only the image with it true.
 */
package com.talnora.interfaces.feature.share.util;

import android.graphics.Bitmap;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunWeiboShare {

    public static EfunShareEntity getWeiboLinkShareEntity(Bitmap thumbInPng, String targetUrl, String description, String title, EfunShareCallback callback) {
        // Parameters arrive as thumbnail, URL, description, title, but title fills the second
        // slot, description the third and URL the seventh.
        return new EfunShareEntity(
                EfunShareType.EFUN_SHARE_WEIBO,
                title,
                description,
                null,
                null,
                null,
                targetUrl,
                false,
                null,
                null,
                new Bitmap[] {thumbInPng},
                callback
        );
    }

    public static EfunShareEntity getWeiboLocalPicShareEntity(Bitmap picInPng, EfunShareCallback callback) {
        return new EfunShareEntity(
                EfunShareType.EFUN_SHARE_WEIBO,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                null,
                null,
                new Bitmap[] {picInPng},
                callback
        );
    }
}
