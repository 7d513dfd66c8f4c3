/*
 * Fallback factory for unknown regions; its DefaultPay fails every payment through the callback.
 */
package com.dalvevo.template.pay.factory;

import com.dalvevo.template.pay.IPay;
import com.dalvevo.template.pay.IPayFactory;
import com.dalvevo.template.pay.impl.DefaultPay;

public class DefaultPayFactory implements IPayFactory {

	@Override
	public IPay getPay() {
		return new DefaultPay();
	}
}
