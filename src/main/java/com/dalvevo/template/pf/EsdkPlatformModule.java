package com.dalvevo.template.pf;

/**
 * A module of the floating platform, handed through PlatformTemplate.showModule to IPlatform.module.
 */
public class EsdkPlatformModule {
}
