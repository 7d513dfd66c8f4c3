/*
 * Carries the APM base url and the per-tb settings list that ApmHelper.fetchApmConfigs hands to
 * ApmConfigModel.requestApmInfo. It makes no checks, so either field may be null.
 */
package com.dalvevo.core.apm.bean;

import java.util.ArrayList;

public class ApmConfigBean {
    private String baseurl;
    private ArrayList<ApmSettingBean> configs;

    public ApmConfigBean(String baseurl, ArrayList<ApmSettingBean> configs){
        this.baseurl = baseurl;
        this.configs = configs;
    }


    public String getBaseurl() {
        return baseurl;
    }

    public ArrayList<ApmSettingBean> getConfigs() {
        return configs;
    }

    public void setBaseurl(String baseurl) {
        this.baseurl = baseurl;
    }

    public void setConfigs(ArrayList<ApmSettingBean> configs) {
        this.configs = configs;
    }
}
