/*
 * Both forms set the boolean slot true, unlike the deprecated forms of the other share builders.
 * The Bitmap form fills the fourth and seventh slots; the deprecated one fills the second, third
 * and ninth.
 */
package com.talnora.interfaces.feature.share.util;

import android.graphics.Bitmap;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

/**
 * Builds Twitter share entities.
 */
public class EfunTwitterShare {

    /**
     * The edit text goes in the content slot and the URL in the link slot, where the share reads them.
     */
    public static EfunShareEntity getTwitterShareEntity(Bitmap pic, String editText, String url, EfunShareCallback callback) {
        // A null pic still gives a one-element array holding null.
        return new EfunShareEntity(
                EfunShareType.EFUN_SHARE_TWITTER,
                null,
                null,
                editText,
                null,
                null,
                url,
                true,
                null,
                null,
                new Bitmap[] {pic},
                callback
        );
    }
    @Deprecated
    public static EfunShareEntity getTwitterShareEntity(String name, String pic, String msg, EfunShareCallback callback) {
        // Parameters run name, pic, msg, but msg goes in the third slot and pic in the ninth, so
        // callers must not pass them in slot order.
        return new EfunShareEntity(
                EfunShareType.EFUN_SHARE_TWITTER,
                name,
                msg,
                null,
                null,
                null,
                null,
                true,
                pic,
                null,
                null,
                callback
        );
    }
}
