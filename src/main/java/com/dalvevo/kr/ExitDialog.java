/*
 * One static call builds and shows an AlertDialog with texts from the tw module's resources. Every
 * way of closing it other than Exit ends in the single OnCancelListener.
 */
package com.dalvevo.kr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dalvevo.common.feature.exit.ExitGameListener;
import com.dalvevo.tw.R;

/**
 * The exit dialog of the KR and CN regions: Exit answers onExit, Cancel (or back) onCancel.
 */
public class ExitDialog {

    public static void show(Activity activity, final ExitGameListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.e_region_exit_message)
                .setPositiveButton(R.string.e_region_exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The positive button only dismisses the dialog, which does not fire
                            // the cancel listener, so onExit and onCancel are never both reported.
                            listener.onExit();
                        }
                    }
                })
                .setNegativeButton(R.string.e_region_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses cancel, not dismiss, so the Cancel button, the back key and any
                        // other cancel all reach onCancel the same way.
                        dialog.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }
}
