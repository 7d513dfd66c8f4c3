/*
 * Static helpers for third-party payment calls that need no activity or presenter: creating an
 * order, fetching SKU display details, and reporting a purchase for delivery. Each method checks
 * its inputs, reports the first problem through the callback's onFail, and returns without a
 * request. Otherwise it calls PayModel with its own tag (198, 218 or 199). Its callback sends the
 * unparsed result to onResult for code 1000 and to onFail for any other code. A null callback is
 * allowed, and then failures and results are simply dropped.
 */
package com.dalvevo.common.pay;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.contract.CommonPayCallback;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.core.model.PayModel;
import com.dalvevo.util.LogUtil;

import java.util.Map;

public class CommonPay {

    private static final String TAG = CommonPay.class.getSimpleName();

    /**
     * 创建第三方平台订单
     *
     * @param context          Context
     * @param thirdPayMethod   接口方法
     * @param payEntity        支付信息
     * @param thirdPayParams   第三方支付参数
     * @param commonPayCallback 回调
     */
    public static void createOrder(Context context, String thirdPayMethod, PayEntity payEntity, Map<String, String> thirdPayParams, final CommonPayCallback commonPayCallback) {
        // Checks run in the order context, method, entity, so only the first failure is reported.
        // For example, a null context with an empty method reports "context is null".
        if (null == context) {
            if (null != commonPayCallback) {
                commonPayCallback.onFail("context is null");
            }

            return;
        }

        if (TextUtils.isEmpty(thirdPayMethod)) {
            if (null != commonPayCallback) {
                commonPayCallback.onFail("method is empty");
            }

            return;
        }

        if (null == payEntity) {
            if (null != commonPayCallback) {
                commonPayCallback.onFail("PayEntity is null");
            }

            return;
        }

        // The entity's remark goes into the slot BillingPresenter calls vipInfo. thirdPayParams is
        // passed on as given.
        PayModel.createOrder(context, 198, thirdPayMethod, thirdPayParams, payEntity.getUserId(),
                payEntity.getServerCode(), payEntity.getRoleId(), payEntity.getLevel(), payEntity.getRemark(), payEntity.getProductId(),
                new ModelCallback() {
                    @Override
                    public void onModelResult(int tag, int code, String result) {
                        LogUtil.d(TAG, "tag: " + tag);
                        LogUtil.d(TAG, "code: " + code);
                        LogUtil.d(TAG, "data: " + result);

                        // Results carrying another tag are ignored. The result string is not
                        // parsed here, so the caller must read its JSON itself.
                        if (198 == tag) {
                            if (null != commonPayCallback) {
                                if (code == 1000) {
                                    commonPayCallback.onResult(result);
                                } else {
                                    commonPayCallback.onFail(result);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取sku展示详情
     *
     * @param context          Context
     * @param thirdPayMethod   接口方法
     * @param thirdPayParams   第三方支付参数
     * @param commonPayCallback 回调
     */
    public static void getScanSkuDisplayDetails(Context context, String thirdPayMethod, Map<String, String> thirdPayParams, final CommonPayCallback commonPayCallback) {
        // No PayEntity is involved, so only the context and the method are checked.
        if (null == context) {
            if (null != commonPayCallback) {
                commonPayCallback.onFail("context is null");
            }

            return;
        }

        if (TextUtils.isEmpty(thirdPayMethod)) {
            if (null != commonPayCallback) {
                commonPayCallback.onFail("method is empty");
            }

            return;
        }

        PayModel.getScanSkuDisplayDetails(context, 218, thirdPayMethod, thirdPayParams,
                new ModelCallback() {
                    @Override
                    public void onModelResult(int tag, int code, String result) {
                        LogUtil.d(TAG, "tag: " + tag);
                        LogUtil.d(TAG, "code: " + code);
                        LogUtil.d(TAG, "data: " + result);

                        // Same routing as createOrder, keyed on tag 218.
                        if (218 == tag) {
                            if (null != commonPayCallback) {
                                if (code == 1000) {
                                    commonPayCallback.onResult(result);
                                } else {
                                    commonPayCallback.onFail(result);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 通知服务器发放游戏币
     *
     * @param context          Context
     * @param thirdPayMethod   接口方法
     * @param payEntity        支付信息
     * @param thirdPayParams   第三方支付参数
     * @param commonPayCallback 回调
     */
    public static void sendStone(Context context, String thirdPayMethod, PayEntity payEntity, Map<String, String> thirdPayParams, final CommonPayCallback commonPayCallback) {
        if (null == context) {
            if (null != commonPayCallback) {
                commonPayCallback.onFail("context is null");
            }

            return;
        }

        if (TextUtils.isEmpty(thirdPayMethod)) {
            if (null != commonPayCallback) {
                commonPayCallback.onFail("method is empty");
            }

            return;
        }

        if (null == payEntity) {
            if (null != commonPayCallback) {
                commonPayCallback.onFail("PayEntity is null");
            }

            return;
        }

        // Only the user id and server code come from the entity. Everything else in the report
        // must already be in thirdPayParams, unlike BaseBilling.sendStone, which builds its map
        // from the purchase.
        PayModel.sendStone(context, 199, thirdPayMethod, thirdPayParams, payEntity.getUserId(),
                payEntity.getServerCode(), new ModelCallback() {
                    @Override
                    public void onModelResult(int tag, int code, String result) {
                        LogUtil.d(TAG, "tag: " + tag);
                        LogUtil.d(TAG, "code: " + code);
                        LogUtil.d(TAG, "data: " + result);

                        if (199 == tag) {
                            if (null != commonPayCallback) {
                                if (code == 1000) {
                                    commonPayCallback.onResult(result);
                                } else {
                                    commonPayCallback.onFail(result);
                                }
                            }
                        }
                    }
                });
    }
}
