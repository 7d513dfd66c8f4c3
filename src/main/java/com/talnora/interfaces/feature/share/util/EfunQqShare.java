/*
 * Builds QQ share entities from PNG bitmaps, each wrapped in a one-element array. The link form
 * carries title, description and target URL with the boolean false; the local-picture form carries
 * only the image with it true.
 */
package com.talnora.interfaces.feature.share.util;

import android.graphics.Bitmap;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunQqShare {

    public static EfunShareEntity getQqLinkShareEntity(Bitmap thumbInPng, String targetUrl, String description, String title, EfunShareCallback callback) {
        // Title and description take the second and third slots and the URL the seventh, the
        // reverse of this method's parameter order.
        return new EfunShareEntity(
                EfunShareType.EFUN_SHARE_QQ,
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

    public static EfunShareEntity getQqLocalPicShareEntity(Bitmap picInPng, EfunShareCallback callback) {
        return new EfunShareEntity(
                EfunShareType.EFUN_SHARE_QQ,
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
