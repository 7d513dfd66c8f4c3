/*
 * Builds LINE share entities with name and message in the second and third slots. The Bitmap form
 * wraps the picture in a one-element array with the boolean true. The deprecated form passes a
 * picture string in the ninth slot with it false.
 */
package com.talnora.interfaces.feature.share.util;

import android.graphics.Bitmap;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunLineShare {

    public static EfunShareEntity getLineShareEntity(String name, String msg, Bitmap pic, EfunShareCallback callback) {
        return new EfunShareEntity(
                EfunShareType.EFUN_SHARE_LINE,
                name,
                msg,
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
    /**
     * Same parameter order as the Bitmap overload, so passing a bare null for pic is ambiguous and
     * needs a cast.
     */
    @Deprecated
    public static EfunShareEntity getLineShareEntity(String name, String msg, String pic, EfunShareCallback callback) {
        return new EfunShareEntity(
                EfunShareType.EFUN_SHARE_LINE,
                name,
                msg,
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
