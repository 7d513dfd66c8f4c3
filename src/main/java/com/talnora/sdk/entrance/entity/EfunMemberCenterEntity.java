/*
 * Describes a member-center request: player and server identity from EfunBaseEntity, plus
 * language, VIP level, role photo and a result callback. An entity can be made in two ways. The
 * public constructor takes every field positionally. MemberCenterBuilder instead collects values
 * through grouped setters, and build() passes the builder to the private constructor, which copies
 * each value through setters. Only the builder path sets the role level, since the positional
 * constructor has no parameter for it.
 */
package com.talnora.sdk.entrance.entity;

import android.graphics.Bitmap;

import com.talnora.sdk.callback.EfunMemberCenterCallback;

public class EfunMemberCenterEntity extends EfunBaseEntity {

    private EfunMemberCenterCallback centerCallback;
    private Bitmap rolePhoto;
    private String vipLevel;
    private String language;

    public EfunMemberCenterEntity(String userId, String serverCode, String language, String serverName, String roleId, String roleName, String vipLevel, Bitmap rolePhoto, EfunMemberCenterCallback centerCallback) {
        // Language is the second parameter but is not passed to the parent. The parent receives
        // userId, serverCode, serverName, roleId and roleName, plus null as the sixth argument,
        // and language is kept in this class's own field.
        super(userId, serverCode, serverName, roleId, roleName, null);
        this.language = language;
        this.vipLevel = vipLevel;
        this.rolePhoto = rolePhoto;
        this.centerCallback = centerCallback;
    }

    private EfunMemberCenterEntity(MemberCenterBuilder builder){
        // Uses the one-argument parent constructor, then fills every field through setters,
        // including userId again. Any builder value left unset arrives here as null.
        super(builder.userId);
        this.setUserId(builder.userId);
        this.setServerCode(builder.serverCode) ;
        this.setLanguage(builder.language);
        this.setVipLevel(builder.vipLevel);
        this.setServerName(builder.serverName);
        this.setRolePhoto(builder.rolePhoto);
        this.setRoleId(builder.roleId);
        this.centerCallback=builder.centerCallback;
        this.setRoleName(builder.roleName);
        this.setRoleLevel(builder.roleLevel);
    }

    public EfunMemberCenterCallback getMemberCenterCallback() {
        return centerCallback;
    }

    public Bitmap getRolePhoto() {
        return rolePhoto;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setMemberCenterCallback(EfunMemberCenterCallback centerCallback) {
        this.centerCallback = centerCallback;
    }

    public void setRolePhoto(Bitmap rolePhoto) {
        this.rolePhoto = rolePhoto;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * All builder fields start as null. build() can be called repeatedly, and each call returns a
     * new entity made from the builder's current values.
     */
    public static final class MemberCenterBuilder{
        private String userId;
        private String serverCode;
        private String language;
        private String serverName;
        private  String roleId;
        private String roleName;
        private String roleLevel;
        private String vipLevel;
        private Bitmap rolePhoto;
        private EfunMemberCenterCallback centerCallback;

        public MemberCenterBuilder(){}

        public EfunMemberCenterEntity build(){
            return new EfunMemberCenterEntity(this);
        }
        public MemberCenterBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
        /**
         * Server code and name are always set together, so a second call overwrites both.
         */
        public MemberCenterBuilder setServerInfo(String serverCode, String serverName) {
            this.serverCode = serverCode;
            this.serverName = serverName;
            return this;
        }
        public MemberCenterBuilder setLanguage(String language) {
            this.language = language;
            return this;
        }
        /**
         * Role id, name, level and VIP level are set as a group, and calling this again replaces
         * all four, including with nulls.
         */
        public MemberCenterBuilder setRoleInfo(String roleId,String roleName,String roleLevel,String vipLevel){
            this.roleId = roleId;
            this.roleName = roleName;
            this.roleLevel = roleLevel;
            this.vipLevel = vipLevel;
            return this;
        }
        public MemberCenterBuilder setRolePhoto(Bitmap rolePhoto) {
            this.rolePhoto = rolePhoto;
            return this;
        }
        public MemberCenterBuilder setCenterCallback(EfunMemberCenterCallback centerCallback) {
            this.centerCallback = centerCallback;
            return this;
        }
    }
}
