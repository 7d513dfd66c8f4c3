/*
 * Holds a URL and a urlInternalOpen value, both plain strings; urlInternalOpen is text, not a
 * boolean, so readers must compare its contents.
 */
package com.dalvevo.common.manage.bean;

/**
 * 社区
 */
public class Social {

    private String url;
    private String urlInternalOpen;

    public String getUrl() {
        return url;
    }

    public String getUrlInternalOpen() {
        return urlInternalOpen;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlInternalOpen(String urlInternalOpen) {
        this.urlInternalOpen = urlInternalOpen;
    }
}
