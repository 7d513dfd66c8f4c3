/*
 * Wraps two backend requests for Huawei in-app payments: one creates an order before the purchase
 * and one sends the purchase data afterward. Each method first checks its context and key
 * parameters, then builds a request map and hands it to PayModel under its own tag. It forwards
 * the raw response string to the callback, through onResult when the transport code is 1000 and
 * through onFail otherwise. The two methods share no state, and the response body is never parsed
 * here.
 */
package com.dalvevo.common.pay;

import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.common.pay.contract.CommonPayCallback;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.core.model.PayModel;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HmsPay {
    public static final String TAG = HmsPay.class.getSimpleName();
    private static final String HMS_PAY_CREATE_ORDER = "paysystem/new_huawei_checkout.shtml";
    private static final String HMS_PAY_CALLBACK = "paysystem/new_huawei_callback.shtml";

    /**
     * Creates a pay order for the given player and product, and the callback receives the
     * backend's response body as it came.
     */
    public static void checkout(
            Context context,
            String userId, String serverCode, String serverName, String roleId, String roleName,
            String productId, String productName, String level,
            final CommonPayCallback callback
    ) {
        LogUtil.i(TAG, "checkout: Called!");

        if (null == context) {
            LogUtil.w(TAG, "checkout: context is null");
            if (null != callback) callback.onFail("context is null");
            return;
        }

        //判断关键参数是否为空
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(serverCode) && TextUtils.isEmpty(roleId) && TextUtils.isEmpty(productName)) {
            // Reached only when userId, serverCode, roleId and productName are all empty; a single
            // non-empty value lets the call go on.
            LogUtil.w(TAG, "checkout: key param is empty!");
            if (null != callback) callback.onFail("key param is empty");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("payType", "SDK");
        map.put("deviceSource", "mobile");
        map.put("serverName", serverName);
        map.put("roleName", roleName);
        map.put("area", ConfigUtil.getRegion(context));
        map.put("flag", "huawei");
        map.put("payFrom", "efun");
        // getISO3Country gives the three-letter country code of the default locale, for example
        // "USA" for en_US, or an empty string when the locale names no country.
        map.put("country", Locale.getDefault().getISO3Country());

        // Tag 208 comes back in onModelResult, which ignores responses that carry any other tag.
        PayModel.createOrder(context, 208, HMS_PAY_CREATE_ORDER, map, userId, serverCode, roleId, level, productName, productId, new ModelCallback() {
            @Override
            public void onModelResult(int tag, int code, String data) {
                LogUtil.d(TAG, "tag: " + tag);
                LogUtil.d(TAG, "code: " + code);
                LogUtil.d(TAG, "data: " + data);
                if (208 == tag) {
                    if (null != callback) {
                        if (code == 1000) {
                            callback.onResult(data);
                        } else {
                            callback.onFail(data);
                        }
                    }
                }
            }
        });
    }

    /**
     * 发送购买票据
     */
    public static void sendStone(
            Context context,
            String content, String sign, String developerPayload,
            final CommonPayCallback callback
    ) {
        // Forwards the purchase content, its signature and the developer payload to the pay
        // system's Huawei callback endpoint.
        LogUtil.i(TAG, "sendStone: Called!");

        if (null == context) {
            LogUtil.w(TAG, "sendStone: context is null");
            if (null != callback) callback.onFail("context is null");
            return;
        }

        //判断关键参数是否为空
        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(sign) && TextUtils.isEmpty(developerPayload)) {
            // The request is refused only when all three values are empty; any one of them being
            // present lets it through.
            LogUtil.w(TAG, "sendStone: key param is empty!");
            if (null != callback) callback.onFail("key param is empty");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("sign", sign);
        map.put("developerPayload", developerPayload);

        // The user id and server code are sent as empty strings, so only the map carries the
        // purchase details, and tag 207 filters the response.
        PayModel.sendStone(context, 207, HMS_PAY_CALLBACK, map, "", "", new ModelCallback() {
            @Override
            public void onModelResult(int tag, int code, String data) {
                LogUtil.d(TAG, "tag: " + tag);
                LogUtil.d(TAG, "code: " + code);
                LogUtil.d(TAG, "data: " + data);
                if (207 == tag) {
                    if (null != callback) {
                        if (code == 1000) {
                            callback.onResult(data);
                        } else {
                            callback.onFail(data);
                        }
                    }
                }
            }
        });
    }
}
