/*
 * Carries the request for EfunSDK.efunCafeHome: a cafe type, a role ID, an image URL and a video
 * path, on top of the role fields of EfunBaseEntity.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.sdk.entrance.constant.EfunCafeType;

/**
 * Cafe entity.
 *
 */
public final class EfunCafeEntity extends EfunBaseEntity {
    private static final long serialVersionUID = 1L;
    /**
     * Image url
     */
    private String httpImageUri;
    /**
     * Video file path
     */
    private String fileVideoPath;
    private EfunCafeType efunCafeType;

    /**
     * Cafe entity.
     *
     * @param efunCafeType {@link EfunCafeType}
     * @param roleId       Role ID
     * @param httpImageUri Image url
     * @param fileVideoPath     Video file path
     */
    public EfunCafeEntity(EfunCafeType efunCafeType,String roleId, String httpImageUri, String fileVideoPath) {
        // Goes through the five-string base constructor, so serverName stays null there and is
        // filled from the data center user info, and so is roleId when it is null; the empty
        // strings are not null, so user ID, server code, role name and role level stay empty.
        super("", "", roleId, "", "");
        this.httpImageUri = httpImageUri;
        this.fileVideoPath = fileVideoPath;
        this.efunCafeType = efunCafeType;
    }

    public EfunCafeType getEfunCafeType() {
        return efunCafeType;
    }

    public String getFileVideoPath() {
        // Null becomes an empty string, so callers never get null from this getter or from
        // getHttpImageUri.
        return fileVideoPath == null ? "" : fileVideoPath;
    }

    public String getHttpImageUri() {
        return httpImageUri == null ? "" : httpImageUri;
    }

    public void setEfunCafeType(EfunCafeType efunCafeType) {
        this.efunCafeType = efunCafeType;
    }

    public void setFileVideoPath(String fileVideoPath) {
        this.fileVideoPath = fileVideoPath;
    }

    public void setHttpImageUri(String httpImageUri) {
        this.httpImageUri = httpImageUri;
    }
}
