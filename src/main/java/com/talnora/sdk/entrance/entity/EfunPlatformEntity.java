package com.talnora.sdk.entrance.entity;

/**
 * Request to show the floating platform; the platform is created at role login, so it carries
 * nothing.
 */
public class EfunPlatformEntity {
}
