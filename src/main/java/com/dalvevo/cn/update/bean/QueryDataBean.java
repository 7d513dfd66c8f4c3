/*
 * Immutable record built by CnEntrance.queryGameData. For a finished file, hasDownloadSize equals
 * size; otherwise it is the current length of the file at path, or 0 when no file exists, so size
 * minus hasDownloadSize is the amount still missing.
 */
package com.dalvevo.cn.update.bean;

/**
 * One game data file: where it is downloaded from and to, its MD5, its size and how much of it is
 * on the device.
 */
public class QueryDataBean {

    private final String url;
    private final String path;
    private final String md5Key;
    private final long size;
    private final long hasDownloadSize;

    public QueryDataBean(String url, String path, String md5Key, long size, long hasDownloadSize) {
        this.url = url;
        this.path = path;
        this.md5Key = md5Key;
        this.size = size;
        this.hasDownloadSize = hasDownloadSize;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getMd5Key() {
        return md5Key;
    }

    public long getSize() {
        return size;
    }

    public long getHasDownloadSize() {
        return hasDownloadSize;
    }
}
