/*
 * Stand-in for the DMM GAMES SDK, which Maven Central does not serve. It works where the DMM GAMES
 * store app is installed: it answers the player's DMM GAMES viewer id (made once and kept), and its
 * store answers a purchase unpaid unless a test's own call to setPaid(true) lets it pay; a paid
 * purchase is owned (listed by queryPurchases, signed) until it is consumed with its token.
 * Only the members that com.dalvevo.third.dmm calls.
 */
package com.dmm.games.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DmmGamesSdk {
    public static final String SDK_VERSION = "2.0.0-standin";
    public static final String STORE_PACKAGE = "com.dmm.app.store";
    public static final int ERROR_ITEM_NOT_OWNED = 8;

    public interface PurchaseListener {
        void onPurchased(String purchaseJson, String signature);

        void onFailed(String message);
    }

    public interface QueryListener {
        /** Each purchase as {purchaseJson, signature}. */
        void onResult(List<String[]> purchases);
    }

    public interface ConsumeListener {
        void onConsumed(Bundle productInfo);

        void onFailed(int error, String message);
    }

    private static boolean sPaid;
    private static SharedPreferences sPrefs;
    private static final List<String[]> OWNED = new ArrayList<>();

    /** For tests only: whether the next purchases get paid. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public static boolean isSupported(Context context) {
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void init(Context context) {
        sPrefs = context.getApplicationContext().getSharedPreferences("dmm_games", Context.MODE_PRIVATE);
    }

    public static String getViewerId() {
        String id = sPrefs.getString("viewerId", null);
        if (id == null) {
            id = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 100000000L));
            sPrefs.edit().putString("viewerId", id).apply();
        }
        return id;
    }

    public static void purchase(Activity activity, String productId, String payload, PurchaseListener listener) {
        if (!sPaid) {
            listener.onFailed("The payment was not completed");
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "DMM." + UUID.randomUUID());
            json.put("packageName", activity.getPackageName());
            json.put("productId", productId);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("developerPayload", payload);
            json.put("token", UUID.randomUUID().toString());
            String[] purchase = {json.toString(), sign(json.toString())};
            synchronized (OWNED) {
                OWNED.add(purchase);
            }
            listener.onPurchased(purchase[0], purchase[1]);
        } catch (JSONException e) {
            listener.onFailed(e.getMessage());
        }
    }

    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static void queryPurchases(QueryListener listener) {
        synchronized (OWNED) {
            listener.onResult(new ArrayList<>(OWNED));
        }
    }

    public static void consume(String token, String productId, ConsumeListener listener) {
        synchronized (OWNED) {
            for (String[] purchase : OWNED) {
                JSONObject json;
                try {
                    json = new JSONObject(purchase[0]);
                } catch (JSONException e) {
                    continue;
                }
                if (json.optString("token").equals(token) && json.optString("productId").equals(productId)) {
                    OWNED.remove(purchase);
                    Bundle info = new Bundle();
                    info.putString("productId", productId);
                    info.putString("orderId", json.optString("orderId"));
                    listener.onConsumed(info);
                    return;
                }
            }
        }
        listener.onFailed(ERROR_ITEM_NOT_OWNED, "Item is not owned: " + productId);
    }

    public static void dispose() {
    }

    private static String sign(String data) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(data.getBytes("UTF-8"));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
