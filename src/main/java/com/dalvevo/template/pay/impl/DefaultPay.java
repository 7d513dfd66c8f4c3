/*
 * Payment stub: init only logs, and pay logs the ERROR text, then reports it through onFail when a
 * callback is given.
 */
package com.dalvevo.template.pay.impl;

import android.app.Activity;

import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.contract.PayCallBack;
import com.dalvevo.template.pay.IPay;
import com.dalvevo.util.LogUtil;

/**
 * Fallback for unknown regions; every payment fails.
 */
public class DefaultPay implements IPay {

	private static final String TAG = DefaultPay.class.getSimpleName();

	private static final String ERROR = "Target class implements 'IPay' was not support!";

	@Override
	public void init(Activity activity) {
		LogUtil.i(TAG, "init: Called!");
	}

	@Override
	public void pay(Activity activity, PayEntity payEntity, PayCallBack payCallBack) {
		LogUtil.i(TAG, "pay: Called!");
		LogUtil.e(TAG, ERROR);
		// With a null callback the failure shows only in the log; the PayEntity is never read.
		if (payCallBack != null) {
			payCallBack.onFail(ERROR);
		}
	}
}
