/*
 * Builds Instagram share entities. The Bitmap form sets the boolean slot true and passes the
 * picture in a Bitmap array. The deprecated form passes a picture string in the ninth slot with
 * the boolean false.
 */
package com.talnora.interfaces.feature.share.util;

import android.graphics.Bitmap;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunInstagramShare {

    public static EfunShareEntity getInstagramShareEntity(Bitmap pic, EfunShareCallback callback) {
        // A null pic still yields a one-element array holding null, not a null or empty array.
        return new EfunShareEntity(
                EfunShareType.EFUN_SHARE_INSTAGRAM,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                null,
                null,
                new Bitmap[] {pic},
                callback
        );
    }
    @Deprecated
    public static EfunShareEntity getInstagramShareEntity(String pic, EfunShareCallback callback) {
        return new EfunShareEntity(
                EfunShareType.EFUN_SHARE_INSTAGRAM,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                pic,
                null,
                null,
                callback
        );
    }
}
