/*
 * Wraps the in-app purchase SDK reached through SamsManager and SamsApi behind static calls for
 * init, availability checks, payment, consumption, owned-item and product-detail queries, and
 * release. The shared static mSamsStatus starts NULL, and init resolves it to OPEN or CLOSE. Every
 * other public method calls isAvailable first, which runs init lazily in PRODUCTION mode while the
 * status is still NULL, so a caller wanting TEST or TEST_FAILURE must call init before any other
 * method. Each operation checks its inputs, forwards to SamsApi, and converts SDK entities into
 * SamsPurchase beans before passing them to the caller's SamsContract callback.
 */
package com.dalvevo.third;

import android.app.Activity;

import com.dalvevo.util.LogUtil;
import com.dalvevo.third.bean.SamsPurchase;
import com.dalvevo.third.sams.SamsApi;
import com.dalvevo.third.sams.SamsCallBack;
import com.dalvevo.third.sams.SamsManager;
import com.dalvevo.third.sams.SamsMode;
import com.dalvevo.third.sams.SamsPurchaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 初始化、判断SDK信息、支付、补单、查询拥有商品、查询商品信息接口
 */
public class SamsProxy {
    private static final String TAG = SamsProxy.class.getSimpleName();

    private static final String SDK_INVALID_MSG = "samsung SDK is not available";

    /**
     * Tri-state SDK status shared by all methods: NULL means init has not run yet, while OPEN and
     * CLOSE are its results. Once init has set it, it never returns to NULL, so a CLOSE result is
     * not retried unless init is called again explicitly.
     */
    private static Status mSamsStatus = Status.NULL;

    /** 消耗商品 */
    public static void consumePurchasedItems(final Activity context
            , String purchaseId, final SamsContract.Consume callback) {
        LogUtil.i(TAG, "consumePurchasedItems" + "：" + "Called!");
        // A null callback leaves nowhere to report failure, so the call returns silently. This
        // check comes before isAvailable, so it never triggers lazy init.
        if (callback == null) {
            LogUtil.w(TAG, "startPayment: callback is null");
            return;
        }
        // May run init in PRODUCTION mode as a side effect if the status is still NULL; a null
        // context also makes this return false.
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "consumePurchasedItems: " + SDK_INVALID_MSG);
            callback.fail();
            return;
        }
        if (context == null) {
            LogUtil.w(TAG, "startPayment: activity is null");
            callback.fail();
            return;
        }
        // Blank ids are rejected as well: " " trims to an empty string and fails here before
        // reaching the SDK.
        if (purchaseId == null || purchaseId.trim().isEmpty()) {
            LogUtil.w(TAG, "startPayment: purchaseId is null");
            callback.fail();
            return;
        }

        SamsApi.consumePurchasedItems(context, purchaseId, new SamsCallBack.Consume() {
            @Override
            public void fail() {
                LogUtil.d(TAG, "consumePurchasedItems fail");
                callback.fail();
            }

            @Override
            public void result(List<SamsPurchaseEntity> samsPurchaseEntityList) {
                LogUtil.d(TAG, "consumePurchasedItems result");
                // The caller always gets a non-null list. A null or empty SDK result yields an
                // empty list; otherwise each entity is wrapped in order, so two entities give a
                // two-element list.
                List<SamsPurchase> samsPurchaseList = new ArrayList<>();
                if (samsPurchaseEntityList != null && samsPurchaseEntityList.size() > 0) {
                    for (SamsPurchaseEntity purchaseEntity: samsPurchaseEntityList) {
                        samsPurchaseList.add(new SamsPurchase(purchaseEntity));
                    }
                }
                callback.result(samsPurchaseList);
            }
        });
    }

    /** 获取已拥有商品 */
    public static void getOwnedList(final Activity context, final SamsContract.OwnedProduct callback) {
        LogUtil.i(TAG, "getOwnedList" + ": " + "Called!");
        if (callback == null) {
            LogUtil.w(TAG, "startPayment: callback is null");
            return;
        }
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "getOwnedList: " + SDK_INVALID_MSG);
            callback.fail();
            return;
        }
        if (context == null) {
            LogUtil.w(TAG, "getOwnedList: activity is null");
            callback.fail();
            return;
        }

        SamsApi.getOwnedList(context, new SamsCallBack.OwnedProduct() {
            @Override
            public void fail() {
                LogUtil.d(TAG, "getOwnedList fail");
                callback.fail();
            }

            @Override
            public void result(List<SamsPurchaseEntity> samsPurchaseEntityList) {
                LogUtil.d(TAG, "getOwnedList result");
                // Same conversion as in consumePurchasedItems: null or empty input becomes an
                // empty list, never null.
                List<SamsPurchase> samsPurchaseList = new ArrayList<>();
                if (samsPurchaseEntityList != null && samsPurchaseEntityList.size() > 0) {
                    for (SamsPurchaseEntity purchaseEntity: samsPurchaseEntityList) {
                        samsPurchaseList.add(new SamsPurchase(purchaseEntity));
                    }
                }
                callback.result(samsPurchaseList);
            }
        });
    }

    /** 获取商品信息 */
    public static void getProductsDetails(final Activity context, String productIds
            , final SamsContract.ProductsDetails callback) {
        LogUtil.i(TAG, "getOwnedList" + ": " + "Called!");
        if (callback == null) {
            LogUtil.w(TAG, "startPayment: callback is null");
            return;
        }
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "getProductsDetails: " + SDK_INVALID_MSG);
            callback.fail();
            return;
        }
        if (context == null) {
            LogUtil.w(TAG, "getProductsDetails: activity is null");
            callback.fail();
            return;
        }

        // productIds is passed through unchecked; unlike purchaseId in consumePurchasedItems, it
        // may be null or blank here.
        SamsApi.getProductsDetails(context, productIds, new SamsCallBack.ProductsDetails() {
            @Override
            public void fail() {
                LogUtil.d(TAG, "getProductsDetails fail");
                callback.fail();
            }

            @Override
            public void result(List<SamsPurchaseEntity> samsPurchaseEntityList) {
                LogUtil.d(TAG, "getProductsDetails result");
                List<SamsPurchase> samsPurchaseList = new ArrayList<>();
                if (samsPurchaseEntityList != null && samsPurchaseEntityList.size() > 0) {
                    for (SamsPurchaseEntity purchaseEntity: samsPurchaseEntityList) {
                        samsPurchaseList.add(new SamsPurchase(purchaseEntity));
                    }
                }
                callback.result(samsPurchaseList);
            }
        });
    }

    /** 初始化 */
    public static void init(Activity context, SamsPayMode samsPayMode) {
        LogUtil.i(TAG, "init");
        // A null context marks the SDK closed, so later isAvailable calls with a real context will
        // not retry init lazily.
        if (context == null) {
            LogUtil.w(TAG, "init: activity is null");
            mSamsStatus = Status.CLOSE;
            return;
        }
        boolean isAvailable = false;
        // SamsManager is first touched inside the try, so a build without the SDK classes fails
        // here with a caught NoClassDefFoundError rather than crashing the caller.
        try {
            LogUtil.d(TAG, "version: " + SamsManager.getVersion());
            isAvailable = SamsManager.isAvailable(context);
            if (isAvailable) {
                mSamsStatus = Status.OPEN;
            } else {
                mSamsStatus = Status.CLOSE;
            }
        } catch (NoClassDefFoundError e) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + e.getMessage());
        } catch (Exception e) {
            LogUtil.e(TAG, "init: Exception", e);
        }finally {
            // Guarantees init never leaves the status NULL. If getVersion or isAvailable threw
            // before any assignment, the SDK is treated as closed, which also stops isAvailable
            // from re-running init on every call.
            if (Status.NULL.equals(mSamsStatus)) {
                mSamsStatus = Status.CLOSE;
            }
        }

        LogUtil.d(TAG, "mSamsStatus: " + mSamsStatus);

        // Uses the local flag rather than mSamsStatus, so SamsApi.init only runs when this call's
        // availability check itself returned true.
        if (isAvailable) {
            // samsPayMode must be non-null when the SDK is available, because switching on a null
            // enum throws NullPointerException. PRODUCTION falls to the default branch.
            switch (samsPayMode) {
                case TEST:
                    SamsApi.init(context, SamsMode.TEST);
                    break;
                case TEST_FAILURE:
                    SamsApi.init(context, SamsMode.TEST_FAILURE);
                    break;
                default:
                    SamsApi.init(context, SamsMode.PRODUCTION);
                    break;
            }
        } else {
            LogUtil.w(TAG, "init: " + SDK_INVALID_MSG);
        }
    }

    /** 是否可用 */
    public static boolean isAvailable(Activity context) {
        LogUtil.i(TAG, "isAvailable: Called!");
        if (context == null) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }

        // Lazy init always uses PRODUCTION; a caller needing a test mode must call init with that
        // mode before the first call that goes through isAvailable.
        if (Status.NULL.equals(mSamsStatus)) {
            init(context, SamsPayMode.PRODUCTION);
        }

        return Status.OPEN.equals(mSamsStatus);
    }

    /** 释放 */
    public static void onDestroy(Activity context) {
        // SamsApi.onDestroy is only reached when the status is OPEN; this check may itself trigger
        // a first init if none ran before.
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "onDestroy: " + SDK_INVALID_MSG);
            return;
        }
        SamsApi.onDestroy();
    }

    /** 发起支付 */
    public static void startPayment(final Activity context
            , String productId, String developerPayload, final SamsContract.Purchase callback) {
        LogUtil.i(TAG, "startPayment" + "：" + "Called!");
        if (callback == null) {
            LogUtil.w(TAG, "startPayment: callback is null");
            return;
        }
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "startPayment: " + SDK_INVALID_MSG);
            // Purchase failures carry a message string, unlike the other contracts in this file,
            // whose fail takes no arguments.
            callback.fail("startPayment: " + SDK_INVALID_MSG);
            return;
        }
        if (context == null) {
            LogUtil.w(TAG, "startPayment: activity is null");
            callback.fail("startPayment: data is null");
            return;
        }
        // productId and developerPayload are forwarded without validation.
        SamsApi.startPayment(context, productId, developerPayload, new SamsCallBack.Purchase() {
            @Override
            public void fail(String message) {
                LogUtil.d(TAG, "startPayment fail");
                callback.fail(message);
            }

            @Override
            public void result(SamsPurchaseEntity samsPurchaseEntity) {
                LogUtil.d(TAG, "startPayment result");
                // A single entity, not a list, is wrapped for the caller.
                callback.result(new SamsPurchase(samsPurchaseEntity));
            }
        });
    }

    /**
     * Public selector for the SDK run mode, mapped one-to-one onto SamsMode in init.
     */
    public enum SamsPayMode {
        TEST, TEST_FAILURE, PRODUCTION
    }
}
