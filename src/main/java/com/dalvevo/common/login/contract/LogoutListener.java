/*
 * Called after logout has finished, with no result to report.
 */
package com.dalvevo.common.login.contract;

public interface LogoutListener {
    void afterLogout();
}
