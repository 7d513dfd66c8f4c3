/*
 * Sends one request and does no parsing: the callback gets a single string either way, so callers
 * must treat an empty string as the failure signal.
 */
package com.dalvevo.common.pay;

import android.content.Context;

import com.dalvevo.core.model.LoginModel;
import com.dalvevo.core.model.ModelCallback;
import com.dalvevo.util.LogUtil;

/**
 * JP: the purchase limit (age range and the month's spending) from the server. The answer is the
 * raw body, or "" when the request failed.
 */
public class JpPayHelper {
    private static final String TAG = JpPayHelper.class.getSimpleName();

    public interface Callback {
        void onResult(String result);
    }

    public static void checkPurchaseLimit(Context context, String userId, String productId, String accessToken, final Callback callback) {
        LoginModel.checkPurchaseLimit(context, 0, userId, productId, accessToken, new ModelCallback() {
            @Override
            public void onModelResult(int tag, int code, String data) {
                LogUtil.d(TAG, "checkPurchaseLimit: " + code + " " + data);
                // Code 1000 is the only success; otherwise the transport's error text in data is
                // replaced by "" after being logged above.
                callback.onResult(code == 1000 ? data : "");
            }
        });
    }
}
