/*
 * One callback serves every IPhone call: the code gives the outcome and msg adds text.
 */
package com.dalvevo.template.customize.phone;

/**
 * Result of a phone job: 0 error, 1 bound, 2 not bound, 4 OK, 5 fail or not supported.
 */
public interface EsdkPhoneCallback {

	void onResult(int code, String msg);
}
