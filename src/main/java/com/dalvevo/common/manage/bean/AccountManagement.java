/*
 * Plain mutable holder for two strings, a delete-account URL and its version, read and written
 * through unchecked accessors; either stays null until its setter is called.
 */
package com.dalvevo.common.manage.bean;

/**
 * 账号管理
 */
public class AccountManagement {

    private String deleteAccountUrl;
    private String deleteAccountVersion;

    public String getDeleteAccountUrl() {
        return deleteAccountUrl;
    }

    public String getDeleteAccountVersion() {
        return deleteAccountVersion;
    }

    public void setDeleteAccountUrl(String deleteAccountUrl) {
        this.deleteAccountUrl = deleteAccountUrl;
    }

    public void setDeleteAccountVersion(String deleteAccountVersion) {
        this.deleteAccountVersion = deleteAccountVersion;
    }
}
