/*
 * Adds six string fields with setters to PlatformEntity, plus setIconRight, which only forwards to
 * the inherited setShowOnRight so that AE callers set the icon side through their own method name.
 */
package com.dalvevo.ae.pf.entrance;

import com.dalvevo.tw.pf.PlatformEntity;

/**
 * What the AE platform needs of the logged-in role: the TW platform's entity, with the icon side
 * under AE's name and the fields AE's platform also sets.
 */
public class AePlatformEntity extends PlatformEntity {

    private String creditId;
    private String appKey;
    private String area;
    private String payFrom;
    private String platformType;
    private String language;

    public void setCreditId(String creditId) {
        this.creditId = creditId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setPayFrom(String payFrom) {
        this.payFrom = payFrom;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * True puts the icon on the right; the value is stored only by the parent class, not here.
     */
    public void setIconRight(boolean iconRight) {
        setShowOnRight(iconRight);
    }
}
