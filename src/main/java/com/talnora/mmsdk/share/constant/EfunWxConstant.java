/*
 * Holds only a three-value enum, a different Java type from EfunWechatShare.WxShareType.
 */
package com.talnora.mmsdk.share.constant;

/**
 * WeChat share constants.
 */
public class EfunWxConstant {

    /**
     * WeChat share targets, the same as EfunWechatShare.WxShareType.
     */
    public enum EfunWxShareType {
        WxFriend,
        WxFriendCircle,
        WxFavorite
    }
}
