/*
 * Holder of the callback interfaces for pay, consume, unclaimed item query and product detail
 * query; the class itself has no state.
 */
package com.dalvevo.template.pay.contract;

import java.util.List;

/**
 * Callbacks of the pay jobs.
 */
public class EsdkPurchase {

	public interface PayCallback {

		void onFinish();

		void onFail(String msg);
	}

	public interface ConsumeCallback {

		void onSuccess();

		void onFail(String msg);
	}

	/**
	 * Gets the product ids of the unclaimed items.
	 */
	public interface QueryCallback {

		void onResult(List<String> productIds);

		void onFail(String msg);
	}

	/**
	 * Product details come back as a list of EsdkSkuDetail objects.
	 */
	public interface QuerySkuDetailsCallback {

		void result(List<EsdkSkuDetail> list);

		void fail(String msg);
	}
}
