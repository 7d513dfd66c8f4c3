/*
 * Fallback lifecycle factory: each getBase call builds a new DefaultBase, so no instance is
 * shared.
 */
package com.dalvevo.template.base.factory;

import com.dalvevo.template.base.ILifecycle;
import com.dalvevo.template.base.ILifecycleFactory;
import com.dalvevo.template.base.impl.DefaultBase;

public class DefaultBaseFactory implements ILifecycleFactory {

	@Override
	public ILifecycle getBase() {
		return new DefaultBase();
	}
}
