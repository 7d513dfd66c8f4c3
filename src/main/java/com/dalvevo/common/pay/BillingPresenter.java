/*
 * Sends payment requests through PayModel for an attached BillingContract.View and hands the
 * results back to it. Each request carries a fixed tag: 197 for order creation and status change,
 * and 154 for reporting a purchase. Each callback ignores any result whose tag differs. Attachment
 * is checked before sending and again when the result arrives, because the view can detach while a
 * request is pending.
 */
package com.dalvevo.common.pay;

import com.dalvevo.common.base.BasePresenter;
import com.dalvevo.common.pay.bean.EfunOrder;
import com.dalvevo.common.pay.bean.SendStoneResponse;
import com.dalvevo.common.pay.contract.BillingContract;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.core.model.PayModel;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;

import java.util.Map;

public class BillingPresenter extends BasePresenter<BillingContract.View> implements BillingContract.Presenter {

    private static String TAG = BillingPresenter.class.getSimpleName();

    /**
     * The vipInfo slot receives the entity's remark from BaseBilling.startPurchase.
     */
    @Override
    public void createOrder(String method, Map<String, String> map, String userId, String serverCode,
                            String roleId, String level, String vipInfo, String productId) {
        if (isViewDetachView()) {
            return;
        }

        PayModel.createOrder(mView.context(), 197, method, map, userId, serverCode,
                roleId, level, vipInfo, productId, new ModelCallback() {
                    @Override
                    public void onModelResult(int tag, int code, String result) {
                        LogUtil.d(TAG, "tag: " + tag);
                        LogUtil.d(TAG, "code: " + code);
                        LogUtil.d(TAG, "data: " + result);

                        if (isViewDetachView()) {
                            return;
                        }

                        if (197 == tag) {
                            // Only a transport code of 1000 leads to parsing the body into an
                            // EfunOrder; any other code passes the raw result string to
                            // createOrderError.
                            if (code == 1000) {
                                mView.createOrderResult(GsonUtil.fromJson(result, EfunOrder.class));
                            } else {
                                mView.createOrderError(result);
                            }
                        }
                    }
                });
    }

    @Override
    public void sendStone(String method, Map<String, String> map, String userId, String serverCode) {
        if (isViewDetachView()) {
            return;
        }

        PayModel.sendStone(mView.context(), 154, method, map, userId, serverCode,
                new ModelCallback() {
                    @Override
                    public void onModelResult(int tag, int code, String result) {
                        LogUtil.d(TAG, "tag: " + tag);
                        LogUtil.d(TAG, "code: " + code);
                        LogUtil.d(TAG, "data: " + result);

                        if (isViewDetachView()) {
                            return;
                        }

                        if (154 == tag) {
                            if (code == 1000) {
                                // Same split as createOrder: code 1000 parses the body into a
                                // SendStoneResponse, and anything else forwards the raw string.
                                mView.sendStoneResult(GsonUtil.fromJson(result, SendStoneResponse.class));
                            } else {
                                mView.sendStoneError(result);
                            }
                        }
                    }
                });
    }

    /**
     * Fire-and-forget: the result is only logged and no view method is called. It shares tag 197
     * with createOrder.
     */
    @Override
    public void changeOrderStatus(Map<String, String> map) {
        if (isViewDetachView()) {
            return;
        }

        PayModel.changeOrderStatus(mView.context(), 197, map, new ModelCallback() {
            @Override
            public void onModelResult(int tag, int code, String result) {
                LogUtil.d(TAG, "tag: " + tag);
                LogUtil.d(TAG, "code: " + code);
                LogUtil.d(TAG, "data: " + result);
            }
        });
    }

}
