package com.dalvevo.third.hms;

import com.dalvevo.third.bean.HmsProductInfo;

/**
 * A Huawei IAP product; the same values as HmsProductInfo.
 */
public class HuaweiProductInfo extends HmsProductInfo {
}
