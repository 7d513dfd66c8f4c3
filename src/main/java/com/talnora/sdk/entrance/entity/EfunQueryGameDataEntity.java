/*
 * Holds one downloadable item's URL, local path, MD5 key, total size and downloaded size, and
 * converts a list of the template layer's EsdkQueryGameDataEntity into these objects. The
 * conversion copies the five values one by one into a new object per element, keeping the input
 * order.
 */
package com.talnora.sdk.entrance.entity;

import com.dalvevo.template.feature.contract.EsdkQueryGameDataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：下载实体类
 */


public class EfunQueryGameDataEntity {
    private String url;
    private String path;
    private String md5Key;
    private long size;
    private long hasDownloadSize;

    public EfunQueryGameDataEntity() {
    }

    /**
     * Always returns a new, non-null list. A null input gives an empty list. A null element inside
     * the input throws NullPointerException at queryData.getUrl(). For example, an input of three
     * items yields three new objects in the same order.
     */
    public static List<EfunQueryGameDataEntity> toEfunDownloadEntity(List<EsdkQueryGameDataEntity> esdkQueryGameDataEntity) {
        List<EfunQueryGameDataEntity> queryGameDataEntity = new ArrayList<>();
        queryGameDataEntity.clear();
        if (esdkQueryGameDataEntity != null) {
            for (EsdkQueryGameDataEntity queryData : esdkQueryGameDataEntity) {
                EfunQueryGameDataEntity efunGameDataEntity = new EfunQueryGameDataEntity();
                efunGameDataEntity.setUrl(queryData.getUrl());
                efunGameDataEntity.setPath(queryData.getPath());
                efunGameDataEntity.setMd5Key(queryData.getMd5Key());
                efunGameDataEntity.setSize(queryData.getSize());
                efunGameDataEntity.setHasDownloadSize(queryData.getHasDownloadSize());
                queryGameDataEntity.add(efunGameDataEntity);
            }
        }
        return queryGameDataEntity;
    }

    /**
     * Reports whatever was copied or set, with no check that it is at most getSize().
     */
    public long getHasDownloadSize() {
        return hasDownloadSize;
    }

    public String getMd5Key() {
        return md5Key;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public void setHasDownloadSize(long hasDownloadSize) {
        this.hasDownloadSize = hasDownloadSize;
    }

    public void setMd5Key(String md5Key) {
        this.md5Key = md5Key;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // The label printed is QueryDataBean, not the class name, so log searches must use that
        // text.
        return "QueryDataBean{" +
                "url='" + url + '\'' +
                ", path='" + path + '\'' +
                ", md5Key='" + md5Key + '\'' +
                ", size=" + size +
                ", hasDownloadSize=" + hasDownloadSize +
                '}';
    }
}
