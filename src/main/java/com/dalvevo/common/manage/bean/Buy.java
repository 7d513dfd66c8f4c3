/*
 * Holds a list of purchase options, each a BuyTypeBean pairing a type string with an h5url string;
 * no ordering or uniqueness is enforced on the list.
 */
package com.dalvevo.common.manage.bean;

import java.util.List;

/**
 * 购买
 */
public class Buy {

    private List<BuyTypeBean> buyTypes;

    public static class BuyTypeBean {

        private String h5url;
        private String type;

        public String getH5url() {
            return h5url;
        }

        public String getType() {
            return type;
        }

        public void setH5url(String h5url) {
            this.h5url = h5url;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
