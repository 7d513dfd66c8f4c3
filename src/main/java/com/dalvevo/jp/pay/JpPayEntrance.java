/*
 * Puts a server check of the user's age-based spending limit in front of a purchase. pay stores a
 * CheckPayLimitCallback in the MiddleMan singleton, whose startPay hands off to PayManager and
 * whose cancelPay fails the caller. It then checks the limit using the stored login user id and
 * access token. handlePurchaseLimitMessage turns the server reply into one of five outcomes:
 * success and failure go back through the stored callback, while the three age cases open
 * PageContainer with the product id and an intentType.
 */
package com.dalvevo.jp.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.dalvevo.common.pay.JpPayHelper;
import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.contract.CheckPayLimitCallback;
import com.dalvevo.common.pay.contract.PayCallBack;
import com.dalvevo.jp.MiddleMan;
import com.dalvevo.jp.login.ui.PageContainer;
import com.dalvevo.jp.pay.callback.JpPurchaseLimitQueryCallback;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JpPayEntrance {

    public static void pay(Activity activity, PayEntity payEntity, PayCallBack callBack) {
        // Registered before the check starts, since the check's result reaches it only through
        // MiddleMan.
        MiddleMan.getInstance().setCheckPayLimitCallback(new CheckPayLimitCallback() {
            @Override
            public void startPay() {
                PayManager.pay(activity, payEntity, callBack);
            }

            @Override
            public void cancelPay() {
                // Every check failure reaches the caller as this fixed text, not the server's
                // message; that message is only shown as a toast.
                callBack.onFail("User Cancel");
            }
        });
        checkPurchaseLimit(activity, payEntity.getProductId());
    }

    private static void checkPurchaseLimit(final Context context, final String productId) {
        String userId = SPUtil.getString(context, "jp.db", "loginUserId");
        String accessToken = SPUtil.getString(context, "jp.db", "loginAccessToken");

        JpPayHelper.checkPurchaseLimit(context, userId, productId, accessToken, new JpPayHelper.Callback() {
            @Override
            public void onResult(String result) {
                // One intent is built per result and shared by the three age branches, which
                // differ only in intentType; those branches call neither startPay nor cancelPay
                // here.
                final Intent intent = new Intent(context, PageContainer.class);
                intent.putExtra("productId", productId);
                handlePurchaseLimitMessage(result, new JpPurchaseLimitQueryCallback() {
                    @Override
                    public void bindAge() {
                        intent.putExtra("intentType", "choose_age");
                        context.startActivity(intent);
                    }

                    @Override
                    public void rebindAge() {
                        intent.putExtra("intentType", "modify_age");
                        context.startActivity(intent);
                    }

                    @Override
                    public void canNotRebindAge() {
                        intent.putExtra("intentType", "modify_age_failed");
                        context.startActivity(intent);
                    }

                    @Override
                    public void onFailed(String message) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        MiddleMan.getInstance().getCheckPayLimitCallback().cancelPay();
                    }

                    @Override
                    public void onSuccess() {
                        MiddleMan.getInstance().getCheckPayLimitCallback().startPay();
                    }
                });
            }
        });
    }

    private static void handlePurchaseLimitMessage(String message, JpPurchaseLimitQueryCallback callback) {
        // An empty or null reply fails the check, which cancels the payment.
        if (TextUtils.isEmpty(message)) {
            LogUtil.d("check purchase limit error");
            callback.onFailed("check purchase limit error");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(message);
            // Only "e1000" with a data object is judged; any other code, or a missing data object,
            // fails with the reply's message.
            if ("e1000".equals(jsonObject.optString("code"))) {
                JSONObject dataObject = jsonObject.optJSONObject("data");
                if (dataObject == null){
                    callback.onFailed(jsonObject.optString("message"));
                    return;
                }
                int age = dataObject.optInt("age");
                double ageRangeAmount = dataObject.optDouble("ageRangeAmount");
                double monthlyConsumption = dataObject.optDouble("monthlyConsumption");
                boolean isBind = dataObject.optBoolean("isBind");
                boolean isCanRebind = dataObject.optBoolean("isCanRebind");
                double productOriginAmount = dataObject.optDouble("productOriginAmount");
                // An unbound user is always sent to bind an age first, whatever the amounts.
                if (isBind) {
                    // Example: age 17, monthlyConsumption 4500, productOriginAmount 1000 and
                    // ageRangeAmount 5000 give 5500 > 5000, so the user is either offered an age
                    // change or told it can't be changed. At age 20 or over, or when an amount is
                    // missing and optDouble gives NaN, the comparison is false and the purchase
                    // goes ahead.
                    if (age < 20 &&
                            (productOriginAmount + monthlyConsumption) > ageRangeAmount) {
                        if (isCanRebind) {
                            callback.rebindAge();//修改年龄
                        } else {
                            callback.canNotRebindAge();
                        }
                    } else {
                        callback.onSuccess();
                    }
                } else {
                    callback.bindAge();//绑定年龄
                }
            } else {
                callback.onFailed(jsonObject.optString("message"));
            }

        } catch (JSONException e) {
            // A malformed reply fails with the parse error's message.
            callback.onFailed(e.getMessage());
            e.printStackTrace();
        }
    }
}
