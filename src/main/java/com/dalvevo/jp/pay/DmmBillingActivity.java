/*
 * Runs a DMM purchase in its own activity. onCreate checks that DmmProxy is available, reads the
 * PayEntity extra and first settles any leftover DMM purchases: each one is delivered to the
 * server with sendStone and then consumed. Only when every leftover has reported back is a new
 * server order created. Its order id goes to DmmProxy.pay, and a successful payment is delivered
 * with sendStone and consumed. Each outcome ends in innerCallback, which forwards to the static
 * payCallBack set before launch and finishes the activity, and onDestroy clears the shared static
 * state.
 */
package com.dalvevo.jp.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvevo.common.pay.CommonPay;
import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.contract.CommonPayCallback;
import com.dalvevo.common.pay.contract.PayCallBack;
import com.dalvevo.third.DmmContract;
import com.dalvevo.third.DmmProxy;
import com.dalvevo.third.bean.DmmPurchase;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;
import com.dalvevo.util.SPUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DmmBillingActivity extends Activity {

    /**
     * 计费信息
     */
    public static final String DMM_BILLING_INFO = "dmmOrderInfo";
    /**
     * 创建订单
     */
    public static final String EFUN_DMM_PAY_CREATE_ORDER = "dynamicPay_checkout.shtml";
    /**
     * Endpoint passed to CommonPay.sendStone to deliver a paid purchase; the response code decides
     * whether the purchase is then consumed.
     */
    public static final String EFUN_DMM_PAY_CALL_BACK = "dmm_callback.shtml";

    /**
     * Non-cancelable loading dialog, shown once DMM is available and dismissed only in onDestroy.
     */
    ProgressDialog mDialog;
    private PayCallBack innerCallback;
    /**
     * Static so PayManager can set it before the activity starts; innerCallback reads it, and
     * onDestroy clears it.
     */
    public static PayCallBack payCallBack;
    /**
     * Counts leftover purchases whose consume step has reported back. It is static and is reset to
     * zero in onDestroy. Example: with three leftovers, the third report makes it 3, equal to the
     * list size, and the new order is created.
     */
    public static int sSendStoneCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDialog = new ProgressDialog(this);
        mDialog.setCancelable(false);
        mDialog.setMessage("Loading...");

        // Must run before the availability check, because that failure path already reports
        // through innerCallback.
        createPayCallback();

        if (!DmmProxy.isAvailable(this)) {
            LogUtil.e("请检查DMM是否已经初始化");
            innerCallback.onFail("Dmm module is unAvailable");
            return;
        }
        mDialog.show();
        // A missing or wrong-typed extra fails the payment instead of querying DMM.
        Serializable serializableExtra = getIntent().getSerializableExtra(DMM_BILLING_INFO);
        if (serializableExtra instanceof PayEntity) {
            PayEntity payEntity = (PayEntity) serializableExtra;
            LogUtil.d(payEntity.toString());
            checkUnConsumeOrder(payEntity);
        } else {
            innerCallback.onFail("Params is error");
        }
    }

    /**
     * 查询未消耗得订单
     */
    private void checkUnConsumeOrder(final PayEntity payEntity) {
        // A failed query is treated like having nothing to settle and goes straight to creating
        // the order.
        DmmProxy.checkPay(this, new DmmContract.DmmCheckPayCallback() {
            @Override
            public void queryFailure(String desc) {
                createEfunOrder(payEntity);
            }

            @Override
            public void querySuccess(final List<DmmPurchase> purchaseArray) {
                if (purchaseArray == null || purchaseArray.isEmpty()) {
                    createEfunOrder(payEntity);
                    return;
                }
                // Leftovers use their developer payload as the server order id. Whether delivery
                // succeeds or fails, the purchase is consumed afterwards, and either consume
                // result counts toward sSendStoneCount, so one bad purchase does not block the new
                // order.
                for (final DmmPurchase purchase : purchaseArray) {
                    sendStone(payEntity, purchase.getDeveloperPayload(), purchase.getOriginalJson(), purchase.getSku(), new SendStoneCallback() {
                        @Override
                        public void onFailed(String message) {
                            DmmProxy.consume(DmmBillingActivity.this, purchase.getPurchaseToken(), purchase.getSku(), new DmmContract.DmmConsumeCallback() {
                                @Override
                                public void onConsumeFailed(String errorMsg) {
                                    sSendStoneCount++;
                                    if (sSendStoneCount == purchaseArray.size()) {
                                        createEfunOrder(payEntity);
                                    }
                                }

                                @Override
                                public void onConsumeSuccess(Bundle consumeSuccessBundle) {
                                    sSendStoneCount++;
                                    if (sSendStoneCount == purchaseArray.size()) {
                                        createEfunOrder(payEntity);
                                    }
                                }
                            });
                        }

                        @Override
                        public void onSuccess(Bundle success) {
                            DmmProxy.consume(DmmBillingActivity.this, purchase.getPurchaseToken(), purchase.getSku(), new DmmContract.DmmConsumeCallback() {
                                @Override
                                public void onConsumeFailed(String errorMsg) {
                                    sSendStoneCount++;
                                    if (sSendStoneCount == purchaseArray.size()) {
                                        createEfunOrder(payEntity);
                                    }
                                }

                                @Override
                                public void onConsumeSuccess(Bundle consumeSuccessBundle) {
                                    sSendStoneCount++;
                                    if (sSendStoneCount == purchaseArray.size()) {
                                        createEfunOrder(payEntity);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    private void createEfunOrder(final PayEntity payEntity) {
        // The user id comes from the stored login in the jp.db preferences; flag, payType, payFrom
        // and currency are sent with the same fixed values for every DMM order.
        String userId = SPUtil.getString(this, "jp.db", "loginUserId");
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("gameCode", ConfigUtil.getGameCode(this));
        params.put("serverCode", payEntity.getServerCode());
        params.put("efunLevel", payEntity.getLevel());
        params.put("creditId", payEntity.getRoleId());
        params.put("flag", "dmm");
        params.put("productId", payEntity.getProductId());
        params.put("payType", "SDK");
        params.put("payFrom", "efun");
        params.put("currency", "USD");
        params.put("remark", payEntity.getRemark());

        CommonPay.createOrder(this, EFUN_DMM_PAY_CREATE_ORDER, payEntity, params, new CommonPayCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only code "0000" yields an order id to pay with. Any other code fails with
                    // the server's message, and a reply that can't be parsed fails with a fixed
                    // text.
                    if ("0000".equals(jsonObject.optString("code"))) {
                        String orderId = jsonObject.optString("efunOrderId");
                        dmmPay(payEntity, orderId);
                    } else {
                        innerCallback.onFail(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    innerCallback.onFail("Create orderId error");
                }
            }

            @Override
            public void onFail(String error) {
                innerCallback.onFail(error);
            }
        });
    }

    private void createPayCallback() {
        // Every end path goes through here, so telling the caller and closing the activity always
        // happen together.
        innerCallback = new PayCallBack() {
            @Override
            public void onFail(String errorMsg) {
                payCallBack.onFail(errorMsg);
                finish();
            }

            @Override
            public void onFinish() {
                payCallBack.onFinish();
                finish();
            }
        };
    }

    private void dmmPay(final PayEntity payEntity, final String orderId) {
        // Pays for the product under the server order id. On success, that order id and DMM's
        // purchase JSON are delivered through sendStone, and the payment counts as finished only
        // once delivery and consume both succeed.
        DmmProxy.pay(this, payEntity.getProductId(), orderId, new DmmContract.DmmPayCallback() {
            @Override
            public void onPayFailure(String message) {
                innerCallback.onFail(message);
            }

            @Override
            public void onPaySuccess(final String dmmOrderId, final String purchaseJson) {
                sendStone(payEntity, orderId, purchaseJson, payEntity.getProductId(), new SendStoneCallback() {
                    @Override
                    public void onFailed(String message) {
                        innerCallback.onFail(message);
                    }

                    @Override
                    public void onSuccess(Bundle success) {
                        innerCallback.onFinish();
                    }
                });
            }
        });
    }

    private void sendStone(final PayEntity payEntity, final String efunOrderId,
                           final String purchaseJson, final String productId, final SendStoneCallback callback) {

        // Sandbox is on only when the string resource efunDmmSandboxModel is exactly "true"; a
        // missing or empty resource means false.
        boolean isSandbox = !TextUtils.isEmpty(ResourceUtil.getStringByName(this, "efunDmmSandboxModel")) &&
                "true".equals(ResourceUtil.getStringByName(this, "efunDmmSandboxModel"));
        Map<String, String> params = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(purchaseJson);
            params.put("efunOrderId", efunOrderId);
            params.put("dmmOrderId", jsonObject.optString("orderId"));
            // The token is read from "token", then from "purchaseToken", then defaults to an empty
            // string, and this same value is consumed later. If purchaseJson is not valid JSON,
            // the map stays empty and the request is still sent.
            params.put("paymentToken", jsonObject.optString("token", jsonObject.optString("purchaseToken")));
            params.put("isSandBox", String.valueOf(isSandbox));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        CommonPay.sendStone(this, EFUN_DMM_PAY_CALL_BACK, payEntity, params, new CommonPayCallback() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.optString("code");
                    // Code "1000" means the server accepted the delivery, and only then is the
                    // purchase consumed; the consume outcome becomes the callback's outcome. Any
                    // other code, or a reply that can't be parsed, fails without consuming.
                    if ("1000".equals(code)) {
                        DmmProxy.consume(DmmBillingActivity.this, params.get("paymentToken"), productId, new DmmContract.DmmConsumeCallback() {
                            @Override
                            public void onConsumeFailed(String reason) {
                                callback.onFailed(reason);
                            }

                            @Override
                            public void onConsumeSuccess(Bundle consumeSuccessBundle) {
                                callback.onSuccess(consumeSuccessBundle);
                            }
                        });
                    } else {
                        callback.onFailed(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailed("SendStone failed");
                }
            }

            @Override
            public void onFail(String error) {
                callback.onFailed(error);
            }
        });
    }


    public static void setPayCallback(PayCallBack callBack) {
        payCallBack = callBack;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        // Clearing the statics here keeps a later launch from reusing an old callback or a
        // non-zero counter.
        innerCallback = null;
        payCallBack = null;
        sSendStoneCount = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to DmmProxy; this class itself starts nothing for a result.
        DmmProxy.handlerPayResult(this, requestCode, resultCode, data);
    }

    /**
     * Outcome of delivering a purchase: onSuccess carries DMM's consume bundle, and onFailed
     * carries the server, parse or consume message.
     */
    interface SendStoneCallback {

        void onSuccess(Bundle success);

        void onFailed(String message);
    }

}
