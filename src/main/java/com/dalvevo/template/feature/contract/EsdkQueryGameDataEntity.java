/*
 * Mirrors QueryDataBean from the update module as a local entity with a url, path, md5 key, total
 * size and downloaded size. The static converter copies a list of those beans field by field into
 * new entities. Callers therefore get new objects, and changing them does not touch the source
 * beans.
 */
package com.dalvevo.template.feature.contract;

import com.dalvevo.cn.update.bean.QueryDataBean;

import java.util.ArrayList;
import java.util.List;

public class EsdkQueryGameDataEntity {

    private String url;

    private String path;

    private String md5Key;

    private long size;

    private long hasDownloadSize;

    /**
     * Returns a new ArrayList with one entity per bean, in source order. A null input gives an
     * empty list, not null. A null element inside the list throws NullPointerException at
     * k.getUrl(). For example, three beans in gives three entities out, each with its five fields
     * copied.
     */
    public static List<EsdkQueryGameDataEntity> toEsdkDownloadEntity(List<QueryDataBean> updateDownloadList) {
        List<EsdkQueryGameDataEntity> downLoadList = new ArrayList<>();
        downLoadList.clear();
        if (updateDownloadList != null) {
            for (QueryDataBean k : updateDownloadList) {
                final EsdkQueryGameDataEntity entity = new EsdkQueryGameDataEntity();
                entity.setUrl(k.getUrl());
                entity.setPath(k.getPath());
                entity.setMd5Key(k.getMd5Key());
                // Both sizes are copied as long without narrowing, so values above the int range
                // are kept.
                entity.setSize(k.getSize());
                entity.setHasDownloadSize(k.getHasDownloadSize());
                downLoadList.add(entity);
            }
        }
        return downLoadList;
    }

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

    /**
     * The text starts with "QueryDataBean{" rather than this class name, so log lines from this
     * type and from the bean look alike.
     */
    @Override
    public String toString() {
        return "QueryDataBean{" +
                "url='" + url + '\'' +
                ", path='" + path + '\'' +
                ", md5Key='" + md5Key + '\'' +
                ", size=" + size +
                ", hasDownloadSize=" + hasDownloadSize +
                '}';
    }
}
