/*
 * Mutable result of a bind-state query: three bind flags plus the list of bound third-party
 * platforms, all settable after construction.
 */
package com.dalvevo.template.customize.contract;

import java.util.List;

/**
 * 渠道账号绑定结果实体
 */
public class EsdkBindResultEntity {

    /**
     * 是否绑定官方账号
     */
    private boolean isBindAccount;
    /**
     * 是否绑定手机号
     */
    private boolean isBindPhone;
    /**
     * 是否绑定第三方平台账号
     */
    private boolean isBindThirdPlatform;

    /**
     * 绑定的第三方平台渠道
     */
    private List<String> thirdPlatform;

    /**
     * Stores the given list reference as is, so changes the caller makes to that list later show
     * through getThirdPlatform.
     */
    public EsdkBindResultEntity(boolean isBindAccount, boolean isBindPhone,
                                boolean isBindThirdPlatform, List<String> thirdPlatform) {
        this.isBindAccount = isBindAccount;
        this.isBindPhone = isBindPhone;
        this.isBindThirdPlatform = isBindThirdPlatform;
        this.thirdPlatform = thirdPlatform;
    }

    public List<String> getThirdPlatform() {
        return thirdPlatform;
    }

    public boolean isBindAccount() {
        return isBindAccount;
    }

    public boolean isBindPhone() {
        return isBindPhone;
    }

    public boolean isBindThirdPlatform() {
        return isBindThirdPlatform;
    }

    public void setBindAccount(boolean bindAccount) {
        isBindAccount = bindAccount;
    }

    public void setBindPhone(boolean bindPhone) {
        isBindPhone = bindPhone;
    }

    public void setBindThirdPlatform(boolean bindThirdPlatform) {
        isBindThirdPlatform = bindThirdPlatform;
    }

    /**
     * Replaces the reference outright; passing null here makes getThirdPlatform return null.
     */
    public void setThirdPlatform(List<String> thirdPlatform) {
        this.thirdPlatform = thirdPlatform;
    }
}
