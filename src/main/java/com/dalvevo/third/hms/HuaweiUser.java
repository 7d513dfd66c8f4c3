package com.dalvevo.third.hms;

import com.dalvevo.third.bean.HmsUser;

/**
 * The Huawei account that HmsApi signed in; the same values as HmsUser.
 */
public class HuaweiUser extends HmsUser {
}
