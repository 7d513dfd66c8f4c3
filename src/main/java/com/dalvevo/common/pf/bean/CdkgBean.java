package com.dalvevo.common.pf.bean;

/**
 * Answer of the gift-code (cdkg) request, handed on to the caller as parsed.
 */
public class CdkgBean {
}
