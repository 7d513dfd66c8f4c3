/*
 * Factory contract: each region factory returns its customer service implementation.
 */
package com.dalvevo.template.feature.cs;

public interface ICustomerServiceFactory {

	ICustomerService getCustomerService();
}
