/*
 * Holds a country-code table as nested beans. The outer object carries a code and message string
 * next to a DataBean, which wraps one AreaBean, which in turn keeps two lists of entries. Nothing
 * here validates, copies or derives values. Each getter returns what its setter last stored, or
 * null if it was never set, so a caller reaching an entry through getData().getArea().getAll()
 * must check each step for null.
 */
package com.dalvevo.common.pf.bean;

import java.util.List;

/**国家代码对应代码表*/
public class PhoneArea {

    private String code;
    private String message;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Holding the single AreaBean is this wrapper's only job, so an unset area leaves both
         * entry lists out of reach even when data itself is present.
         */
        private AreaBean area;

        public AreaBean getArea() {
            return area;
        }

        public void setArea(AreaBean area) {
            this.area = area;
        }

        public static class AreaBean {
            /**
             * The setters keep the caller's list object itself, not a copy, so later changes made
             * to that list show through getAll and getHot.
             */
            private List<AllBean> all;
            private List<HotBean> hot;

            public List<AllBean> getAll() {
                return all;
            }

            public List<HotBean> getHot() {
                return hot;
            }

            public void setAll(List<AllBean> all) {
                this.all = all;
            }

            public void setHot(List<HotBean> hot) {
                this.hot = hot;
            }

            /**
             * HotBean and AllBean declare the same four fields but are separate types, so an entry
             * from one list cannot be added to the other without copying each field across.
             */
            public static class HotBean {

                private String areaCode;
                private String areaKey;
                private String areaName;
                /**
                 * This class never compiles or applies the pattern; it is carried as an opaque
                 * string, so any format rules belong to the code that reads it.
                 */
                private String pattern;

                public String getAreaCode() {
                    return areaCode;
                }

                public String getAreaKey() {
                    return areaKey;
                }

                public String getAreaName() {
                    return areaName;
                }

                public String getPattern() {
                    return pattern;
                }

                public void setAreaCode(String areaCode) {
                    this.areaCode = areaCode;
                }

                public void setAreaKey(String areaKey) {
                    this.areaKey = areaKey;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public void setPattern(String pattern) {
                    this.pattern = pattern;
                }
            }

            public static class AllBean {

                private String areaCode;
                private String areaKey;
                private String areaName;
                private String pattern;

                public String getAreaCode() {
                    return areaCode;
                }

                public String getAreaKey() {
                    return areaKey;
                }

                public String getAreaName() {
                    return areaName;
                }

                public String getPattern() {
                    return pattern;
                }

                public void setAreaCode(String areaCode) {
                    this.areaCode = areaCode;
                }

                public void setAreaKey(String areaKey) {
                    this.areaKey = areaKey;
                }

                public void setAreaName(String areaName) {
                    this.areaName = areaName;
                }

                public void setPattern(String pattern) {
                    this.pattern = pattern;
                }
            }
        }
    }
}
