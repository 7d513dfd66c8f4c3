package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.callback.EfunBindCallback;
import com.talnora.sdk.callback.EfunBindResultCallback;

/**
 * Request for the bind and check flows. The binding type selects the flow, and the phone and
 * verify code are only meaningful for the phone flows.
 */
public class EfunBindEntity extends EfunBaseEntity {

    public enum EfunBindingType {

        /**
         * Check Phone binding state.
         */
        CHECK_PHONE_BINDING_STATE,

        /**
         * Phone binding.
         */
        BIND_PHONE,

        /**
         * Check Account binding state.
         */
        CHECK_ACCOUNT_BINDING_STATE,

        /**
         * Account binding.
         */
        BIND_ACCOUNT,

        /**
         * Phone binding flow by CP UI.
         */
        BIND_PHONE_WITH_CP_UI,

        /**
         * Get verify code by phone
         */
        GET_VERIFY_CODE_BY_PHONE,

        /**
         * Check Efun binding state.
         */
        @Deprecated
        CHECK_EFUN_BINDING_STATE,

        /**
         * Efun binding.
         */
        @Deprecated
        BIND_EFUN,

        /**
         * Binding other platform.
         */
        @Deprecated
        BIND_THIRD_PLATFORM,

        /**
         * Check other platform binding state.
         */
        @Deprecated
        CHECK_THIRD_PLATFORM_BIND_STATE,

    }

    private String phone;
    private String verifyCode;
    private EfunBindingType bindingType ;
    private EfunBindCallback efunBindCallback;
    private EfunBindResultCallback efunBindResultCallback;

    /**
     * @param builder builder
     */
    public EfunBindEntity(Builder builder) {
        // Only the user id goes through the parent constructor. Role name, level and server name
        // therefore come from the stored user info.
        super(builder.userId);
        this.bindingType = builder.bindType;
        // The setters run after the parent constructor, so a null from the builder replaces any
        // stored role id or server code that the parent filled in.
        setRoleId(builder.roleId);
        setServerCode(builder.serverCode);
        this.efunBindCallback = builder.callback;
        this.efunBindResultCallback = builder.bindCallback;
        this.phone = builder.phone;
        this.verifyCode = builder.verifyCode;
    }

    public EfunBindingType getBindingType() {
        return bindingType;
    }

    public EfunBindCallback getEfunBindCallback() {
        return efunBindCallback;
    }

    public EfunBindResultCallback getEfunBindResultCallback() {
        return efunBindResultCallback;
    }

    public String getPhone() {
        return phone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setBindingType(EfunBindingType bindingType) {
        this.bindingType = bindingType;
    }

    public void setEfunBindCallback(EfunBindCallback efunBindCallback) {
        this.efunBindCallback = efunBindCallback;
    }

    public static class Builder {
        private String verifyCode;
        private String phone;
        private String roleId;
        private String serverCode;
        private String userId;
        /**
         * The default flow is phone binding when bindType is never called. Passing null here is
         * kept as null.
         */
        private EfunBindingType bindType = EfunBindingType.BIND_PHONE;
        private EfunBindCallback callback;
        private EfunBindResultCallback bindCallback;

        /**
         * set bind type.
         * @param bindType {@link EfunBindingType}
         * @return Builder
         */
        public Builder bindType(EfunBindingType bindType) {
            this.bindType = bindType;
            return this;
        }

        /**
         * set the EfunBindCallback.
         * @param callback {@link EfunBindCallback}
         * @return Builder
         */
        public Builder callback(EfunBindCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * set the phone.
         * @param phone phone number
         * @return Builder
         */
        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        /**
         * role info.
         * @param roleId role id
         * @param serverCode server code
         * @return Builder
         */
        public Builder roleInfo(String roleId, String serverCode) {
            // Role id and server code are set together. There is no separate setter for either one
            // on this builder.
            this.roleId = roleId;
            this.serverCode = serverCode;
            return this;
        }

        /**
         * set the user id.
         * @param userId user id
         * @return Builder
         */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * set the verify code.
         * @param code user enter the verify code.
         * @return Builder
         */
        public Builder verifyCode(String code) {
            this.verifyCode = code;
            return this;
        }

        /**
         * set the bind result callback.
         * @param bindResultCallback bind result callback.
         * @return Builder
         */
        public Builder bindCallback(EfunBindResultCallback bindResultCallback) {
            this.bindCallback = bindResultCallback;
            return this;
        }

        /**
         * component EfunBindEntity.
         * @return EfunBindEntity
         */
        public EfunBindEntity build() {
            // Performs no validation: the required fields for each flow are not checked here.
            return new EfunBindEntity(this);
        }
    }

}
