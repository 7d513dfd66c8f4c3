/*
 * Phone factory that builds a new TwPhone on every getPhone call, so no instance is shared between
 * callers.
 */
package com.dalvevo.template.customize.phone.factory;

import com.dalvevo.template.customize.phone.IPhone;
import com.dalvevo.template.customize.phone.IPhoneFactory;
import com.dalvevo.template.customize.phone.impl.TwPhone;

public class TwPhoneFactory implements IPhoneFactory {

	@Override
	public IPhone getPhone() {
		return new TwPhone();
	}
}
