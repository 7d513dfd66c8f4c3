/*
 * Routes a payment to a payment activity chosen by the entity's type, and fails the callback for
 * any other type.
 */
package com.dalvevo.jp.pay;

import android.app.Activity;
import android.content.Intent;

import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.contract.PayCallBack;
import com.dalvevo.util.LogUtil;

public class PayManager {

    private static String TAG = PayManager.class.getSimpleName();

    public static void pay(Activity activity, PayEntity entity, PayCallBack callBack) {
        LogUtil.i(TAG, "pay: Called!");
        // A null activity or entity returns silently without calling the callback.
        if (activity == null) {
            return;
        }
        if (entity == null) {
            return;
        }
        int type = entity.getType();
        // 1: billing, 5: DMM
        if (type == 1) {
            LogUtil.i(TAG, "pay: Billing");
            BillingActivity.pay(activity, entity, callBack);
        }else if (type == 5){
            dmmPay(activity,entity,callBack);
        }else {
            LogUtil.e(TAG,"pay: not support type");
            // The callback may be null here; it is notified only when present.
            if (callBack != null) {
                callBack.onFail("current pay type is not support!");
            }
        }
    }

    private static void dmmPay(Activity activity,PayEntity payEntity,PayCallBack callBack){
        // The callback is stored statically before the activity starts, because DmmBillingActivity
        // reads it from its static field when it reports.
        DmmBillingActivity.setPayCallback(callBack);
        Intent intent = new Intent(activity,DmmBillingActivity.class);
        intent.putExtra(DmmBillingActivity.DMM_BILLING_INFO,payEntity);
        activity.startActivity(intent);
    }
}
