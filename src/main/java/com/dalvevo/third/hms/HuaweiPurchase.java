package com.dalvevo.third.hms;

import com.dalvevo.third.bean.HmsPurchase;

/**
 * A Huawei IAP purchase (its data, signature, payload and token); the same values as HmsPurchase.
 */
public class HuaweiPurchase extends HmsPurchase {
}
