package com.talnora.sdk.entrance.entity;

import java.util.List;

/**
 * Bind result entity.
 */

public class EfunBindResultEntity {
    /**
     * A plain result holder, filled by its constructor and setters. The code and lists are stored
     * exactly as given, with no copy and no null check.
     */
    private int code;
    private boolean isBindAccount;
    private boolean isBindPhone;
    private boolean isBindThirdPlatform;
    private List<String> thirdPlatform;
    private List<String> bindInfo;
    /**
     * Its documentation says the combined account list, covering both account and phone bindings.
     */
    private List<EfunAccountExpandsEntity> accountExpands;

    /**
     * @param code                 Status code
     * @param isBindAccount        true: Account binding, false: not binding
     * @param isBindPhone          true: Phone number binding, false: not binding
     * @param isBindThirdPlatform  Whether to bind a third party
     * @param thirdPlatform        Bound platform information
     * @param bindInfo             Bind Info by account or phone
     * @param accountExpands       Total account list includes account & phone
     */
    public EfunBindResultEntity(int code, boolean isBindAccount, boolean isBindPhone, boolean isBindThirdPlatform, List<String> thirdPlatform, List<String> bindInfo, List<EfunAccountExpandsEntity> accountExpands) {
        this.code = code;
        this.isBindAccount = isBindAccount;
        this.isBindPhone = isBindPhone;
        this.isBindThirdPlatform = isBindThirdPlatform;
        this.thirdPlatform = thirdPlatform;
        this.bindInfo = bindInfo;
        this.accountExpands = accountExpands;
    }

    public List<EfunAccountExpandsEntity> getAccountExpands() {
        return accountExpands;
    }

    public List<String> getBindInfo() {
        return bindInfo;
    }

    public int getCode() {
        return code;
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

    /**
     * Each setter replaces its field with the given value; nothing is merged with what was there
     * before.
     */
    public void setAccountExpands(List<EfunAccountExpandsEntity> accountExpands) {
        this.accountExpands = accountExpands;
    }

    public void setBindAccount(boolean bindAccount) {
        isBindAccount = bindAccount;
    }

    public void setBindInfo(List<String> bindInfo) {
        this.bindInfo = bindInfo;
    }

    public void setBindPhone(boolean bindPhone) {
        isBindPhone = bindPhone;
    }

    public void setBindThirdPlatform(boolean bindThirdPlatform) {
        isBindThirdPlatform = bindThirdPlatform;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setThirdPlatform(List<String> thirdPlatform) {
        this.thirdPlatform = thirdPlatform;
    }
}
