/*
 * Builds WhatsApp share entities with a title or name in the second slot. The Bitmap form sets the
 * boolean true with a one-element image array. The deprecated form passes a picture string in the
 * ninth slot with the boolean false.
 */
package com.talnora.interfaces.feature.share.util;

import android.graphics.Bitmap;

import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunWhatsAppShare {

    public static EfunShareEntity getWhatsAppShareEntity(Bitmap pic, String title, String uri, EfunShareCallback callback) {
        // The uri argument goes in the third slot, the one other builders use for a message, not
        // in the seventh link slot.
        return new EfunShareEntity(
                EfunShareType.EFUN_SHARE_WHATSAPP,
                title,
                uri,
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
    public static EfunShareEntity getWhatsAppShareEntity(String name, String msg, String pic, EfunShareCallback callback) {
        return new EfunShareEntity(
                EfunShareType.EFUN_SHARE_WHATSAPP,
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
