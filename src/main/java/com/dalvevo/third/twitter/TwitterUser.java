package com.dalvevo.third.twitter;

/**
 * The Twitter account that TwitterApi signed in; the same values as the bean TwitterUser.
 */
public class TwitterUser extends com.dalvevo.third.bean.TwitterUser {
}
