/*
 * Hands out the lifecycle base a region uses, through getBase.
 */
package com.dalvevo.template.base;

public interface ILifecycleFactory {

	ILifecycle getBase();
}
