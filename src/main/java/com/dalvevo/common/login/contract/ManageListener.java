/*
 * Listener with one callback for logout and one for finishing.
 */
package com.dalvevo.common.login.contract;

public interface ManageListener {
    void onLogout();
    void onFinish();

}
