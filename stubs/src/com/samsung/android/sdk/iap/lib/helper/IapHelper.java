/*
 * Stand-in for Samsung In-App Purchase (IapHelper), which Maven Central does not serve. It works
 * where the Galaxy Store is installed. A payment answers unpaid unless a test's own call to
 * setPaid(true) lets it pay (OPERATION_MODE_TEST_FAILURE always fails); a paid item is owned, and
 * cannot be bought again, until consumed by its purchase id. It has no product catalogue, so
 * product queries answer an empty list.
 * Only the members that com.dalvevo.third.sams calls.
 */
package com.samsung.android.sdk.iap.lib.helper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class IapHelper {
    public static final String SDK_VERSION = "6.1.0-standin";
    public static final String GALAXY_STORE_PACKAGE = "com.sec.android.app.samsungapps";

    public enum OperationMode {OPERATION_MODE_TEST, OPERATION_MODE_TEST_FAILURE, OPERATION_MODE_PRODUCTION}

    /** An item bought: {orderId, purchaseId, purchaseDate, itemId, payload}. */
    public interface Listener<T> {
        void onResult(String error, T result);
    }

    private static boolean sPaid;
    private static IapHelper sInstance;
    private final List<String[]> owned = new ArrayList<>();
    private OperationMode mode = OperationMode.OPERATION_MODE_PRODUCTION;

    /** For tests only: whether the next payments get paid. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    public static boolean isGalaxyStoreInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(GALAXY_STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The context is ignored here, but the Samsung IAP helper uses it to reach the Galaxy Store's
     * IAP service.
     */
    public static synchronized IapHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new IapHelper();
        }
        return sInstance;
    }

    public void setOperationMode(OperationMode mode) {
        this.mode = mode;
    }

    public void startPayment(String itemId, String payload, Listener<String[]> listener) {
        // In OPERATION_MODE_TEST, Samsung IAP completes every payment without charging. Here test
        // mode still answers unpaid until setPaid(true).
        if (mode == OperationMode.OPERATION_MODE_TEST_FAILURE || !sPaid) {
            listener.onResult("Payment canceled", null);
            return;
        }
        String[] item = {"S" + UUID.randomUUID(), UUID.randomUUID().toString(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()), itemId, payload};
        synchronized (owned) {
            for (String[] bought : owned) {
                if (bought[3].equals(itemId)) {
                    listener.onResult("Item is already owned", null);
                    return;
                }
            }
            owned.add(item);
        }
        listener.onResult(null, item);
    }

    public void consumePurchasedItems(String purchaseIds, Listener<List<String[]>> listener) {
        List<String[]> consumed = new ArrayList<>();
        synchronized (owned) {
            for (String id : TextUtils.split(purchaseIds, ",")) {
                for (String[] item : owned) {
                    if (item[1].equals(id.trim())) {
                        consumed.add(item);
                    }
                }
            }
            owned.removeAll(consumed);
        }
        listener.onResult(consumed.isEmpty() ? "Item is not owned" : null, consumed);
    }

    public void getOwnedList(Listener<List<String[]>> listener) {
        synchronized (owned) {
            listener.onResult(null, new ArrayList<>(owned));
        }
    }

    public void getProductsDetails(String itemIds, Listener<List<String[]>> listener) {
        listener.onResult(null, new ArrayList<String[]>());
    }

    public void dispose() {
    }
}
