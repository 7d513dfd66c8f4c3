/*
 * Builds Messenger share entities, with title and message in the second and third slots. The
 * Bitmap form takes the picture first, as a one-element array with the boolean true. The
 * deprecated form takes a picture string last and passes it in the ninth slot with the boolean
 * false.
 */
package com.talnora.interfaces.feature.share.util;

import android.graphics.Bitmap;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunMessengerShare {

    public static EfunShareEntity getMessengerShareEntity(Bitmap pic, String title, String msg, EfunShareCallback callback) {
        return new EfunShareEntity(
                EfunShareType.EFUN_SHARE_MESSENGER,
                title,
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
    @Deprecated
    public static EfunShareEntity getMessengerShareEntity(String name, String msg, String pic, EfunShareCallback callback) {
        return new EfunShareEntity(
                EfunShareType.EFUN_SHARE_MESSENGER,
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
