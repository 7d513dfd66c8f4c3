/*
 * Holds a social-login user profile and lets it cross Android component boundaries as a
 * Parcelable. writeToParcel writes two ints and then five strings in a fixed order. CREATOR reads
 * them back in that same order into a fresh instance built through the setters. A Parcel has no
 * field names, so the two sequences must stay aligned.
 */
package com.talnora.sdk.entrance.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：社交过程中的用户信息
 */

public class EfunSocialUserInfo implements Parcelable {

    /**
     * 登录的方式
     */

    private String loginType;

    /**
     * 用户显示名称
     */
    private String displayUserName;

    /**
     * 第三方平台用户id，注意：非efun平台用户id
     */
    private String thirdId;


    /**
     * 性别
     */
    private String gender;

    /**
     * 用户头像地址
     */
    private String iconUrl;

    /**
     * 头像高度
     */
    private int iconHeight;

    /**
     * 头像宽度
     */
    private int iconWidth;


    public String getDisplayUserName() {
        return displayUserName;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Int fields read 0 until set or unparcelled.
     */
    public int getIconHeight() {
        return iconHeight;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setDisplayUserName(String displayUserName) {
        this.displayUserName = displayUserName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return "EfunSocialUserInfo{" +
                "loginType='" + loginType + '\'' +
                ", displayUserName='" + displayUserName + '\'' +
                ", thirdId='" + thirdId + '\'' +
                ", gender='" + gender + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", iconHeight=" + iconHeight +
                ", iconWidth=" + iconWidth +
                '}';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order is iconHeight, iconWidth, gender, iconUrl, displayUserName, thirdId,
        // loginType. Reordering here without the same change in createFromParcel puts values into
        // the wrong fields.
        out.writeInt(iconHeight);
        out.writeInt(iconWidth);
        out.writeString(gender);
        out.writeString(iconUrl);
        out.writeString(displayUserName);
        out.writeString(thirdId);
        out.writeString(loginType);
    }

    /**
     * Android locates this by its public static final field name CREATOR when unparcelling.
     */
    public static final Parcelable.Creator<EfunSocialUserInfo> CREATOR
            = new Parcelable.Creator<EfunSocialUserInfo>() {
        @Override
        public EfunSocialUserInfo createFromParcel(Parcel in) {
            // Uses the implicit no-argument constructor, then reads values in exactly the write
            // order.
            EfunSocialUserInfo user = new EfunSocialUserInfo();
            user.setIconHeight(in.readInt());
            user.setIconWidth(in.readInt());
            user.setGender(in.readString());
            user.setIconUrl(in.readString());
            user.setDisplayUserName(in.readString());
            user.setThirdId(in.readString());
            user.setLoginType(in.readString());
            return user;
        }

        @Override
        public EfunSocialUserInfo[] newArray(int size) {
            // Returns an array of nulls of the requested length for the framework to fill.
            return new EfunSocialUserInfo[size];
        }
    };
}
