/*
 * Describes a list of video sections in which each VideoModuleBean can hold children of its own
 * type in subList, forming a tree. The outer object keeps a code, message and the top-level list.
 * Every node keeps display strings, two long time values, an order number, a pid and a count.
 * Nothing here builds or checks the tree or sorts by orderNo, so walking it means recursing
 * through getSubList.
 */
package com.dalvevo.common.pf.bean;

import java.util.List;

/**视频专区数据实体类*/
public class VideoModuleDataBean {

    private String code;
    private String message;
    private List<VideoModuleBean> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<VideoModuleBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<VideoModuleBean> data) {
        this.data = data;
    }

    public static class VideoModuleBean {

        /**
         * id is a String but pid is an int, so any comparison between the two needs a conversion
         * first, for example Integer.parseInt("12") == 12.
         */
        private String id;
        private String name;
        private String url;
        private String platform;
        /**
         * deleted and isTest are strings, not booleans, and the class never interprets them, so
         * callers decide which text means yes.
         */
        private String deleted;
        private String description;
        private String typeMark;
        private String isTest;
        private String language;
        private String lightIcon;
        private String darkIcon;
        private String image;
        /**
         * orderNo is only stored, and lists keep the order they were set in, so sorting is the
         * caller's job, for example with Comparator.comparingInt(VideoModuleBean::getOrderNo).
         */
        private int orderNo;
        /**
         * The times are longs with no unit fixed here, and a value that was never set reads 0.
         */
        private long createdTime;
        private long modifiedTime;
        private int pid;
        private int count;
        /**
         * Stored by reference and null when unset, so a recursive walk has to test each level for
         * null before iterating.
         */
        private List<VideoModuleBean> subList;

        public int getCount() {
            return count;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public String getDarkIcon() {
            return darkIcon;
        }

        public String getDeleted() {
            return deleted;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        /**
         * The accessor name comes from the field isTest, and because the field is a String, bean
         * tools see a property named isTest, not test.
         */
        public String getIsTest() {
            return isTest;
        }

        public String getLanguage() {
            return language;
        }

        public String getLightIcon() {
            return lightIcon;
        }

        public long getModifiedTime() {
            return modifiedTime;
        }

        public String getName() {
            return name;
        }

        public int getOrderNo() {
            return orderNo;
        }

        public int getPid() {
            return pid;
        }

        public String getPlatform() {
            return platform;
        }

        public List<VideoModuleBean> getSubList() {
            return subList;
        }

        public String getTypeMark() {
            return typeMark;
        }

        public String getUrl() {
            return url;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public void setDarkIcon(String darkIcon) {
            this.darkIcon = darkIcon;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIsTest(String isTest) {
            this.isTest = isTest;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setLightIcon(String lightIcon) {
            this.lightIcon = lightIcon;
        }

        public void setModifiedTime(long modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setSubList(List<VideoModuleBean> subList) {
            this.subList = subList;
        }

        public void setTypeMark(String typeMark) {
            this.typeMark = typeMark;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
