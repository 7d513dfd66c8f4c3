package com.dalvevo.third.qq;

/**
 * The QQ account that QqApi signed in; the same values as the bean QqUser.
 */
public class QqUser extends com.dalvevo.third.bean.QqUser {
}
