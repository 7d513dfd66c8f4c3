/*
 * TW region factory; each call returns a new WebCustomerService, the same web page flow the AE
 * factory gives.
 */
package com.dalvevo.template.feature.cs.factory;

import com.dalvevo.template.feature.cs.ICustomerService;
import com.dalvevo.template.feature.cs.ICustomerServiceFactory;
import com.dalvevo.template.feature.cs.impl.WebCustomerService;

public class TwCustomerServiceFactory implements ICustomerServiceFactory {

	@Override
	public ICustomerService getCustomerService() {
		return new WebCustomerService();
	}
}
