/*
 * Holds one share request: the target type, an optional link, title, content, image URL, bitmaps,
 * and the callback for the result. Entities can only be built through the static factories. Each
 * factory fixes the share type and fills only the fields that platform uses, leaving the rest
 * null. Factories that take a single bitmap wrap it in a one-element array, so getShareImages
 * returns an array even when that bitmap is null. ShareTemplate matches getShareType against its
 * handlers and calls getCallback to report the outcome. Fields are set once in the constructor and
 * only read after that.
 */
package com.dalvevo.template.share.contract;

import android.graphics.Bitmap;

import com.dalvevo.util.GsonUtil;

public class EsdkShareEntity {
    private EsdkShareType mShareType;
    private String mShareLinkUrl;
    private String mShareTitle;
    private String mShareContent;
    private String mShareImageUrl;
    private Bitmap[] mShareImages;
    private EsdkShareCallback mCallback;

    /**
     * Private, so the factories below are the only way to create an entity. The array is stored by
     * reference, so later changes to the caller's array show through getShareImages.
     */
    private EsdkShareEntity(EsdkShareType shareType,
                            String shareLinkUrl, String shareTitle, String shareContent,
                            String shareImageUrl, Bitmap[] shareImages,
                            EsdkShareCallback callback) {
        mShareType = shareType;
        mShareLinkUrl = shareLinkUrl;
        mShareTitle = shareTitle;
        mShareContent = shareContent;
        mShareImageUrl = shareImageUrl;
        mShareImages = shareImages;
        mCallback = callback;
    }

    public EsdkShareType getShareType() {
        return mShareType;
    }

    public String getShareLinkUrl() {
        return mShareLinkUrl;
    }

    public String getShareTitle() {
        return mShareTitle;
    }

    public String getShareContent() {
        return mShareContent;
    }

    public String getShareImageUrl() {
        return mShareImageUrl;
    }

    public Bitmap[] getShareImages() {
        return mShareImages;
    }

    public EsdkShareCallback getCallback() {
        return mCallback;
    }

    /**
     * Gives the same empty string for every entity; no field affects it.
     */
    public String getTemplateId() {
        return "";
    }

    /**
     * The QR bitmap goes at index 0 and the logo at index 1, so readers of getShareImages rely on
     * that order. The image URL stays null.
     */
    public static EsdkShareEntity getChannelShare(Bitmap bitmapQR, Bitmap bitmapLogo, String shareTitle, String shareContent, String shareLinkUrl, EsdkShareCallback callback) {
        return new EsdkShareEntity(EsdkShareType.CHANNEL, shareLinkUrl, shareTitle, shareContent, null, new Bitmap[]{bitmapQR, bitmapLogo}, callback);
    }

    /**
     * Delegates to the array overload with a one-element array, so both Facebook image paths
     * produce the same shape of entity.
     */
    public static EsdkShareEntity getFacebookShareImage(Bitmap bitmap, EsdkShareCallback callback) {
        return getFacebookShareImage(new Bitmap[]{bitmap}, callback);
    }

    public static EsdkShareEntity getFacebookShareImage(Bitmap[] bitmaps, EsdkShareCallback callback) {
        return new EsdkShareEntity(EsdkShareType.FACEBOOK_IMAGE, null, null, null, null, bitmaps, callback);
    }

    /**
     * Only the link is set. getShareImages returns null here, not an empty array.
     */
    public static EsdkShareEntity getFacebookShareLink(String linkUrl, EsdkShareCallback callback) {
        return new EsdkShareEntity(EsdkShareType.FACEBOOK_LINK, linkUrl, null, null, null, null, callback);
    }

    public static EsdkShareEntity getInstagramImageShare(Bitmap bitmap, EsdkShareCallback callback) {
        Bitmap[] bitmaps = new Bitmap[]{bitmap};
        return new EsdkShareEntity(EsdkShareType.INSTAGRAM, null, null, null, null, bitmaps, callback);
    }

    /**
     * value is stored as the link URL, content in the title slot and imgUrl in the content slot.
     * The image URL and bitmaps stay null.
     */
    public static EsdkShareEntity getKakaoShare(String value, String content, String imgUrl, EsdkShareCallback callback) {
        return new EsdkShareEntity(EsdkShareType.KAKAO, value, content, imgUrl, null, null, callback);
    }

    public static EsdkShareEntity getLineImageShare(Bitmap bitmap, EsdkShareCallback callback) {
        Bitmap[] bitmaps = new Bitmap[]{bitmap};
        return new EsdkShareEntity(EsdkShareType.LINE, null, null, null, null, bitmaps, callback);
    }

    /**
     * imgUrl is stored in the link URL slot and message in the content slot. No bitmaps are set,
     * so getShareImages is null. The Messenger and WhatsApp message factories follow the same
     * layout.
     */
    public static EsdkShareEntity getLineMessageShare(String message, String imgUrl, EsdkShareCallback callback) {
        return new EsdkShareEntity(EsdkShareType.LINE, imgUrl, null, message, null, null, callback);
    }

    public static EsdkShareEntity getMessengerImageShare(Bitmap bitmap, EsdkShareCallback callback) {
        Bitmap[] bitmaps = new Bitmap[]{bitmap};
        return new EsdkShareEntity(EsdkShareType.MESSENGER, null, null, null, null, bitmaps, callback);
    }

    public static EsdkShareEntity getMessengerMessageShare(String message, String imgUrl, EsdkShareCallback callback) {
        return new EsdkShareEntity(EsdkShareType.MESSENGER, imgUrl, null, message, null, null, callback);
    }

    public static EsdkShareEntity getQQImageShare(Bitmap bitmap, EsdkShareCallback callback) {
        Bitmap[] bitmaps = new Bitmap[]{bitmap};
        return new EsdkShareEntity(EsdkShareType.QQ, null, null, null, null, bitmaps, callback);
    }

    /**
     * The bitmap is the only image, with link, title and content also filled. The WeChat friend,
     * WeChat timeline and Weibo link factories build the same layout under their own types.
     */
    public static EsdkShareEntity getQQLinkShare(Bitmap bitmap, String shareTitle, String shareLinkUrl, String shareContent, EsdkShareCallback callback) {
        Bitmap[] bitmaps = new Bitmap[]{bitmap};
        return new EsdkShareEntity(EsdkShareType.QQ, shareLinkUrl, shareTitle, shareContent, null, bitmaps, callback);
    }

    /**
     * url goes into the link slot and shareText into content. The image is wrapped even if null,
     * so getShareImages always has length 1.
     */
    public static EsdkShareEntity getTwitterShare(Bitmap shareImage, String shareText, String url, EsdkShareCallback callback) {
        return new EsdkShareEntity(EsdkShareType.TWITTER, url, null, shareText, null, new Bitmap[]{shareImage}, callback);
    }

    /**
     * The two VK overloads differ only in their fourth parameter. A Bitmap fills the images, while
     * a String fills the image URL and leaves images null. Passing a literal null there fails to
     * compile, because neither overload is more specific.
     */
    public static EsdkShareEntity getVkImageShare(String uri, String vkTitle, String vkText, Bitmap bitmap, EsdkShareCallback callback) {
        Bitmap[] bitmaps = new Bitmap[]{bitmap};
        return new EsdkShareEntity(EsdkShareType.VK, uri, vkTitle, vkText, null, bitmaps, callback);
    }

    public static EsdkShareEntity getVkImageShare(String uri, String vkTitle, String vkText, String vkImageUrl, EsdkShareCallback callback) {
        return new EsdkShareEntity(EsdkShareType.VK, uri, vkTitle, vkText, vkImageUrl, null, callback);
    }

    /**
     * Image-only factory: only a one-element bitmap array is set, and all text fields stay null.
     * The WeChat timeline, Weibo and WhatsApp image factories below do the same under their own
     * types.
     */
    public static EsdkShareEntity getWeChatFriendImageShare(Bitmap bitmap, EsdkShareCallback callback) {
        Bitmap[] bitmaps = new Bitmap[]{bitmap};
        return new EsdkShareEntity(EsdkShareType.WECHAT_FRIEND, null, null, null, null, bitmaps, callback);
    }

    public static EsdkShareEntity getWeChatFriendLinkShare(Bitmap bitmap, String shareTitle, String shareLinkUrl, String shareContent, EsdkShareCallback callback) {
        Bitmap[] bitmaps = new Bitmap[]{bitmap};
        return new EsdkShareEntity(EsdkShareType.WECHAT_FRIEND, shareLinkUrl, shareTitle, shareContent, null, bitmaps, callback);
    }

    public static EsdkShareEntity getWeChatTimeLineImageShare(Bitmap bitmap, EsdkShareCallback callback) {
        Bitmap[] bitmaps = new Bitmap[]{bitmap};
        return new EsdkShareEntity(EsdkShareType.WECHAT_TIME_LINE, null, null, null, null, bitmaps, callback);
    }

    public static EsdkShareEntity getWeChatTimeLineLinkShare(Bitmap bitmap, String shareTitle, String shareLinkUrl, String shareContent, EsdkShareCallback callback) {
        Bitmap[] bitmaps = new Bitmap[]{bitmap};
        return new EsdkShareEntity(EsdkShareType.WECHAT_TIME_LINE, shareLinkUrl, shareTitle, shareContent, null, bitmaps, callback);
    }

    public static EsdkShareEntity getWeiboImageShare(Bitmap bitmap, EsdkShareCallback callback) {
        Bitmap[] bitmaps = new Bitmap[]{bitmap};
        return new EsdkShareEntity(EsdkShareType.WEIBO, null, null, null, null, bitmaps, callback);
    }

    public static EsdkShareEntity getWeiboLinkShare(Bitmap bitmap, String shareTitle, String shareLinkUrl, String shareContent, EsdkShareCallback callback) {
        Bitmap[] bitmaps = new Bitmap[]{bitmap};
        return new EsdkShareEntity(EsdkShareType.WEIBO, shareLinkUrl, shareTitle, shareContent, null, bitmaps, callback);
    }

    public static EsdkShareEntity getWhatsAppImageShare(Bitmap bitmap, EsdkShareCallback callback) {
        Bitmap[] bitmaps = new Bitmap[]{bitmap};
        return new EsdkShareEntity(EsdkShareType.WHATSAPP, null, null, null, null, bitmaps, callback);
    }

    public static EsdkShareEntity getWhatsAppMessageShare(String message, String imgUrl, EsdkShareCallback callback) {
        return new EsdkShareEntity(EsdkShareType.WHATSAPP, imgUrl, null, message, null, null, callback);
    }

    /**
     * Returns the JSON that GsonUtil's shared Gson produces, which is the same form
     * ShareTemplate.share writes to its log.
     */
    @Override
    public String toString() {
        return GsonUtil.getGson().toJson(this);
    }
}
