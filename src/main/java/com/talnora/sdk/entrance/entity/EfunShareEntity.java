/*
 * Immutable holder of one share request: the constructor copies twelve positional arguments into
 * final fields and each getter returns its field unchanged. Nothing is validated, so fields a
 * given share does not use may simply be null.
 */
package com.talnora.sdk.entrance.entity;

import android.graphics.Bitmap;

import com.talnora.interfaces.feature.share.util.EfunWechatShare;
import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.constant.EfunShareType;

/**
 * A share request, built by the share builders of com.talnora.interfaces.feature.share.util.
 */
public class EfunShareEntity {

    private final EfunShareType shareType;
    private final String shareCaption;
    private final String shareDescription;
    private final String shareContent;
    /**
     * Typed as EfunWechatShare.WxShareType, a different Java type from
     * EfunWxConstant.EfunWxShareType, so a value of one cannot be passed as the other.
     */
    private final EfunWechatShare.WxShareType wechatShareType;
    private final String templateId;
    private final String shareLinkUrl;
    /**
     * Stored independently of the two picture fields; nothing here makes the flag agree with which
     * of them is set.
     */
    private final boolean isLocalPicture;
    private final String shareLocalPictureUrl;
    private final String sharePictureUrl;
    /**
     * The array reference itself is kept, not copied, so changes the caller makes to its slots
     * after construction show through the getter.
     */
    private final Bitmap[] localPictureBitmaps;
    private final EfunShareCallback efunShareCallback;

    /**
     * @param shareLocalPictureUrl path of a picture file on the device
     * @param sharePictureUrl      web address of a picture
     */
    public EfunShareEntity(EfunShareType shareType, String shareCaption, String shareDescription, String shareContent,
                           EfunWechatShare.WxShareType wechatShareType, String templateId, String shareLinkUrl,
                           boolean isLocalPicture, String shareLocalPictureUrl, String sharePictureUrl,
                           Bitmap[] localPictureBitmaps, EfunShareCallback efunShareCallback) {
        // Caption, description and content are neighbouring String parameters, as are several
        // later ones, so arguments in the wrong order still compile.
        this.shareType = shareType;
        this.shareCaption = shareCaption;
        this.shareDescription = shareDescription;
        this.shareContent = shareContent;
        this.wechatShareType = wechatShareType;
        this.templateId = templateId;
        this.shareLinkUrl = shareLinkUrl;
        this.isLocalPicture = isLocalPicture;
        this.shareLocalPictureUrl = shareLocalPictureUrl;
        this.sharePictureUrl = sharePictureUrl;
        this.localPictureBitmaps = localPictureBitmaps;
        this.efunShareCallback = efunShareCallback;
    }

    public EfunShareType getShareType() {
        return shareType;
    }

    public String getShareCaption() {
        return shareCaption;
    }

    public String getShareDescription() {
        return shareDescription;
    }

    public String getShareContent() {
        return shareContent;
    }

    public EfunWechatShare.WxShareType getWechatShareType() {
        return wechatShareType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public boolean isLocalPicture() {
        return isLocalPicture;
    }

    public String getShareLocalPictureUrl() {
        return shareLocalPictureUrl;
    }

    public String getSharePictureUrl() {
        return sharePictureUrl;
    }

    /**
     * Returns the stored array, so a receiver that replaces an element changes it for every other
     * holder of this entity.
     */
    public Bitmap[] getLocalPictureBitmaps() {
        return localPictureBitmaps;
    }

    public EfunShareCallback getEfunShareCallback() {
        return efunShareCallback;
    }
}
