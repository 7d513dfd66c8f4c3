/*
 * Hands out the phone bind and check for a region, through getPhone.
 */
package com.dalvevo.template.customize.phone;

public interface IPhoneFactory {

	IPhone getPhone();
}
