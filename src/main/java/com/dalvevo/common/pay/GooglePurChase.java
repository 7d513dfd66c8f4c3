/*
 * Finds owned Google Play purchases that have not been consumed, settles them with the game's
 * backend and then consumes them in the billing library. check queries owned purchases and either
 * returns those that carry an order id or asks the backend, through a pre-registration status
 * call, which order-less SKU qualifies. consume takes the purchase that matches the requested
 * product and routes it by type. A "GOOGLE_ORDER" type goes through orderConsume, which reports
 * the purchase to the pay system, and any other type goes through a promo consume request. Both
 * paths reach billingConsume only after the backend reports success, and every outcome arrives
 * asynchronously through the supplied callbacks.
 */
package com.dalvevo.common.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.bean.PreRegisterResult;
import com.dalvevo.common.pay.bean.SendStoneResponse;
import com.dalvevo.common.pay.contract.PurchaseCallback;
import com.dalvevo.core.helper.NetHelper;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.core.model.PayModel;
import com.dalvevo.third.BillingContract;
import com.dalvevo.third.BillingProxy;
import com.dalvevo.third.bean.Purchase;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GooglePurChase {

    private static final String TAG = GooglePurChase.class.getSimpleName();

    /**
     * Asks the billing proxy to consume the purchase and reports onSuccess once the proxy answers;
     * the order id it returns is only logged.
     */
    private static void billingConsume(Context context, Purchase purchase, final PurchaseCallback.ConsumeCallback callback) {
        BillingProxy.consume(context, purchase, new BillingContract.ConsumeCallback() {
            @Override
            public void result(String orderId) {
                LogUtil.i(TAG, "billing consume result: " + orderId);
                if (callback != null) callback.onSuccess();
            }
        });
    }

    public static void check(
            final Activity activity, final String type, final String userId, final String serverCode, final String roleId,
            final PurchaseCallback.CheckCallback checkCallback
    ) {
        LogUtil.i(TAG, "check: Called!");
        BillingProxy.queryPurchases(activity, new BillingContract.PurchaseCallback() {
            @Override
            public void result(final List<Purchase> list) {
                LogUtil.i(TAG, "result: Called!");
                final StringBuilder skuBuilder = new StringBuilder();//没有orderId的订单sku,用于预注册查询
                final List<Purchase> efunPurchases = new ArrayList<>();//包含orderId的订单集合
                if (null != list && list.size() > 0) {//如果存在订单 判断次订单是否存在于客服系统
                    LogUtil.i(TAG, "list.size(): " + list.size());
                    for (Purchase purchase : list) {
                        LogUtil.i(TAG, purchase.toString());
                        LogUtil.debugObject(TAG, purchase);
                        // Purchases without an order id become pre-registration candidates; for
                        // example, order-less SKUs a and b build "a,b," here, which is trimmed to
                        // "a,b" below.
                        if (TextUtils.isEmpty(purchase.getOrderId())) {
                            skuBuilder.append(purchase.getSku()).append(",");
                        } else {
                            efunPurchases.add(purchase);
                        }
                    }

                    if ("GOOGLE_ORDER".equals(type)) {//GOOGLE_ORDER类型直接返回包含orderId的订单
                        // efunPurchases may be empty here, and onResult still receives that empty
                        // list rather than onFail being called.
                        if (checkCallback != null) checkCallback.onResult(efunPurchases);
                        return;
                    }

                    if (skuBuilder.length() > 0) {
                        // Drops the trailing comma that the loop leaves after the last SKU.
                        String childSku = skuBuilder.substring(0, skuBuilder.length() - 1);
                        // 185 is the request tag; the handler checks for it so that it only acts
                        // on the answer to this request.
                        PayModel.preRegistrationConfirmStatus(activity, 185, userId, serverCode, roleId, childSku, new ModelCallback() {
                            @Override
                            public void onModelResult(int tag, int code, String data) {
                                LogUtil.i(TAG, "onModelResult tag: " + tag);
                                LogUtil.i(TAG, "onModelResult code: " + code);
                                LogUtil.i(TAG, "onModelResult data: " + data);
                                if (tag == 185) {
                                    List<Purchase> purchases = new ArrayList<>();
                                    if (1000 == code) {//接口通信正确
                                        PreRegisterResult result = GsonUtil.fromJson(data, PreRegisterResult.class);
                                        if (result == null) {//result对象为null
                                            if (checkCallback != null) checkCallback.onFail(data);
                                        } else {//result对象不为null
                                            if ("1000".equals(result.getCode())) {//客服系统返回正确
                                                // Searches the full query result, not only the
                                                // order-less purchases, so any owned purchase whose
                                                // SKU equals the single SKU returned in data is
                                                // included.
                                                for (Purchase purchase : list) {
                                                    if (purchase.getSku().equals(result.getData())) {
                                                        purchases.add(purchase);
                                                    }
                                                }
                                                if (checkCallback != null) {
                                                    if (purchases.isEmpty()) {//没有目标订单
                                                        checkCallback.onFail("No target order");
                                                    } else {//返回目标订单集合
                                                        checkCallback.onResult(purchases);
                                                    }
                                                }
                                            } else {//客服系统返回错误
                                                if (checkCallback != null) checkCallback.onFail(result.getMessage());
                                            }
                                        }
                                    } else {//接口通信错误
                                        if (checkCallback != null) checkCallback.onFail(data);
                                    }
                                }
                            }
                        });
                    } else {
                        // Every purchase had an order id but the type is not GOOGLE_ORDER, so this
                        // flow has nothing to check with the backend.
                        if (checkCallback != null) checkCallback.onFail("No target order");
                    }
                } else {
                    // Covers both a null purchase list and an empty one.
                    if (checkCallback != null) checkCallback.onFail("No order");
                }
            }

            @Override
            public void fail(String responseCode, String msg) {
                LogUtil.i(TAG, "fail code: " + responseCode);
                LogUtil.i(TAG, "fail msg: " + msg);
                if (checkCallback != null) checkCallback.onFail(msg);
            }
        });
    }

    /**
     * Requires a non-empty type, and payEntity must be non-null because its fields are read before
     * check starts; any failure from check is passed straight to onFail.
     */
    public static void consume(
            final Activity activity, final String type, final PayEntity payEntity, final PurchaseCallback.ConsumeCallback callback
    ) {
        LogUtil.i(TAG, "consume: Called!");
        if (TextUtils.isEmpty(type)) {
            LogUtil.w(TAG, "consume: promo type is empty");
            if (callback != null) callback.onFail("empty_type");
            return;
        }
        check(activity, type, payEntity.getUserId(), payEntity.getServerCode(), payEntity.getRoleId(), new PurchaseCallback.CheckCallback() {
            @Override
            public void onResult(List<Purchase> purchases) {
                if (purchases == null || purchases.size() <= 0) return;
                // A linear search for the first purchase whose SKU equals the requested product
                // id; with SKUs [x, y] and product y it stops at p = 1, and with no match p ends
                // equal to the list size.
                int p = 0;
                while (
                        p < purchases.size() &&
                        (!purchases.get(p).getSku().equals(payEntity.getProductId()))
                        ) {
                    p++;
                }
                final Purchase purchase = p < purchases.size() ? purchases.get(p) : null;

                if (purchase == null) {
                    if (callback != null) callback.onFail("no_order");
                    return;
                }
                // GOOGLE_ORDER purchases are reported to the pay system, and every other type goes
                // through the promo consume request.
                if ("GOOGLE_ORDER".equals(type)) {
                    orderConsume(activity, purchase, payEntity, callback);
                } else {
                    // Sends the purchase token, signature and SKU with the player's user, server
                    // and role under tag 192; the purchase is consumed locally only if the backend
                    // accepts it.
                    PayModel.promoConsume(
                            activity, 192,
                            purchase.getPurchaseToken(), purchase.getSignature(), purchase.getSku(),
                            payEntity.getUserId(), payEntity.getServerCode(), payEntity.getRoleId(),
                            new ModelCallback() {
                                @Override
                                public void onModelResult(int tag, int code, String data) {
                                    LogUtil.i(TAG, "onModelResult tag: " + tag);
                                    LogUtil.i(TAG, "onModelResult code: " + code);
                                    LogUtil.i(TAG, "onModelResult data: " + data);
                                    if (tag == 192) {
                                        if (code == 1000) {
                                            // A parsed result whose code is not "1000" replaces
                                            // data with its message, while an unparsable body or a
                                            // transport code other than 1000 leaves the raw data
                                            // for onFail.
                                            PreRegisterResult result = GsonUtil.fromJson(data, PreRegisterResult.class);
                                            if (null != result) {
                                                if ("1000".equals(result.getCode())) {
                                                    //true purchase consume
                                                    billingConsume(activity, purchase, callback);
                                                    // Returning here keeps the failure callback below
                                                    // from also firing after a successful consume.
                                                    return;
                                                } else {
                                                    data = result.getMessage();
                                                }
                                            }
                                        }
                                        if (callback != null) callback.onFail(data);
                                    }
                                }
                            }
                    );
                }
            }

            @Override
            public void onFail(String responseCode) {
                if (callback != null) callback.onFail(responseCode);
            }
        });
    }

    /**
     * Reports a purchase to the pay system's Google callback endpoint, adding purchase, price and
     * role details to the common request parameters.
     */
    private static void orderConsume(
            final Context context, final Purchase purchase, final PayEntity payEntity, final PurchaseCallback.ConsumeCallback callback
    ) {
        LogUtil.i(TAG, "orderConsume: Called!");
        Map<String, String> map = NetHelper.getCommonParams(context);
        map.put("purchaseToken", purchase.getPurchaseToken());
        map.put("productId", purchase.getSku());
        map.put("payFrom", "efun");
        map.put("payFlag", "googleplay");
        map.put("payType", "SDK");
        map.put("efunLevel", payEntity.getLevel());
        map.put("remark", payEntity.getRemark());
        map.put("roleId", payEntity.getRoleId());
        map.put("price", purchase.getPrice());
        // Concatenating with an empty string turns the micros amount into its decimal string form.
        map.put("priceAmount", "" + purchase.getPriceAmountMicros());
        map.put("currencyCode", purchase.getPriceCurrencyCode());

        // Tag 193 identifies this request, and the user id and server code are passed beside the
        // map.
        PayModel.sendStone(context, 193, "paysystem/google/callback.shtml", map, payEntity.getUserId(), payEntity.getServerCode(), new ModelCallback() {
            @Override
            public void onModelResult(int tag, int code, String data) {
                LogUtil.i(TAG, "onModelResult tag: " + tag);
                LogUtil.i(TAG, "onModelResult code: " + code);
                LogUtil.i(TAG, "onModelResult data: " + data);
                if (tag == 193) {
                    if (code == 1000) {
                        SendStoneResponse stoneResponse = GsonUtil.fromJson(data, SendStoneResponse.class);
                        if (null == stoneResponse) {
                            if (callback != null) callback.onFail(data);
                        } else {
                            String loginResponseCode = stoneResponse.getCode();
                            // Both "1000" and "1001" count as accepted and lead to local
                            // consumption; any other code fails with the server's message.
                            if ("1000".equals(loginResponseCode) || "1001".equals(loginResponseCode)) {
                                billingConsume(context, purchase, callback);
                            } else if (callback != null)
                                callback.onFail(stoneResponse.getMessage());
                        }
                    } else {
                        if (callback != null) callback.onFail(data);
                    }
                }
            }
        });
    }
}
