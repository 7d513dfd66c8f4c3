/*
 * Holds the outcome of a finished game resource download for EfunSDK.efunFinishGameDataState: a
 * downloaded size plus lists of file paths and MD5 strings, all filled through setters.
 */
package com.talnora.sdk.entrance.entity;

import com.dalvevo.template.feature.contract.EsdkFinishGameDataEntity;

import java.util.List;

public class EfunFinishGameDataEntity {
    /**
     * Stays 0 until setHasDownloadFileSize is called. As an int it cannot hold sizes above
     * Integer.MAX_VALUE.
     */
    private int hasDownloadFileSize;
    private List<String> finishPathList;
    private List<String> finishMd5List;

    public List<String> getFinishMd5List() {
        return finishMd5List;
    }

    public List<String> getFinishPathList() {
        return finishPathList;
    }

    public int getHasDownloadFileSize() {
        return hasDownloadFileSize;
    }

    public void setFinishMd5List(List<String> finishMd5List) {
        this.finishMd5List = finishMd5List;
    }

    public void setFinishPathList(List<String> finishPathList) {
        this.finishPathList = finishPathList;
    }

    public void setHasDownloadFileSize(int hasDownloadFileSize) {
        this.hasDownloadFileSize = hasDownloadFileSize;
    }

    /**
     * Converts this entity to an EsdkFinishGameDataEntity.
     *
     * @return EsdkFinishGameDataEntity
     */
    public EsdkFinishGameDataEntity toEsdkFinishGameDataEntity() {
        // Copies the three current values into a new EsdkFinishGameDataEntity, so call it after
        // the setters. Fields never set go across as null lists and a size of 0.
        EsdkFinishGameDataEntity mEsdkFinishGameDataEntity = new EsdkFinishGameDataEntity();
        mEsdkFinishGameDataEntity.setFinishPathList(this.finishPathList);
        mEsdkFinishGameDataEntity.setFinishMd5List(this.finishMd5List);
        mEsdkFinishGameDataEntity.setHasDownloadFileSize(this.hasDownloadFileSize);
        return mEsdkFinishGameDataEntity;
    }
}
