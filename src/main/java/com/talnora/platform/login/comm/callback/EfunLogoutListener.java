/*
 * afterLogout takes no arguments, so it carries no account details.
 */
package com.talnora.platform.login.comm.callback;

/**
 * The user has logged out.
 */
public interface EfunLogoutListener {

    void afterLogout();
}
