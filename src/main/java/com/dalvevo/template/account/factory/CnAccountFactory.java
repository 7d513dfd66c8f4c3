/*
 * Account factory that builds a new CnAccount on every getAccount call, so instances are never
 * shared.
 */
package com.dalvevo.template.account.factory;

import com.dalvevo.template.account.IAccount;
import com.dalvevo.template.account.IAccountFactory;
import com.dalvevo.template.account.impl.CnAccount;

public class CnAccountFactory implements IAccountFactory {

	@Override
	public IAccount getAccount() {
		return new CnAccount();
	}
}
