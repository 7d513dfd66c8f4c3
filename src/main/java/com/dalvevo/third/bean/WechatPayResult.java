package com.dalvevo.third.bean;

/**
 * A finished WeChat payment; WeChat reports only that it succeeded.
 */
public class WechatPayResult {
}
