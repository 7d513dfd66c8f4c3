/*
 * Stand-in for the ONE store IAP client, which Maven Central does not serve. It works where the
 * ONE store app is installed. A purchase answers unpaid unless a test's own call to setPaid(true)
 * lets it pay; a paid purchase (JSON with its signature) is owned, and its product cannot be bought
 * again, until consumed.
 * Only the members that com.dalvevo.third.tstore calls.
 */
package com.onestore.iap.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PurchaseClient {
    public static final String SDK_VERSION = "17.0.0-standin";
    public static final String ONESTORE_PACKAGE = "com.skt.skaf.A000Z00040";

    /** Purchases as {purchaseJson, signature}; error is null on success. */
    public interface Listener {
        void onResult(String error, List<String[]> purchases);
    }

    private static boolean sPaid;
    private static final List<String[]> OWNED = new ArrayList<>();
    private final String packageName;

    /** For tests only: whether the next purchases get paid. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public static boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ONESTORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public PurchaseClient(Context context) {
        packageName = context.getPackageName();
    }

    public void launchPurchaseFlow(Activity activity, String productId, String payload, Listener listener) {
        if (!sPaid) {
            listener.onResult("RESULT_USER_CANCELED", null);
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "ONESTORE" + System.currentTimeMillis());
            json.put("packageName", packageName);
            json.put("productId", productId);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseId", UUID.randomUUID().toString());
            json.put("purchaseToken", UUID.randomUUID().toString());
            json.put("developerPayload", payload);
            json.put("purchaseState", 0);
            json.put("recurringState", -1);
            String data = json.toString();
            // The signature is only the Base64 of the purchase JSON. ONE store signs purchase data
            // with RSA, and apps check that signature against their license key. A check of that
            // kind rejects this value.
            String[] purchase = {data, Base64.encodeToString(data.getBytes("UTF-8"), Base64.NO_WRAP)};
            synchronized (OWNED) {
                for (String[] bought : OWNED) {
                    if (bought[0].contains("\"productId\":\"" + productId + "\"")) {
                        listener.onResult("RESULT_ITEM_ALREADY_OWNED", null);
                        return;
                    }
                }
                OWNED.add(purchase);
            }
            List<String[]> result = new ArrayList<>();
            result.add(purchase);
            listener.onResult(null, result);
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            listener.onResult(e.getMessage(), null);
        }
    }

    public boolean handlePurchaseData(Intent data) {
        return false;
    }

    public void consume(String purchaseId, Listener listener) {
        synchronized (OWNED) {
            for (String[] purchase : OWNED) {
                if (purchase[0].contains("\"purchaseId\":\"" + purchaseId + "\"")) {
                    OWNED.remove(purchase);
                    List<String[]> result = new ArrayList<>();
                    result.add(purchase);
                    listener.onResult(null, result);
                    return;
                }
            }
        }
        listener.onResult("RESULT_ITEM_NOT_OWNED", null);
    }

    public void queryPurchases(Listener listener) {
        synchronized (OWNED) {
            listener.onResult(null, new ArrayList<>(OWNED));
        }
    }

    public void terminate() {
    }
}
