/*
 * TW region factory; each call gives a fresh RegionPay, which keeps no state.
 */
package com.dalvevo.template.pay.factory;

import com.dalvevo.template.pay.IPay;
import com.dalvevo.template.pay.IPayFactory;
import com.dalvevo.template.pay.impl.RegionPay;

public class TwPayFactory implements IPayFactory {

	@Override
	public IPay getPay() {
		return new RegionPay();
	}
}
