/*
 * Builds alert and progress dialogs after checking their inputs; the shorter alert overloads fill
 * in a null title and, for the single-button form, a null negative button, then share one
 * validating method.
 */
package com.dalvevo.util;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.util.dialog.EsdkAlertDialog;
import com.dalvevo.util.dialog.EsdkDialog;
import com.dalvevo.util.dialog.EsdkProgressDialog;

public class DialogUtil {

    private static final String TAG = DialogUtil.class.getSimpleName();

    public static EsdkAlertDialog getAlertDialog(Context context, String message, String singleButton, EsdkDialog.AlertDialogListener listener) {
        return getAlertDialog(context, null, message, singleButton, null, listener);
    }

    public static EsdkAlertDialog getAlertDialog(Context context, String message, String positiveButton, String negativeButton, EsdkDialog.AlertDialogListener listener) {
        return getAlertDialog(context, null, message, positiveButton, negativeButton, listener);
    }

    /**
     * Returns null instead of a dialog when the context is null, the message is empty, or both
     * button labels are empty, logging the reason, so callers must check before showing it; one
     * empty label is allowed, which the single-button overload relies on.
     */
    public static EsdkAlertDialog getAlertDialog(Context context, String title, String message, String positiveButton, String negativeButton, EsdkDialog.AlertDialogListener listener) {
        if (context == null) {
            LogUtil.w(TAG, "getAlertDialog: context is null!");
            return null;
        }
        if (TextUtils.isEmpty(message)) {
            LogUtil.w(TAG, "getAlertDialog: message is empty!");
            return null;
        }
        if (TextUtils.isEmpty(positiveButton) && TextUtils.isEmpty(negativeButton)) {
            LogUtil.w(TAG, "getAlertDialog: both positiveText and negativeText are empty!");
            return null;
        }
        return new EsdkAlertDialog(context, title, message, positiveButton, negativeButton, listener);
    }

    /**
     * Null for a null context; otherwise a new dialog on each call.
     */
    public static EsdkProgressDialog getProgressDialog(Context context) {
        if (context == null) {
            LogUtil.w(TAG, "getProgressDialog: context is null!");
            return null;
        }
        return new EsdkProgressDialog(context);
    }

}
