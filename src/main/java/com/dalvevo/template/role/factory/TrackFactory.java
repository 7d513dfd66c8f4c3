/*
 * Factory for the tracking role hooks, returning a new TrackRole on each call.
 */
package com.dalvevo.template.role.factory;

import com.dalvevo.template.role.IRole;
import com.dalvevo.template.role.IRoleFactory;
import com.dalvevo.template.role.impl.TrackRole;

public class TrackFactory implements IRoleFactory {

	@Override
	public IRole getFunctionRole() {
		return new TrackRole();
	}
}
