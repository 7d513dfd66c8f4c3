/*
 * Stand-in for the Alipay SDK's PayTask, which Maven Central does not serve. A payment answers
 * unpaid (resultStatus 6001, canceled) unless a test's own call to setPaid(true) lets it pay
 * (9000); an order without a signature is refused (4000). The H5 interceptor takes only Alipay's
 * alipay:/alipays: links. Only the members that com.dalvevo.third.alipay calls.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String SDK_VERSION = "15.8.03-standin";

    public interface H5PayCallback {
        void onPayResult(String resultCode, String returnUrl);
    }

    private static boolean sPaid;

    /** For tests only: whether the next payments go through. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    /**
     * The activity is ignored; the real PayTask shows its payment page over it.
     */
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(orderInfo) || !orderInfo.contains("sign=")) {
            result.put("resultStatus", "4000");
            result.put("memo", "order info is not valid");
        } else if (sPaid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            // Echoes the order string as the result, where the real SDK puts Alipay's signed
            // response.
            result.put("result", orderInfo);
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "payment canceled");
        }
        return result;
    }

    public boolean payInterceptorWithUrl(String url, boolean showLoading, H5PayCallback callback) {
        if (url == null || !(url.startsWith("alipay:") || url.startsWith("alipays:"))) {
            return false;
        }
        callback.onPayResult(sPaid ? "9000" : "6001", "");
        return true;
    }
}
