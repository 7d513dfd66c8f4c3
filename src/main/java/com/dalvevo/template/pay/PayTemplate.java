/*
 * Routes payment requests to a region-specific payment implementation and to store billing
 * proxies. A lazily created singleton holds one IPay, which init or the first pay builds from the
 * factory that create picks by configured region. pay, consume and query each read login info from
 * AccountTemplate and role info from RoleTemplate first. They reject the call through its callback
 * when the user id, server code or role id is empty. pay and consume then merge those values with
 * the caller's entity into a PayEntity. consume and query go to GooglePurChase directly, while
 * querySkuDetails picks the HMS or billing proxy by pay type and converts store records into
 * EsdkSkuDetail lists.
 */
package com.dalvevo.template.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.dalvevo.ae.AeEntrance;
import com.dalvevo.cn.CnEntrance;
import com.dalvevo.common.pay.GooglePurChase;
import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.contract.PayCallBack;
import com.dalvevo.common.pay.contract.PurchaseCallback;
import com.dalvevo.jp.JpEntrance;
import com.dalvevo.kr.KrEntrance;
import com.dalvevo.template.account.AccountTemplate;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.feature.contract.EsdkRegion;
import com.dalvevo.template.pay.contract.EsdkConsumeEntity;
import com.dalvevo.template.pay.contract.EsdkPayEntity;
import com.dalvevo.template.pay.contract.EsdkPurchase;
import com.dalvevo.template.pay.contract.EsdkQueryEntity;
import com.dalvevo.template.pay.contract.EsdkQuerySkuDetailEntity;
import com.dalvevo.template.pay.contract.EsdkSkuDetail;
import com.dalvevo.template.pay.factory.AePayFactory;
import com.dalvevo.template.pay.factory.CnPayFactory;
import com.dalvevo.template.pay.factory.DefaultPayFactory;
import com.dalvevo.template.pay.factory.JpPayFactory;
import com.dalvevo.template.pay.factory.KrPayFactory;
import com.dalvevo.template.pay.factory.TwPayFactory;
import com.dalvevo.template.role.RoleTemplate;
import com.dalvevo.template.role.contract.EsdkRoleEntity;
import com.dalvevo.template.test.EApm;
import com.dalvevo.third.BillingContract;
import com.dalvevo.third.BillingProxy;
import com.dalvevo.third.HmsContract;
import com.dalvevo.third.HmsProxy;
import com.dalvevo.third.bean.HmsProductInfo;
import com.dalvevo.third.bean.Purchase;
import com.dalvevo.third.bean.SkuDetail;
import com.dalvevo.tw.TwEntrance;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This class encapsulate pay.
 *
 */
public class PayTemplate {

    /**
     * Shared instance, created on the first getInstance call and kept for the process, so mPay
     * persists across calls.
     */
    private static PayTemplate mPayTemplate;
    /**
     * Region-selected payment implementation, set by init or lazily by pay; consume, query and
     * querySkuDetails never use it.
     */
    private IPay mPay;
    private String TAG = PayTemplate.class.getSimpleName();

    private PayTemplate() {

    }

    public static PayTemplate getInstance() {
        if (null == mPayTemplate) {
            mPayTemplate = new PayTemplate();
        }
        return mPayTemplate;
    }

    /**
     * The first matching test wins, in this order: TW, then EsdkRegion.AE.contains, then KR or
     * COC, then CN, then JP or QJP. Each branch logs its module's version before returning, so a
     * missing module class raises NoClassDefFoundError here, which is caught, and the default
     * factory is returned. Example: "QJP" fails the first four tests and yields JpPayFactory. An
     * unmatched region, or any exception thrown while testing, yields DefaultPayFactory.
     */
    private IPayFactory create(Context context) {
        LogUtil.i(TAG, "create: Called!");
        try {
            String region = ConfigUtil.getRegion(context);
            if ("TW".equals(region)) {
                LogUtil.d(TAG, "tw version: " + TwEntrance.version());
                return new TwPayFactory();
            }
            // Unlike the other branches, this one is tested with EsdkRegion.AE.contains rather
            // than string equality.
            if (EsdkRegion.AE.contains(region)) {
                LogUtil.d(TAG, "ae version: " + AeEntrance.version());
                return new AePayFactory();
            }
            if ("KR".equals(region) || "COC".equals(region)) {
                LogUtil.d(TAG, "kr version: " + KrEntrance.version());
                return new KrPayFactory();
            }
            if ("CN".equals(region)) {
                LogUtil.d(TAG, "cn version: " + CnEntrance.version());
                return new CnPayFactory();
            }

            if ("JP".equals(region) || "QJP".equals(region)) {
                LogUtil.d(TAG, "jp version: " + JpEntrance.version());
                return new JpPayFactory();
            }
        } catch (NoClassDefFoundError e) {
            LogUtil.e(TAG, "create: NoClassDefFoundError " + e.getMessage());

        } catch (Exception e) {
            LogUtil.e(TAG, "create: Exception", e);
        }

        return new DefaultPayFactory();
    }

    /**
     * Replaces mPay on every call, so calling init again re-selects by the current region and
     * initializes the new implementation.
     */
    public void init(Activity activity) {
        mPay = create(activity).getPay();
        mPay.init(activity);
    }

    public void pay(final Activity activity, final EsdkPayEntity entity) {
        LogUtil.i(TAG, "pay: Called!");
        // Wraps the caller's callback. Each outcome is forwarded, and its EApm record made, only
        // when the entity carries a callback.
        final EsdkPurchase.PayCallback callBack = new EsdkPurchase.PayCallback() {
            @Override
            public void onFail(String msg) {
                LogUtil.i(TAG, "pay->onFail: " + msg);
                if (null != entity.getCallBack()) {
                    entity.getCallBack().onFail(msg);
                    EApm.Sdk.payFail(activity, entity);
                }
            }

            @Override
            public void onFinish() {
                LogUtil.i(TAG, "pay->onFinish: Called!");
                if (null != entity.getCallBack()) {
                    entity.getCallBack().onFinish();
                    EApm.Sdk.payFinish(activity, entity);
                }
            }
        };

        // Login must come first: without auth info or a non-empty user id, the request fails with
        // "Empty UserId Error" before any payment call.
        EsdkLoginAuthEntity authInfo = AccountTemplate.getInstance().getLoginInfo(activity);
        if (null == authInfo || TextUtils.isEmpty(authInfo.getUserId())) {
            LogUtil.w(TAG, "pay: finish login step before purchase!");
            callBack.onFail("Empty UserId Error");
            return;
        }

        // Only server code and role id are required; role name, server name and level may be empty
        // and are copied as they are.
        EsdkRoleEntity roleInfo = RoleTemplate.getInstance().getRoleInfo(activity);
        if (null == roleInfo || TextUtils.isEmpty(roleInfo.getServerCode())
                || TextUtils.isEmpty(roleInfo.getRoleId())) {
            LogUtil.w(TAG, "pay: finish role login step before purchase!");
            callBack.onFail("Empty Role Info Error");
            return;
        }

        // Fallback for when init was never called. The implementation created here is not passed
        // through its own init.
        if (mPay == null) {
            IPayFactory factory = create(activity);
            mPay = factory.getPay();
        }

        // Combines three sources: type, product, price, currency and text from the caller's
        // entity; user id, timestamp and sign from login info; and server and role fields from
        // role info.
        PayEntity payEntity = new PayEntity();
        payEntity.setType(entity.getType());
        payEntity.setProductId(entity.getProductId());
        payEntity.setRemark(entity.getRemark());
        payEntity.setUserId(authInfo.getUserId());
        payEntity.setTimestamp(authInfo.getTimestamp());
        payEntity.setSign(authInfo.getSign());
        payEntity.setServerCode(roleInfo.getServerCode());
        payEntity.setServerName(roleInfo.getServerName());
        payEntity.setRoleId(roleInfo.getRoleId());
        payEntity.setRoleName(roleInfo.getRoleName());
        payEntity.setLevel(roleInfo.getRoleLevel());
        payEntity.setPrice(entity.getPrice());
        payEntity.setCurrency(entity.getCurrency());
        payEntity.setPrice(entity.getPrice());
        payEntity.setProductName(entity.getProductName());
        payEntity.setProductDescription(entity.getProductDescription());
        LogUtil.debugObject(TAG, payEntity);
        // The implementation's result is relayed through callBack, so the null-callback check and
        // EApm recording apply to every outcome.
        mPay.pay(activity, payEntity, new PayCallBack() {
            @Override
            public void onFail(String msg) {
                callBack.onFail(msg);
            }

            @Override
            public void onFinish() {
                callBack.onFinish();
            }
        });
    }

    /**
     * Uses the same login and role preconditions as pay, but consumption always goes through
     * GooglePurChase, bypassing mPay and the region factory. The entity's type is passed alongside
     * the PayEntity.
     */
    public void consume(Activity activity, final EsdkConsumeEntity entity) {
        LogUtil.i(TAG, "consume: Called!");
        final EsdkPurchase.ConsumeCallback callback = new EsdkPurchase.ConsumeCallback() {
            @Override
            public void onFail(String msg) {
                LogUtil.i(TAG, "consume->onFail: " + msg);
                if (null != entity.getCallback()) {
                    entity.getCallback().onFail(msg);
                }
            }

            @Override
            public void onSuccess() {
                LogUtil.i(TAG, "consume->onSuccess: Called!");
                if (null != entity.getCallback()) {
                    entity.getCallback().onSuccess();
                }
            }
        };

        EsdkLoginAuthEntity authInfo = AccountTemplate.getInstance().getLoginInfo(activity);
        if (null == authInfo || TextUtils.isEmpty(authInfo.getUserId())) {
            LogUtil.w(TAG, "pay: finish login step before purchase!");
            callback.onFail("Empty UserId Error");
            return;
        }

        EsdkRoleEntity roleInfo = RoleTemplate.getInstance().getRoleInfo(activity);
        if (null == roleInfo || TextUtils.isEmpty(roleInfo.getServerCode()) ||
                TextUtils.isEmpty(roleInfo.getRoleId())) {
            LogUtil.w(TAG, "pay: finish role login step before purchase!");
            callback.onFail("Empty Role Info Error");
            return;
        }

        // Smaller PayEntity than the one pay builds: no type, price, currency, server name or
        // product name is set.
        PayEntity payEntity = new PayEntity();
        payEntity.setProductId(entity.getProductId());
        payEntity.setRemark(entity.getRemark());
        payEntity.setUserId(authInfo.getUserId());
        payEntity.setTimestamp(authInfo.getTimestamp());
        payEntity.setSign(authInfo.getSign());
        payEntity.setServerCode(roleInfo.getServerCode());
        payEntity.setRoleId(roleInfo.getRoleId());
        payEntity.setRoleName(roleInfo.getRoleName());
        payEntity.setLevel(roleInfo.getRoleLevel());

        GooglePurChase.consume(activity, entity.getType(), payEntity, new PurchaseCallback.ConsumeCallback() {
            @Override
            public void onFail(String msg) {
                callback.onFail(msg);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    public void query(Activity activity, final EsdkQueryEntity entity) {
        LogUtil.i(TAG, "query: Called!");
        // Without a callback there is nowhere to report to, so the query stops after a log line;
        // every later failure path dereferences this callback.
        if (null == entity.getCallback()) {
            LogUtil.w(TAG, "query: callback is null");
            return;
        }

        EsdkLoginAuthEntity authInfo = AccountTemplate.getInstance().getLoginInfo(activity);
        if (null == authInfo || TextUtils.isEmpty(authInfo.getUserId())) {
            LogUtil.w(TAG, "query: finish login step before purchase!");
            entity.getCallback().onFail("Empty UserId Error");
            return;
        }

        EsdkRoleEntity roleInfo = RoleTemplate.getInstance().getRoleInfo(activity);
        if (null == roleInfo || TextUtils.isEmpty(roleInfo.getServerCode()) ||
                TextUtils.isEmpty(roleInfo.getRoleId())) {
            LogUtil.w(TAG, "query: finish role login step before purchase!");
            entity.getCallback().onFail("Empty Role Info Error");
            return;
        }

        // Checks purchases for this user, server code and role id. The caller's callback receives
        // failure messages unchanged.
        GooglePurChase.check(activity, entity.getType(), authInfo.getUserId(),
                roleInfo.getServerCode(), roleInfo.getRoleId(), new PurchaseCallback.CheckCallback() {
                    @Override
                    public void onFail(String msg) {
                        LogUtil.i(TAG, "query->onFail: " + msg);
                        entity.getCallback().onFail(msg);
                    }

                    @Override
                    public void onResult(List<Purchase> purchases) {
                        // Reduces each purchase to its SKU, keeping order and duplicates; two
                        // purchases of the same SKU report it twice. A null or empty purchase list
                        // reports an empty list rather than a failure.
                        List<String> productIds = new ArrayList<>();
                        if (null != purchases && purchases.size() > 0) {
                            for (Purchase purchase : purchases) {
                                productIds.add(purchase.getSku());
                            }
                        }
                        LogUtil.i(TAG, "query->onResult: " + productIds.toString());
                        entity.getCallback().onResult(productIds);
                    }
                });
    }

    /**
     * Queries store details for a list of product ids. A null callback returns silently, and a
     * null or empty id list fails with "Sku list is empty!". Otherwise the pay type picks the
     * store proxy.
     */
    public void querySkuDetails(Activity activity, final EsdkQuerySkuDetailEntity querySkuDetailEntity) {
        LogUtil.i(TAG, "querySkuDetails: Called!");
        if (querySkuDetailEntity.getCallback() == null) {
            LogUtil.w(TAG, "querySkuDetails: callback is null");
            return;
        }
        List<String> list = querySkuDetailEntity.getList();
        if (list == null || list.isEmpty()) {
            querySkuDetailEntity.getCallback().fail("Sku list is empty!");
            return;
        } else {
            int payType = querySkuDetailEntity.getType();
            switch (payType) {
                // Huawei in-app purchase
                case 6:
                    // Inside this callback, the parameter named list shadows the requested id
                    // list.
                    HmsProxy.querySkuDetails(activity, list, new HmsContract.SkuCallback() {
                        @Override
                        public void onFailure(String msg) {
                            querySkuDetailEntity.getCallback().fail(msg);
                        }

                        @Override
                        public void onResult(List<HmsProductInfo> list) {
                            // A null or empty HMS result still reports success, with an empty
                            // list.
                            ArrayList<EsdkSkuDetail> esdkSkuDetailList = new ArrayList<>();
                            if (null != list && !list.isEmpty()) {
                                EsdkSkuDetail esdkSkuDetail;
                                for (HmsProductInfo info : list) {
                                    esdkSkuDetail = new EsdkSkuDetail();
                                    esdkSkuDetail.setProductId(info.getProductId());
                                    esdkSkuDetail.setTitle(info.getProductName());
                                    esdkSkuDetail.setDescription(info.getProductDesc());
                                    esdkSkuDetail.setPrice(info.getPrice());
                                    esdkSkuDetail.setOriginalPrice(info.getOriginalLocalPrice());
                                    esdkSkuDetail.setPriceCurrencyCode(info.getCurrency());
                                    // The price type is appended to an empty string to give the
                                    // text form setType takes here. HMS records carry no icon URL,
                                    // raw JSON or micro amounts.
                                    esdkSkuDetail.setType(info.getPriceType() + "");
                                    esdkSkuDetail.setStatus(info.getStatus());
                                    esdkSkuDetailList.add(esdkSkuDetail);
                                }
                            }
                            querySkuDetailEntity.getCallback().result(esdkSkuDetailList);
                        }
                    });
                    break;
                // Google Play billing
                case 1:
                    BillingProxy.querySkuDetails(activity, list, new BillingContract.SkuCallback() {
                        @Override
                        public void fail(String msg) {
                            querySkuDetailEntity.getCallback().fail(msg);
                        }

                        @Override
                        public void result(List<SkuDetail> list) {
                            // Billing results fill icon URL, raw JSON and both micro amounts, but
                            // not status. A null or empty result still reports success with an
                            // empty list.
                            ArrayList<EsdkSkuDetail> esdkSkuDetailList = new ArrayList<>();
                            if (null != list && !list.isEmpty()) {
                                for (SkuDetail skuDetail : list) {
                                    EsdkSkuDetail esdkSkuDetail = new EsdkSkuDetail();
                                    esdkSkuDetail.setProductId(skuDetail.getSku());
                                    esdkSkuDetail.setTitle(skuDetail.getTitle());
                                    esdkSkuDetail.setDescription(skuDetail.getDescription());
                                    esdkSkuDetail.setPrice(skuDetail.getPrice());
                                    esdkSkuDetail.setOriginalPrice(skuDetail.getOriginalPrice());
                                    esdkSkuDetail.setPriceCurrencyCode(skuDetail.getPriceCurrencyCode());
                                    esdkSkuDetail.setIconUrl(skuDetail.getIconUrl());
                                    esdkSkuDetail.setType(skuDetail.getType());
                                    esdkSkuDetail.setOriginalJson(skuDetail.getOriginalJson());
                                    esdkSkuDetail.setPriceAmountMicros(skuDetail.getPriceAmountMicros());
                                    esdkSkuDetail.setPriceOriginalAmountMicros(skuDetail.getOriginalPriceAmountMicros());
                                    esdkSkuDetailList.add(esdkSkuDetail);
                                }
                            }
                            querySkuDetailEntity.getCallback().result(esdkSkuDetailList);
                        }
                    });
                    break;
                // For any other pay type no store is queried and the callback is never invoked.
                default:
                    break;
            }
        }

    }
}
