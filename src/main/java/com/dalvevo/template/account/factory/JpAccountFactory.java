/*
 * Account factory that builds a new JpAccount on every getAccount call, so instances are never
 * shared.
 */
package com.dalvevo.template.account.factory;

import com.dalvevo.template.account.IAccount;
import com.dalvevo.template.account.IAccountFactory;
import com.dalvevo.template.account.impl.JpAccount;

public class JpAccountFactory implements IAccountFactory {

	@Override
	public IAccount getAccount() {
		return new JpAccount();
	}
}
