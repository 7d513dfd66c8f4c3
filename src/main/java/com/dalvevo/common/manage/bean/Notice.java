/*
 * Holds notice display settings: several URL strings, an icon name, the notice text, and four
 * doubles for size and ratios. All accessors are plain gets and sets with no checks.
 */
package com.dalvevo.common.manage.bean;

public class Notice {

    private String consultUrl;
    private String gameUrl;
    /**
     * height and width are doubles that read 0.0 when unset, so an unset size and an explicit 0
     * look the same; no unit is fixed here.
     */
    private double height;
    private String iconName;
    /**
     * This field shares its name with the class; getNotice returns this text, not a Notice object.
     */
    private String notice;
    /**
     * The same pair of ratio fields appears in AppComment.PageConBean, but the two classes are
     * separate, so a change in one does not reach the other.
     */
    private double pageWidthHeightRatio;
    private String payUrl;
    private double screenWidthRatio;
    private String serviceUrl;
    private String snsUrl;
    private double width;

    public String getConsultUrl()
    {
        return consultUrl;
    }

    public String getGameUrl()
    {
        return gameUrl;
    }

    public double getHeight()
    {
        return height;
    }

    public String getIconName()
    {
        return iconName;
    }

    public String getNotice()
    {
        return notice;
    }

    public double getPageWidthHeightRatio() {
        return pageWidthHeightRatio;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public double getScreenWidthRatio() {
        return screenWidthRatio;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getSnsUrl() {
        return snsUrl;
    }

    public double getWidth() {
        return width;
    }

    public void setConsultUrl(String consultUrl) {
        this.consultUrl = consultUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPageWidthHeightRatio(double pageWidthHeightRatio) {
        this.pageWidthHeightRatio = pageWidthHeightRatio;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setScreenWidthRatio(double screenWidthRatio) {
        this.screenWidthRatio = screenWidthRatio;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public void setSnsUrl(String snsUrl) {
        this.snsUrl = snsUrl;
    }

    public void setWidth(double width) {
        this.width = width;
    }
}
