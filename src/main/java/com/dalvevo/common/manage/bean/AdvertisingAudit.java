/*
 * Mutable holder for advertising-audit settings: five text values such as term texts, links and
 * game versions, plus one boolean dialog flag, all set and read through accessors with no checks.
 */
package com.dalvevo.common.manage.bean;

/**
 * 广告审核
 */
public class AdvertisingAudit {

    private String adTerms;
    private String ageTipsLink;
    private String gameVersions;
    /**
     * Defaults to false; its accessors are named getIsShowDialog and setIsShowDialog, so under
     * JavaBeans naming the property is isShowDialog rather than showDialog, and renaming them
     * changes that name.
     */
    private boolean isShowDialog;
    private String messageTerms;
    private String termsLink;

    public String getAdTerms() {
        return adTerms;
    }

    public String getAgeTipsLink() {
        return ageTipsLink;
    }

    public String getGameVersions() {
        return gameVersions;
    }

    public boolean getIsShowDialog() {
        return isShowDialog;
    }

    public String getMessageTerms() {
        return messageTerms;
    }

    public String getTermsLink() {
        return termsLink;
    }

    public void setAdTerms(String adTerms) {
        this.adTerms = adTerms;
    }

    public void setAgeTipsLink(String ageTipsLink) {
        this.ageTipsLink = ageTipsLink;
    }

    public void setGameVersions(String gameVersions) {
        this.gameVersions = gameVersions;
    }

    public void setIsShowDialog(boolean isShowDialog) {
        this.isShowDialog = isShowDialog;
    }

    public void setMessageTerms(String messageTerms) {
        this.messageTerms = messageTerms;
    }

    public void setTermsLink(String termsLink) {
        this.termsLink = termsLink;
    }
}
