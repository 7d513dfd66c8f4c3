/*
 * Stand-in for Huawei HMS Core (account, game and IAP kits), which Maven Central does not serve.
 * It works where HMS Core is installed: sign-in answers one Huawei account kept on this device; the
 * IAP store answers a purchase unpaid unless a test's own call to setPaid(true) lets it pay; a paid
 * purchase is owned until consumed with its token. It has no product catalogue, so product queries
 * answer an empty list. Only the members that com.dalvevo.third.hms calls.
 */
package com.huawei.hms;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HmsSdk {
    public static final String SDK_VERSION = "5.3.0-standin";
    public static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    public interface SignInListener {
        void onSignIn(String accessToken, String unionId, String playerId, String displayName);

        void onError(String message);
    }

    public interface PurchaseListener {
        /** Each purchase as {inAppPurchaseData, signature}. */
        void onResult(List<String[]> purchases);

        void onError(String message);
    }

    private static boolean sPaid;
    private static SharedPreferences sPrefs;
    private static final List<String[]> OWNED = new ArrayList<>();

    /** For tests only: whether the next purchases get paid. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public static boolean isHmsAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo(HMS_CORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void init(Context context) {
        sPrefs = context.getApplicationContext().getSharedPreferences("hms", Context.MODE_PRIVATE);
    }

    public static void signIn(Activity activity, SignInListener listener) {
        if (sPrefs == null) {
            listener.onError("HMS is not initialized");
            return;
        }
        String unionId = sPrefs.getString("unionId", null);
        if (unionId == null) {
            unionId = UUID.randomUUID().toString().replace("-", "");
            sPrefs.edit().putString("unionId", unionId).apply();
        }
        listener.onSignIn(UUID.randomUUID().toString(), unionId, "P" + unionId.substring(0, 16), "Huawei " + unionId.substring(0, 6));
    }

    public static void purchase(Activity activity, String productId, int priceType, PurchaseListener listener) {
        if (!sPaid) {
            listener.onError("The payment was not completed");
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", UUID.randomUUID().toString());
            json.put("productId", productId);
            json.put("kind", priceType);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("developerPayload", "");
            json.put("purchaseToken", UUID.randomUUID().toString());
            String data = json.toString();
            String[] purchase = {data, Base64.encodeToString(data.getBytes("UTF-8"), Base64.NO_WRAP)};
            List<String[]> result = new ArrayList<>();
            result.add(purchase);
            synchronized (OWNED) {
                OWNED.add(purchase);
            }
            listener.onResult(result);
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            listener.onError(e.getMessage());
        }
    }

    public static void obtainOwnedPurchases(PurchaseListener listener) {
        synchronized (OWNED) {
            listener.onResult(new ArrayList<>(OWNED));
        }
    }

    public static boolean consumeOwnedPurchase(String purchaseToken) {
        synchronized (OWNED) {
            for (String[] purchase : OWNED) {
                if (purchase[0].contains("\"purchaseToken\":\"" + purchaseToken + "\"")) {
                    OWNED.remove(purchase);
                    return true;
                }
            }
        }
        return false;
    }

    public static List<String> obtainProductInfo(int priceType, List<String> productIds) {
        return new ArrayList<>();
    }
}
