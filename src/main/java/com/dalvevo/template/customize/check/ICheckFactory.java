/*
 * Hands out the bind state check for a region, through getICheck.
 */
package com.dalvevo.template.customize.check;

public interface ICheckFactory {

	ICheck getICheck();
}
