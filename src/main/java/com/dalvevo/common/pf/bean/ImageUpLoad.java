/*
 * Holds one value read from an upload answer; a getter is declared but no setter.
 */
package com.dalvevo.common.pf.bean;

/**
 * Answer of the image upload: the uploaded image's address.
 */
public class ImageUpLoad {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
