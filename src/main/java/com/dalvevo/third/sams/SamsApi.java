/*
 * Keeps one IapHelper in a static field, set by init together with its operation mode. Every other
 * call uses that helper, so init must run first. Each SDK result arrives as an error string or as
 * string arrays: a non-null error goes to fail, otherwise entity turns each array into a
 * SamsPurchaseEntity by position. onDestroy disposes the helper.
 */
package com.dalvevo.third.sams;

import android.app.Activity;

import com.dalvevo.util.LogUtil;
import com.samsung.android.sdk.iap.lib.helper.IapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Samsung in-app purchases through IapHelper. The payload carries the game's order id.
 */
public class SamsApi {
    private static final String TAG = SamsApi.class.getSimpleName();
    /**
     * Null until init runs. onDestroy disposes the helper but leaves this reference set.
     */
    private static IapHelper sHelper;

    public static void init(Activity activity, SamsMode mode) {
        LogUtil.i(TAG, "init: " + mode);
        sHelper = IapHelper.getInstance(activity);
        // TEST and TEST_FAILURE map to the SDK's two test modes. Any other value, including
        // PRODUCTION and null, selects production.
        sHelper.setOperationMode(mode == SamsMode.TEST ? IapHelper.OperationMode.OPERATION_MODE_TEST
                : mode == SamsMode.TEST_FAILURE ? IapHelper.OperationMode.OPERATION_MODE_TEST_FAILURE
                : IapHelper.OperationMode.OPERATION_MODE_PRODUCTION);
    }

    public static void startPayment(Activity activity, String productId, String payload, final SamsCallBack.Purchase callback) {
        sHelper.startPayment(productId, payload, new IapHelper.Listener<String[]>() {
            @Override
            public void onResult(String error, String[] item) {
                // Only a purchase failure passes on the error text. The list calls below report
                // fail() with no message.
                if (error != null) {
                    callback.fail(error);
                } else {
                    // The single returned array is converted with the same index layout as every
                    // list item.
                    callback.result(entity(item));
                }
            }
        });
    }

    public static void consumePurchasedItems(Activity activity, String purchaseId, final SamsCallBack.Consume callback) {
        sHelper.consumePurchasedItems(purchaseId, new IapHelper.Listener<List<String[]>>() {
            @Override
            public void onResult(String error, List<String[]> items) {
                if (error != null) {
                    callback.fail();
                } else {
                    callback.result(entities(items));
                }
            }
        });
    }

    public static void getOwnedList(Activity activity, final SamsCallBack.OwnedProduct callback) {
        sHelper.getOwnedList(new IapHelper.Listener<List<String[]>>() {
            @Override
            public void onResult(String error, List<String[]> items) {
                if (error != null) {
                    callback.fail();
                } else {
                    callback.result(entities(items));
                }
            }
        });
    }

    public static void getProductsDetails(Activity activity, String productIds, final SamsCallBack.ProductsDetails callback) {
        sHelper.getProductsDetails(productIds, new IapHelper.Listener<List<String[]>>() {
            @Override
            public void onResult(String error, List<String[]> items) {
                if (error != null) {
                    callback.fail();
                } else {
                    callback.result(entities(items));
                }
            }
        });
    }

    public static void onDestroy() {
        // The null check makes onDestroy a no-op when init never ran.
        if (sHelper != null) {
            sHelper.dispose();
        }
    }

    private static List<SamsPurchaseEntity> entities(List<String[]> items) {
        List<SamsPurchaseEntity> list = new ArrayList<>();
        // Arrays are converted in order. An empty list gives an empty result.
        for (String[] item : items) {
            list.add(entity(item));
        }
        return list;
    }

    /** item: {orderId, purchaseId, purchaseDate, itemId, payload}; every item here is consumable. */
    private static SamsPurchaseEntity entity(String[] item) {
        SamsPurchaseEntity entity = new SamsPurchaseEntity();
        // Each index is read directly, so an array with fewer than five elements throws
        // ArrayIndexOutOfBoundsException.
        entity.setSamsOrderId(item[0]);
        entity.setPurchaseId(item[1]);
        entity.setPurchaseTime(item[2]);
        entity.setProductId(item[3]);
        // Index 4, the payload, is stored as the efun order id.
        entity.setEfunOrderId(item[4]);
        entity.setConsumable(true);
        return entity;
    }
}
