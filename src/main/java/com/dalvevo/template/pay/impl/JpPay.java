/*
 * JP payment that logs and forwards the activity, entity and callback unchanged to JpEntrance.pay;
 * init does nothing beyond logging.
 */
package com.dalvevo.template.pay.impl;

import android.app.Activity;

import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.contract.PayCallBack;
import com.dalvevo.jp.JpEntrance;
import com.dalvevo.template.pay.IPay;
import com.dalvevo.util.LogUtil;

/**
 * JP payment: the JP module pays (Google billing and DMM).
 */
public class JpPay implements IPay {

	private static final String TAG = JpPay.class.getSimpleName();

	@Override
	public void init(Activity activity) {
		LogUtil.i(TAG, "init: Called!");
	}

	@Override
	public void pay(Activity activity, PayEntity payEntity, PayCallBack payCallBack) {
		LogUtil.i(TAG, "pay: Called!");
		// The pay type is not checked here, so every type reaches the JP module, which decides the
		// outcome.
		JpEntrance.pay(activity, payEntity, payCallBack);
	}
}
