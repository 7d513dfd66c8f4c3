/*
 * Carries role and server details plus a KrUiCallback for a social feature, built through the
 * nested Builder. The builder's builder() method hands itself to the public constructor, which
 * copies the values through inherited setters and its own fields. The superclass always receives
 * an empty string as the user id on the builder path.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.krui.callback.KrUiCallback;

public class EfunSocialEntity extends EfunBaseEntity {

    private KrUiCallback callback;

    private String vipLevel;

    /**
     * This path leaves callback and vipLevel null.
     */
    public EfunSocialEntity(String userId) {
        super(userId);

    }

    /**
     * Copies only role id, role name, VIP level, server code and callback. The roleLevel and
     * serverName held by the builder are not passed on.
     */
    public EfunSocialEntity(Builder builder) {
        super("");
        setRoleId(builder.roleId);
        setRoleName(builder.roleName);
        this.vipLevel = builder.vipLevel;
        setServerCode(builder.serverCode);

        this.callback = builder.callback;
    }

    public KrUiCallback getSocialCallback() {
        return callback;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public static final class Builder {
        private String roleId;
        private String roleLevel;
        private String roleName;
        private String serverCode;
        private String serverName;
        private String vipLevel;
        private KrUiCallback callback;

        public EfunSocialEntity builder() {
            return new EfunSocialEntity(this);
        }

        public Builder setCallback(KrUiCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * The arguments come in the order id, name, level, VIP level, which differs from the order
         * they are assigned in.
         */
        public Builder setRoleInfo(String roleId, String roleName, String roleLevel, String vipLevel) {
            this.roleId = roleId;
            this.roleName = roleName;
            this.vipLevel = vipLevel;
            this.roleLevel = roleLevel;
            return this;
        }

        public Builder setServerInfo(String serverCode, String serverName) {
            this.serverCode = serverCode;
            this.serverName = serverName;
            return this;
        }
    }
}
