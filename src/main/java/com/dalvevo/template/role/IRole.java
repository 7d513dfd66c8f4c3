/*
 * Per-region role hooks: init takes only the activity, while event, login, logout and upgrade each
 * take the role entity, and event also takes a value string.
 */
package com.dalvevo.template.role;

import android.app.Activity;

import com.dalvevo.template.role.contract.EsdkRoleEntity;

/**
 * Region (and tracking) work on the role's events.
 */
public interface IRole {

	void init(Activity activity);

	void event(Activity activity, EsdkRoleEntity roleInfo, String value);

	void login(Activity activity, EsdkRoleEntity roleInfo);

	void logout(Activity activity, EsdkRoleEntity roleInfo);

	void upgrade(Activity activity, EsdkRoleEntity roleInfo);
}
