/*
 * Immutable holder built in one constructor call. The Bitmap array is stored and returned as the
 * same reference, so changing its elements afterwards changes what the channel shares.
 */
package com.dalvevo.channel.bean;

import android.graphics.Bitmap;

/**
 * 结构体：渠道分享参数，交给渠道分享组件
 */
public class ShareParams {

    private final String title;
    private final String content;
    private final String linkUrl;
    private final Bitmap[] images;

    public ShareParams(String title, String content, String linkUrl, Bitmap[] images) {
        this.title = title;
        this.content = content;
        this.linkUrl = linkUrl;
        this.images = images;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public Bitmap[] getImages() {
        return images;
    }

    @Override
    public String toString() {
        // Prints only the image count, which is 0 when images is null; for example, two bitmaps
        // give "images: 2".
        return "title: " + title + " content: " + content + " linkUrl: " + linkUrl
                + " images: " + (images == null ? 0 : images.length);
    }
}
