/*
 * Reports whether the phone is verified, or gives a message when the check itself failed.
 */
package com.dalvevo.common.feature.phone;

public interface PhoneStateCallback {
    void isAuthPhone(boolean isAuth);

    void checkFail(String msg);
}
