package com.dalvevo.third.wechat;

/**
 * The WeChat authorisation that WechatApi received; the same values as the bean WechatUser.
 */
public class WechatUser extends com.dalvevo.third.bean.WechatUser {
}
