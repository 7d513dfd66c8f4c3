/*
 * CN region factory returning a new CnFunctionRole on each call; nothing is cached.
 */
package com.dalvevo.template.role.factory;

import com.dalvevo.template.role.IRole;
import com.dalvevo.template.role.IRoleFactory;
import com.dalvevo.template.role.impl.CnFunctionRole;

public class CnRoleFactory implements IRoleFactory {

	@Override
	public IRole getFunctionRole() {
		return new CnFunctionRole();
	}
}
