/*
 * JP region factory returning a new JpPay, which hands payment to the JP module.
 */
package com.dalvevo.template.pay.factory;

import com.dalvevo.template.pay.IPay;
import com.dalvevo.template.pay.IPayFactory;
import com.dalvevo.template.pay.impl.JpPay;

public class JpPayFactory implements IPayFactory {

	@Override
	public IPay getPay() {
		return new JpPay();
	}
}
