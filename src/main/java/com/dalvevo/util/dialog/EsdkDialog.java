/*
 * Holds no state or behaviour itself; it only scopes the two-button listener interface.
 */
package com.dalvevo.util.dialog;

/**
 * Holds the listener of the SDK's dialogs (see EsdkAlertDialog).
 */
public class EsdkDialog {

    public interface AlertDialogListener {
        void onPositive();

        void onNegative();
    }
}
