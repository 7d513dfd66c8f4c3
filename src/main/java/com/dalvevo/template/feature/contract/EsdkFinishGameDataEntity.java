/*
 * Plain mutable holder for two string lists and an int size, set and read back through paired
 * accessors with no checks. The setters keep the passed list references as they are, so later
 * changes the caller makes to those lists show through the getters.
 */
package com.dalvevo.template.feature.contract;

import java.util.List;

public class EsdkFinishGameDataEntity {

    private List<String> finishMd5List;

    private List<String> finishPathList;

    /**
     * This is an int, so it tops out at Integer.MAX_VALUE, while EsdkQueryGameDataEntity keeps its
     * sizes as long.
     */
    private int hasDownloadFileSize;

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
}
