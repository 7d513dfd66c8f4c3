/*
 * Per-region payment contract: init receives the activity, and pay runs one PayEntity purchase and
 * reports through PayCallBack.
 */
package com.dalvevo.template.pay;

import android.app.Activity;

import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.contract.PayCallBack;

/**
 * Region payment.
 */
public interface IPay {

	void init(Activity activity);

	void pay(Activity activity, PayEntity payEntity, PayCallBack payCallBack);
}
