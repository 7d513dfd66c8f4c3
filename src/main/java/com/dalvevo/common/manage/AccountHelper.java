package com.dalvevo.common.manage;

/**
 * The stored login and role info (getDataBaseInfo, LOGIN_INFO, ROLE_INFO): the one store that
 * com.dalvevo.core.helper.AccountHelper keeps.
 */
public class AccountHelper extends com.dalvevo.core.helper.AccountHelper {
}
