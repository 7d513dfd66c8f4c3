/*
 * Names the share targets a game can pass to EfunSDK.efunSupportShareList and
 * EfunSDK.shouldShareWithType; the base EfunSDK versions ignore the value and return an empty
 * array and false.
 */
package com.talnora.sdk.entrance.constant;

public enum EfunShareType {
    /**
     * Facebook
     */
    EFUN_SHARE_FACEBOOK,
    /**
     * Twitter
     */
    EFUN_SHARE_TWITTER,
    /**
     * Kakao
     */
    EFUN_SHARE_KAKAO,
    /**
     * Vk
     */
    EFUN_SHARE_VK,
    /**
     * Google
     */
    EFUN_SHARE_GOOGLE,
    /**
     * WhatsApp
     */
    EFUN_SHARE_WHATSAPP,
    /**
     * WeChat
     */
    EFUN_SHARE_WECHAT,
    /**
     * Instagram
     */
    EFUN_SHARE_INSTAGRAM,
    /**
     * Line
     */
    EFUN_SHARE_LINE,
    /**
     * Messenger
     */
    EFUN_SHARE_MESSENGER,
    /**
     * QQ
     */
    EFUN_SHARE_QQ,
    /**
     * WEIBO
     */
    EFUN_SHARE_WEIBO
}
