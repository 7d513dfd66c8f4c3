package com.dalvevo.third.weibo;

/**
 * The Weibo account that WeiboApi signed in; the same values as the bean WeiboUser.
 */
public class WeiboUser extends com.dalvevo.third.bean.WeiboUser {
}
