/*
 * Shows a dialog whose content view is inflated from the esdk_dialog_progress layout, and keeps
 * its e_progress_text view so setText can change the label. With a null context nothing is built,
 * and every method then does nothing.
 */
package com.dalvevo.util.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalvevo.util.R;

public class EsdkProgressDialog {
    private AlertDialog mDialog;

    private Context mContext;

    private TextView mTextView;

    public EsdkProgressDialog(Context context) {
        mContext=context;
        init();
    }

    private void init(){
        View view;
        if(mContext==null){
            return;
        }
        view= LayoutInflater.from(mContext).inflate(R.layout.esdk_dialog_progress,null);
        mDialog = new AlertDialog.Builder(mContext).create();
        mDialog.setView(view);
        // Neither the back key nor an outside touch closes it, so only cancel or hide called from
        // code removes it.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        mTextView = (TextView) view.findViewById(R.id.e_progress_text);
    }

    public void cancel(){
        if(mDialog!=null) {
            mDialog.cancel();
        }
    }

    /**
     * hide only makes the window invisible, whereas cancel also dismisses it.
     */
    public void hide(){
        if(mDialog!=null) {
            mDialog.hide();
        }
    }

    protected void setText(String text) {
        if(mTextView!=null) {
            // Null or empty text is ignored, so the label keeps its layout text or its last value.
            if (!TextUtils.isEmpty(text)) {
                mTextView.setText(text);
            }
        }
    }

    public void show(){
        if(mDialog!=null){
            mDialog.show();
        }
    }
}
