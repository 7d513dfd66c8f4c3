/*
 * Holds one tb's reporting settings, as stored in the settings map that ApmHelper.reportApmData
 * looks up by tb.
 */
package com.dalvevo.core.apm.bean;

public class ApmSettingBean {
    private boolean isupload;//是否上报某种tb数据
    private long delaytime;//上报频率
    private String type;//业务类型，trace,event,heartbeat
    private boolean onlywifi;//只能在wifi下上报
    private String whitelist;//event类型的白名单上报eventName

    /**
     * The constructor stores every argument as given, with no range check on delaytime.
     */
    public ApmSettingBean(boolean isupload, long delaytime, String type, boolean onlywifi, String whitelist) {
        this.isupload = isupload;
        this.delaytime = delaytime;
        this.type = type;
        this.onlywifi = onlywifi;
        this.whitelist = whitelist;
    }

    public long getDelaytime() {
        return delaytime;
    }

    public String getType() {
        return type;
    }


    /**
     * ApmHelper.reportApmData tests this with String.contains against the event tag. Null or empty
     * turns the filter off, and any substring of the string passes.
     */
    public String getWhitelist() {
        return whitelist;
    }

    public boolean isIsupload() {
        return isupload;
    }

    public boolean isOnlywifi() {
        return onlywifi;
    }

    public void setDelaytime(long delaytime) {
        this.delaytime = delaytime;
    }

    public void setIsupload(boolean isupload) {
        this.isupload = isupload;
    }

    public void setOnlywifi(boolean onlywifi) {
        this.onlywifi = onlywifi;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWhitelist(String whitelist) {
        this.whitelist = whitelist;
    }
}
