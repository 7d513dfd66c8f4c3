/*
 * Routes payment, consumption and query requests to the instance returned by
 * PayTemplate.getInstance(), after logging and null-checking the activity and the entity. Every
 * method first passes its raw arguments to ETest, before its checks, and a failed check only logs
 * and returns. Only pay posts its template call to the UI thread; the other three call the
 * template on the caller's thread. pay and query also record an EApm.Api event once their checks
 * pass.
 */
package com.dalvevo.entrance.impl;

import android.app.Activity;

import com.dalvevo.template.pay.PayTemplate;
import com.dalvevo.template.pay.contract.EsdkConsumeEntity;
import com.dalvevo.template.pay.contract.EsdkPayEntity;
import com.dalvevo.template.pay.contract.EsdkQueryEntity;
import com.dalvevo.template.pay.contract.EsdkQuerySkuDetailEntity;
import com.dalvevo.template.test.EApm;
import com.dalvevo.template.test.ETest;
import com.dalvevo.util.LogUtil;

public class Pay {
    private static final String TAG = Pay.class.getSimpleName();

    /**
     * 购买消耗
     *
     * @param activity        not null
     * @param consumeEntity   not null
     */
    public void consume(final Activity activity, final EsdkConsumeEntity consumeEntity) {
        LogUtil.i(TAG, "consume: Called!");

        // ETest sees the arguments even when one is null.
        ETest.payConsume(activity, consumeEntity);

        if (activity == null) {
            LogUtil.e(TAG, "consume: activity is null");
            return;
        }
        if (consumeEntity == null) {
            LogUtil.e(TAG, "consume: esdkConsumeEntity is null");
            return;
        }

        // Runs on the caller's thread, so consume has returned from the template before this
        // method returns.
        PayTemplate.getInstance().consume(activity, consumeEntity);
    }

    /**
     * 支付
     *
     * @param activity        not null
     * @param esdkPayEntity   not null
     */
    public void pay(final Activity activity, final EsdkPayEntity esdkPayEntity) {
        LogUtil.i(TAG, "pay: Called!");

        ETest.pay(activity, esdkPayEntity);

        if (activity == null) {
            LogUtil.e(TAG, "pay: activity is null");
            return;
        }
        if (esdkPayEntity == null) {
            LogUtil.e(TAG, "pay: EsdkPayEntity is null");
            return;
        }

        // The EApm checkout event after this post is sent at once, so when pay is called off the
        // UI thread it can come before the template's pay call runs.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // getInstance is looked up inside the task, so it is read on the UI thread when
                // the task runs.
                PayTemplate.getInstance().pay(activity, esdkPayEntity);
            }
        });

        // 埋点
        EApm.Api.payCheckout(activity, esdkPayEntity);
    }

    /**
     * 查询
     *
     * @param activity         activity
     * @param esdkQueryEntity  not null
     */
    public void query(final Activity activity, final EsdkQueryEntity esdkQueryEntity) {

        LogUtil.i(TAG, "query: Called!");

        ETest.payQuery(activity, esdkQueryEntity);

        if (activity == null) {
            LogUtil.e(TAG, "query: activity is null");
            return;
        }
        if (esdkQueryEntity == null) {
            LogUtil.e(TAG, "query: esdkQueryEntity is null");
            return;
        }

        // Synchronous; the EApm query event that follows is sent only after this call returns.
        PayTemplate.getInstance().query(activity, esdkQueryEntity);

        // 埋点
        EApm.Api.query(activity, esdkQueryEntity);
    }

    /**
     * 查询SkuDetails信息
     *
     * @param activity           activity
     * @param querySkuDetailEntity     not null
     */
    public void querySkuDetails(final Activity activity, final EsdkQuerySkuDetailEntity querySkuDetailEntity) {
        LogUtil.i(TAG, "querySkuDetails: Called!");

        ETest.querySkuDetails(activity, querySkuDetailEntity);

        if (activity == null) {
            LogUtil.e(TAG, "querySkuDetails: activity is null");
            return;
        }
        if (querySkuDetailEntity == null) {
            LogUtil.e(TAG, "querySkuDetailEntity: esdkConsumeEntity is null");
            return;
        }

        // Runs on the caller's thread; unlike pay and query, no EApm event is recorded.
        PayTemplate.getInstance().querySkuDetails(activity, querySkuDetailEntity);
    }


}
