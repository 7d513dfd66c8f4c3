/*
 * Each region or tracking factory returns its IRole implementation.
 */
package com.dalvevo.template.role;

public interface IRoleFactory {

	IRole getFunctionRole();
}
