/*
 * Lifecycle factory that builds a new CnBase on each getBase call, so no instance is shared.
 */
package com.dalvevo.template.base.factory;

import com.dalvevo.template.base.ILifecycle;
import com.dalvevo.template.base.ILifecycleFactory;
import com.dalvevo.template.base.impl.CnBase;

public class CnBaseFactory implements ILifecycleFactory {

	@Override
	public ILifecycle getBase() {
		return new CnBase();
	}
}
