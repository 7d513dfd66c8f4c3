/*
 * Builds WeChat share entities and converts between a local target enum and
 * EfunWxConstant.EfunWxShareType. Each builder puts the local WxShareType, unconverted, into the
 * fifth slot. The image and webpage forms pass a one-element Bitmap array with the boolean true;
 * the text form passes no image with it false.
 */
package com.talnora.interfaces.feature.share.util;

import android.graphics.Bitmap;

import com.talnora.mmsdk.share.constant.EfunWxConstant;
import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunShareEntity;

public class EfunWechatShare {
    /**
     * Names match EfunWxConstant.EfunWxShareType one for one; a new constant needs a case in both
     * converters below, or it maps to WxFriendCircle.
     */
    public enum WxShareType {
        WxFriend,
        WxFriendCircle,
        WxFavorite
    }

    public static EfunWxConstant.EfunWxShareType getEfunWxShareType(WxShareType type) {
        // Starts at WxFriendCircle so an unmatched constant maps there; a null type throws
        // NullPointerException at the switch instead.
        EfunWxConstant.EfunWxShareType wxShareType = EfunWxConstant.EfunWxShareType.WxFriendCircle;
        switch (type) {
            case WxFriend:
                wxShareType = EfunWxConstant.EfunWxShareType.WxFriend;
                break;
            case WxFriendCircle:
                wxShareType = EfunWxConstant.EfunWxShareType.WxFriendCircle;
                break;
            case WxFavorite:
                wxShareType = EfunWxConstant.EfunWxShareType.WxFavorite;
                break;
            default:
                break;
        }
        return wxShareType;
    }

    public static WxShareType getLocalWxShareType(EfunWxConstant.EfunWxShareType type) {
        // Mirror of the method above, with the same WxFriendCircle default and the same
        // NullPointerException on null.
        WxShareType wxShareType = WxShareType.WxFriendCircle;
        switch (type) {
            case WxFriend:
                wxShareType = WxShareType.WxFriend;
                break;
            case WxFriendCircle:
                wxShareType = WxShareType.WxFriendCircle;
                break;
            case WxFavorite:
                wxShareType = WxShareType.WxFavorite;
                break;
            default:
                break;
        }
        return wxShareType;
    }

    /**
     * 分享图片；分享的是一张图片
     */
    public static EfunShareEntity getWechatImageShareEntity(Bitmap pic, WxShareType type, EfunShareCallback callback) {
        // Only the image and target are set; the text slots stay null.
        return new EfunShareEntity(
                EfunShareType.EFUN_SHARE_WECHAT,
                null,
                null,
                null,
                type,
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
     * 分享网页；标题(name),URL,简述(description),缩略图
     */
    public static EfunShareEntity getWechatWebpageShareEntity(String name, String url, String description, Bitmap pic, WxShareType type, EfunShareCallback callback) {
        // Title goes in the second slot, description in the third and URL in the seventh.
        return new EfunShareEntity(
                EfunShareType.EFUN_SHARE_WECHAT,
                name,
                description,
                null,
                type,
                null,
                url,
                true,
                null,
                null,
                new Bitmap[] {pic},
                callback
        );
    }

    /**
     * 分享文字；内容(text),主题(subject)
     */
    public static EfunShareEntity getWechatTextShareEntity(String text, String subject, WxShareType type, EfunShareCallback callback) {
        // Subject goes in the third slot and text in the fourth, the reverse of the parameter
        // order; the type is passed as given.
        return new EfunShareEntity(
                EfunShareType.EFUN_SHARE_WECHAT,
                null,
                subject,
                text,
                type,
                null,
                null,
                false,
                null,
                null,
                null,
                callback
        );
    }
}
