/*
 * TW region factory; each call builds a new TwFunctionRole, and nothing is cached.
 */
package com.dalvevo.template.role.factory;

import com.dalvevo.template.role.IRole;
import com.dalvevo.template.role.IRoleFactory;
import com.dalvevo.template.role.impl.TwFunctionRole;

public class TwFactory implements IRoleFactory {

	@Override
	public IRole getFunctionRole() {
		return new TwFunctionRole();
	}
}
