/*
 * Exposes the core NetHelper's map-to-JSON and map-to-string conversions from this package by
 * passing each call straight through.
 */
package com.dalvevo.common.manage;

import java.util.Map;

/**
 * 与请求相关的工具类
 *
 *
 */
public class NetHelper {

    public static String map2JsonString(Map<String, String> params) {
        return com.dalvevo.core.helper.NetHelper.map2JsonString(params);
    }

    public static String map2String(Map<String, String> params) {
        return com.dalvevo.core.helper.NetHelper.map2String(params);
    }
}
