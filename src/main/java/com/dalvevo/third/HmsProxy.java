/*
 * Guards the Huawei helper layer with a cached availability status and logging, and copies its
 * callback beans into the SDK's own HmsUser, HmsPurchase and HmsProductInfo types. isAvailable
 * reads mHmsStatus and, while it is NULL, runs the private initStatus once to fix it as OPEN or
 * CLOSE. Most entry points return early with a failure callback when the SDK is unavailable or a
 * required argument is empty. attachApplication and onCreate instead only log and still call
 * HmsApi, catching a missing class or any exception. Login, purchase and product results are
 * copied field by field before they reach the caller.
 */
package com.dalvevo.third;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvevo.third.bean.HmsProductInfo;
import com.dalvevo.third.bean.HmsPurchase;
import com.dalvevo.third.bean.HmsUser;
import com.dalvevo.third.hms.HmsApi;
import com.dalvevo.third.hms.HmsManager;
import com.dalvevo.third.hms.HuaweiCallback;
import com.dalvevo.third.hms.HuaweiProductInfo;
import com.dalvevo.third.hms.HuaweiPurchase;
import com.dalvevo.third.hms.HuaweiUser;
import com.dalvevo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要增加打印日志，添加是否可用的判断
 */
public class HmsProxy {

    private static final String TAG = HmsProxy.class.getSimpleName();
    /**
     * NULL until initStatus runs, then OPEN or CLOSE for the rest of the process, since nothing in
     * this class sets it back to NULL.
     */
    private static Status mHmsStatus = Status.NULL;
    private static final String SDK_INVALID_MSG = "Hms SDK is not available";

    /**
     * Runs even when the availability check fails: the warning is only logged and the HmsApi call
     * is still attempted. A NoClassDefFoundError or Exception from that call is logged and not
     * rethrown.
     */
    public static void attachApplication(Context context) {
        LogUtil.i(TAG, "attachApplication: Called");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "attachApplication: " + SDK_INVALID_MSG);
        }
        try {
            HmsApi.attachApplication(context);
        } catch (NoClassDefFoundError noClassDefFoundError) {
            LogUtil.w(TAG, "attachApplication: " + noClassDefFoundError.getMessage());
        } catch (Exception exception) {
            LogUtil.w(TAG, "attachApplication: " + exception.getMessage());
        }
    }

    /**
     * Two early exits, an unavailable SDK and a null or empty jsonStr, both answer false without
     * calling HmsApi. Otherwise HmsApi's boolean result passes straight through.
     */
    public static void consume(Activity activity, String jsonStr, final HmsContract.ConsumeCallback callback) {
        LogUtil.i(TAG, "consume: Called");
        if (!isAvailable(activity)) {
            LogUtil.w(TAG, "consume: " + SDK_INVALID_MSG);
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        if (TextUtils.isEmpty(jsonStr)) {
            LogUtil.w(TAG, "consume: token is empty!");
            if (callback != null) {
                callback.onResult(false);
            }
            return;
        }
        HmsApi.consume(activity, jsonStr, new HuaweiCallback.ConsumeCallback() {
            @Override
            public void onResult(boolean result) {
                LogUtil.i(TAG, "consume onResult: " + result);
                if (callback != null) {
                    callback.onResult(result);
                }
            }
        });
    }

    /**
     * Public setup call, separate from the private initStatus. It does nothing when the SDK is
     * unavailable and otherwise hands the Activity to HmsApi.init.
     */
    public static void init(Activity activity) {
        LogUtil.i(TAG, "init: Called");
        if (!isAvailable(activity)) {
            LogUtil.w(TAG, "init: " + SDK_INVALID_MSG);
            return;
        }
        HmsApi.init(activity);
    }

    /**
     * Reached only through isAvailable while the status is NULL. The finally clause guarantees
     * OPEN or CLOSE even when loading a class fails or the check throws, so failures are cached
     * rather than retried. The null-context branch would leave the status NULL, but isAvailable
     * never passes a null context.
     */
    private static void initStatus(Context context) {
        LogUtil.i(TAG, "init: Called");
        if (context == null) {
            LogUtil.w(TAG, "init: context is null");
            return;
        }
        try {
            LogUtil.i(TAG,"init: " + HmsManager.getVersion());
            if (HmsManager.isAvailable(context)) {
                mHmsStatus = Status.OPEN;
            } else {
                mHmsStatus = Status.CLOSE;
            }
        } catch (NoClassDefFoundError noClassDefFoundError) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + noClassDefFoundError.getMessage());
        } catch (Exception exception) {
            LogUtil.e(TAG, "init: Exception", exception);
        } finally {
            if (Status.NULL.equals(mHmsStatus)) {
                mHmsStatus = Status.CLOSE;
            }
        }
        LogUtil.d(TAG, "mHmsStatus: " + mHmsStatus);
    }

    /**
     * A null context returns false without changing the cache. Any other context fixes the status
     * on first use.
     */
    public static boolean isAvailable(Context context) {
        LogUtil.i(TAG, "isAvailable: Called!");
        if (context == null) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }
        if (Status.NULL.equals(mHmsStatus)) {
            initStatus(context);
        }
        return Status.OPEN.equals(mHmsStatus);
    }

    /**
     * There is no null-callback shortcut here: HmsApi.login is started even without a callback,
     * and its results are then only logged.
     */
    public static void login(Activity activity, final HmsContract.LoginCallback callback) {
        LogUtil.i(TAG, "login: Called");
        if (!isAvailable(activity)) {
            LogUtil.w(TAG, "login: " + SDK_INVALID_MSG);
            if (callback != null) {
                callback.onFailure(SDK_INVALID_MSG);
            }
            return;
        }
        HmsApi.login(activity, new HuaweiCallback.LoginCallback() {
            @Override
            public void onFailure(String msg) {
                LogUtil.w(TAG, "onFailure: " + msg);
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }

            @Override
            public void onSuccess(HuaweiUser user) {
                // The player id is logged before the callback null check, so it is logged even
                // when no callback receives the user.
                LogUtil.i(TAG, "login onSuccess: " + user.getPlayerId());
                if (callback != null) {
                    // The user is copied into HmsUser: access token, union id, player id and name.
                    HmsUser user1 = new HmsUser();
                    user1.setAccessToken(user.getAccessToken());
                    user1.setUnionId(user.getUnionId());
                    user1.setPlayerId(user.getPlayerId());
                    user1.setName(user.getName());
                    callback.onSuccess(user1);
                }
            }
        });
    }

    public static void obtainOwnedPurchases(Activity activity, final HmsContract.PurchaseCallback callback) {
        LogUtil.i(TAG, "obtainOwnedPurchases: Called");
        if (!isAvailable(activity)) {
            LogUtil.w(TAG, "obtainOwnedPurchases: " + SDK_INVALID_MSG);
            if (callback != null) {
                // This literal has the same text as SDK_INVALID_MSG, so both unavailable paths
                // report the same message.
                callback.onFailure("Hms SDK is not available");
            }
            return;
        }
        HmsApi.obtainOwnedPurchases(activity, new HuaweiCallback.PurchaseCallback() {
            @Override
            public void onFailure(String msg) {
                LogUtil.w(TAG, "obtainOwnedPurchases onFailure: " + msg);
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }

            @Override
            public void onSuccess(List<HuaweiPurchase> purchases) {
                LogUtil.i(TAG, "obtainOwnedPurchases onSuccess");
                if (callback != null) {
                    // A null or empty purchase list becomes an empty ArrayList, so a non-null
                    // callback always receives a non-null list. Each HuaweiPurchase is copied into
                    // an HmsPurchase with its purchase, sign, developer payload and token.
                    ArrayList<HmsPurchase> purchaseList = new ArrayList<>();
                    if (purchases != null && purchases.size() > 0) {
                        for (HuaweiPurchase purchase : purchases) {
                            HmsPurchase purchase1 = new HmsPurchase();
                            purchase1.setPurchase(purchase.getPurchase());
                            purchase1.setSign(purchase.getSign());
                            purchase1.setDeveloperPayload(purchase.getDeveloperPayload());
                            purchase1.setToken(purchase.getToken());
                            purchaseList.add(purchase1);
                        }
                    }
                    callback.onSuccess(purchaseList);
                }
            }
        });
    }

    /**
     * Forwards the activity result only when the SDK is available. While the status is CLOSE the
     * result is dropped without further action.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        LogUtil.i(TAG, "onActivityResult: Called");
        if (!isAvailable(activity)) {
            LogUtil.w(TAG, "onActivityResult: " + SDK_INVALID_MSG);
            return;
        }
        HmsApi.onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * As in attachApplication, the unavailable branch only warns. HmsApi.onCreate is attempted
     * regardless, and a NoClassDefFoundError or Exception from it is only logged.
     */
    public static void onCreate(Context context) {
        LogUtil.i(TAG, "onCreate: Called");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "onCreate: " + SDK_INVALID_MSG);
        }
        try {
            HmsApi.onCreate(context);
        } catch (NoClassDefFoundError noClassDefFoundError) {
            LogUtil.w(TAG, "onCreate: " + noClassDefFoundError.getMessage());
        } catch (Exception exception) {
            LogUtil.w(TAG, "onCreate: " + exception.getMessage());
        }
    }

    /**
     * productId and priceType must both be non-empty. If either is null or empty, the callback
     * gets "key param is empty" and HmsApi.pay is not called.
     */
    public static void pay(Activity activity, String productId, String priceType, final HmsContract.PurchaseCallback callback) {
        LogUtil.i(TAG, "pay: Called");
        if (!isAvailable(activity)) {
            LogUtil.w(TAG, "pay: " + SDK_INVALID_MSG);
            if (callback != null) {
                callback.onFailure(SDK_INVALID_MSG);
            }
            return;
        }
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(priceType)) {
            LogUtil.w(TAG, "pay: key param is empty");
            if (callback != null) {
                callback.onFailure("key param is empty");
            }
            return;
        }
        HmsApi.pay(activity, productId, priceType, new HuaweiCallback.PurchaseCallback() {
            @Override
            public void onFailure(String msg) {
                LogUtil.w(TAG, "pay onFailure: " + msg);
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }

            @Override
            public void onSuccess(List<HuaweiPurchase> purchases) {
                LogUtil.i(TAG, "pay onSuccess");
                if (callback != null) {
                    // Same conversion as in obtainOwnedPurchases. For example, two HuaweiPurchase
                    // entries give a two-element list in the same order, and null gives an empty
                    // list.
                    ArrayList<HmsPurchase> purchaseList = new ArrayList<>();
                    if (purchases != null && purchases.size() > 0) {
                        for (HuaweiPurchase purchase : purchases) {
                            HmsPurchase purchase1 = new HmsPurchase();
                            purchase1.setPurchase(purchase.getPurchase());
                            purchase1.setSign(purchase.getSign());
                            purchase1.setDeveloperPayload(purchase.getDeveloperPayload());
                            purchase1.setToken(purchase.getToken());
                            purchaseList.add(purchase1);
                        }
                    }
                    callback.onSuccess(purchaseList);
                }
            }
        });
    }

    /**
     * A null id list is rejected with a failure callback, but an empty list is forwarded to HmsApi
     * as it is.
     */
    public static void querySkuDetails(Activity activity, List<String> skuIds, final HmsContract.SkuCallback callback) {
        LogUtil.i(TAG, "querySkuDetails: Called");
        if (!isAvailable(activity)) {
            LogUtil.w(TAG, "querySkuDetails: " + SDK_INVALID_MSG);
            if (callback != null) {
                callback.onFailure(SDK_INVALID_MSG);
            }
            return;
        }
        if (skuIds == null) {
            LogUtil.w(TAG, "querySkuDetails: list is null!");
            if (callback != null) {
                callback.onFailure("querySkuDetails: list is null!");
            }
            return;
        }
        HmsApi.querySkuDetails(activity, skuIds, new HuaweiCallback.SkuCallback() {
            @Override
            public void onFailure(String msg) {
                // Failure messages from HmsApi are passed on without being logged here, unlike the
                // other operations.
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }

            @Override
            public void onResult(List<HuaweiProductInfo> skus) {
                if (callback != null) {
                    // Each HuaweiProductInfo is copied into a new HmsProductInfo with the eleven
                    // fields below, and list order is kept.
                    List<HmsProductInfo> productInfos = new ArrayList<>();
                    for (HuaweiProductInfo hpi : skus) {
                        HmsProductInfo hpi1 = new HmsProductInfo();
                        hpi1.setCurrency(hpi.getCurrency());
                        hpi1.setProductId(hpi.getProductId());
                        hpi1.setMicrosPrice(hpi.getMicrosPrice());
                        hpi1.setPrice(hpi.getPrice());
                        hpi1.setProductDesc(hpi.getProductDesc());
                        hpi1.setProductName(hpi.getProductName());
                        hpi1.setStatus(hpi.getStatus());
                        hpi1.setPriceType(hpi.getPriceType());
                        hpi1.setOfferUsedStatus(hpi.getOfferUsedStatus());
                        hpi1.setOriginalMicroPrice(hpi.getOriginalMicroPrice());
                        hpi1.setOriginalLocalPrice(hpi.getOriginalLocalPrice());
                        productInfos.add(hpi1);
                    }
                    callback.onResult(productInfos);
                }
            }
        });
    }
}
