/*
 * Runs a billing purchase in its own activity. The static pay method keeps the caller's callback
 * in a static field and starts the activity with the PayEntity as an intent extra. The BaseBilling
 * parent then drives the purchase from onCreate, and results come back through paySuccess or
 * payFail. Each path that reports to the callback also finishes the activity.
 */
package com.dalvevo.jp.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalvevo.common.pay.BaseBilling;
import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.contract.PayCallBack;
import com.dalvevo.util.DialogUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.dialog.EsdkDialog;

import java.io.Serializable;

/**
 * JP billing 支付
 */

public class BillingActivity extends BaseBilling {

    private static String TAG = BillingActivity.class.getSimpleName();
    private PayEntity mPayEntity;

    /**
     * Static so the instance started by pay can reach a callback handed in before that instance
     * existed; each pay call replaces the previous one.
     */
    private static PayCallBack mPayCallBack;

    public static void pay(Activity activity, PayEntity entity, PayCallBack callBack) {
        mPayCallBack = callBack;
        Intent intent = new Intent(activity, BillingActivity.class);
        intent.putExtra(PayEntity.FLAG, entity);
        activity.startActivity(intent);
    }

    @Override
    protected PayEntity getPayEntity() {
        // Read once and cached; it stays null, and null is returned, when the extra is missing or
        // is not a PayEntity.
        if (mPayEntity == null) {
            Serializable serializableExtra = getIntent().getSerializableExtra(PayEntity.FLAG);
            if (serializableExtra instanceof PayEntity) {
                mPayEntity = (PayEntity) serializableExtra;
            }
        }
        return mPayEntity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, "onCreate: Called!");
        startPurchase();
    }

    @Override
    protected void paySuccess() {
        LogUtil.i(TAG, "paySuccess: Called!");
        if (mPayCallBack != null){
            mPayCallBack.onFinish();
        }
        finish();
    }

    @Override
    protected void payFail(String msg) {
        LogUtil.i(TAG, "payFail: Called!");
        LogUtil.i(TAG, "payFail: " + msg);
        //弹框
        failDialog(msg);
    }

    private void failDialog(final String msg) {
        LogUtil.i(TAG, "payFail: " + msg);
        // When the activity is already finishing, the failure is only logged and the callback is
        // not told.
        if (isFinishing()) {
            LogUtil.w(TAG, "failDialog: BillingActivity is finish");
            return;
        }
        // A user cancel skips the dialog and reports the same message at once.
        if ("USER_CANCELED".equals(msg)) {
            if (mPayCallBack != null) {
                mPayCallBack.onFail(msg);
            }
            finish();
            return;
        }

        // Either dialog button reports the failure message and closes the activity.
        DialogUtil.getAlertDialog(this, msg, "确认", new EsdkDialog.AlertDialogListener() {
            @Override
            public void onNegative() {
                if (mPayCallBack != null) {
                    mPayCallBack.onFail(msg);
                }
                finish();
            }

            @Override
            public void onPositive() {
                if (mPayCallBack != null) {
                    mPayCallBack.onFail(msg);
                }
                finish();
            }
        }).show();

    }
}
