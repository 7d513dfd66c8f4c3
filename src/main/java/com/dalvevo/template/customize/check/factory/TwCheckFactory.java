/*
 * Check factory that builds a new TwCheck on each getICheck call, so no instance is shared.
 */
package com.dalvevo.template.customize.check.factory;

import com.dalvevo.template.customize.check.ICheck;
import com.dalvevo.template.customize.check.ICheckFactory;
import com.dalvevo.template.customize.check.impl.TwCheck;

public class TwCheckFactory implements ICheckFactory {

	@Override
	public ICheck getICheck() {
		return new TwCheck();
	}
}
