/*
 * Wraps a platform AlertDialog built once in the constructor from a message, an optional title and
 * up to two button labels. The result goes to an EsdkDialog.AlertDialogListener. If the context is
 * null, the message is empty, or both labels are empty, no dialog is built, and show, cancel and
 * setCancelable then do nothing. The positive button dismisses the dialog and calls onPositive.
 * The negative button, the back key and cancel() all cancel it, which reaches onNegative through
 * the cancel listener.
 */
package com.dalvevo.util.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

public class EsdkAlertDialog {

    private AlertDialog mDialog;

    private Context mContext;
    private String mTitle;
    private String mMessage;
    private String mPositiveText;
    private String mNegativeText;

    private EsdkDialog.AlertDialogListener mListener;

    public EsdkAlertDialog(Context context,String title,String message,String positiveText,String negativeText,EsdkDialog.AlertDialogListener listener) {
        this.mContext=context;
        this.mTitle=title;
        this.mMessage=message;
        this.mPositiveText=positiveText;
        this.mNegativeText=negativeText;
        this.mListener=listener;
        init();
    }

    private void init(){
        if(mContext==null||TextUtils.isEmpty(mMessage)){
            return;
        }
        if(TextUtils.isEmpty(mPositiveText)&&TextUtils.isEmpty(mNegativeText)){
            return;
        }
        AlertDialog.Builder builder;
        // Picks a light alert theme by platform level: device default from API 22, Material light
        // on API 21, and the builder's default theme below that.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP_MR1){
            builder=new AlertDialog.Builder(mContext,android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
        }else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            builder=new AlertDialog.Builder(mContext,android.R.style.Theme_Material_Light_Dialog_Alert);
        }else{
            builder=new AlertDialog.Builder(mContext);
        }
        builder.setMessage(mMessage);
        if(!TextUtils.isEmpty(mTitle)) {
            builder.setTitle(mTitle);
        }
        if(!TextUtils.isEmpty(mPositiveText)) {
            builder.setPositiveButton(mPositiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Unlike cancel, dismiss does not fire the cancel listener, so only onPositive
                    // runs here.
                    if(mDialog!=null) {
                        mDialog.dismiss();
                    }
                    if(mListener!=null) {
                        mListener.onPositive();
                    }
                }
            });
        }
        if(!TextUtils.isEmpty(mNegativeText)) {
            builder.setNegativeButton(mNegativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling lets this button share the one cancel path, and its onNegative
                    // call, with the back key and cancel().
                    if(mDialog!=null) {
                        mDialog.cancel();
                    }
                }
            });
        }
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(mListener!=null){
                    mListener.onNegative();
                }
            }
        });

        mDialog=builder.create();
        // This blocks only outside touches; the back key still cancels unless setCancelable(false)
        // is called.
        mDialog.setCanceledOnTouchOutside(false);
    }

    public void cancel(){
        if(mDialog!=null){
            mDialog.cancel();
        }
    }

    public void setCancelable(boolean cancelable) {
        if(mDialog!=null) {
            mDialog.setCancelable(cancelable);
        }
    }

    public void show(){
        if(mDialog!=null){
            mDialog.show();
        }
    }
}
