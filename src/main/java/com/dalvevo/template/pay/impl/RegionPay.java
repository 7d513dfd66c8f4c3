package com.dalvevo.template.pay.impl;

import android.app.Activity;

import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.contract.PayCallBack;
import com.dalvevo.jp.pay.BillingActivity;
import com.dalvevo.template.pay.IPay;
import com.dalvevo.template.pay.contract.EsdkPayType;
import com.dalvevo.util.LogUtil;

/**
 * Payment of the TW, AE, KR and CN regions: Google billing goes through the billing screen over
 * com.dalvevo.common.pay.BaseBilling; the other pay types fail.
 */
public class RegionPay implements IPay {

	private static final String TAG = RegionPay.class.getSimpleName();

	@Override
	public void init(Activity activity) {
		LogUtil.i(TAG, "init: Called!");
	}

	@Override
	public void pay(Activity activity, PayEntity payEntity, PayCallBack payCallBack) {
		LogUtil.i(TAG, "pay: Called!");
		if (payEntity.getType() == EsdkPayType.GOOGLE.getType()) {
			BillingActivity.pay(activity, payEntity, payCallBack);
		} else if (payCallBack != null) {
			payCallBack.onFail("current pay type is not support!");
		}
	}
}
