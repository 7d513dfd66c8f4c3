package com.talnora.interfaces.feature.share.util;

import android.graphics.Bitmap;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

/**
 * Builds Twitter share entities; edit text and URL fill the first two text slots.
 */
public class EfunTwitterShare {

    /**
     * The URL goes in the second slot, where the other share classes put a message.
     */
    public static EfunShareEntity getTwitterShareEntity(Bitmap pic, String editText, String url, EfunShareCallback callback) {
        return new EfunShareEntity(
                EfunShareType.EFUN_SHARE_TWITTER,
                editText,
                url,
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
     * Unlike the other deprecated String forms, this passes flag true with a String picture and no
     * Bitmap array.
     */
    @Deprecated
    public static EfunShareEntity getTwitterShareEntity(String name, String pic, String msg, EfunShareCallback callback) {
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
