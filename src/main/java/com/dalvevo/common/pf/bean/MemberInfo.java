package com.dalvevo.common.pf.bean;

/**
 * Answer of the member-info request, handed on to the caller as parsed.
 */
public class MemberInfo {
}
