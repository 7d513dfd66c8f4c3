/*
 * Drives a Google Play purchase for a PayEntity supplied by a subclass. An order is created on the
 * server, the device's existing purchases are checked, billing is launched, and a finished
 * purchase is reported to the server before it is consumed. startPurchase starts the chain, and
 * the presenter's callbacks createOrderResult and sendStoneResult move it forward. The private
 * launchPurChase, handlePurchase, handleHistoryPurchase and sendStone are reached only from inside
 * that chain. mEfunOrder and mPurchase carry state between the asynchronous steps, and subclasses
 * learn the outcome only through payFail or paySuccess.
 */
package com.dalvevo.common.pay;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dalvevo.common.base.BaseActivity;
import com.dalvevo.common.pay.bean.EfunOrder;
import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.bean.SendStoneResponse;
import com.dalvevo.common.pay.contract.BillingContract;
import com.dalvevo.common.track.EsdkEventTrack;
import com.dalvevo.third.BillingProxy;
import com.dalvevo.third.bean.Purchase;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.StringUtil;
import com.dalvevo.util.ToastUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseBilling extends BaseActivity implements BillingContract.View {

    private static final String TAG = BaseBilling.class.getSimpleName();

    /**
     * Relative server path that startPurchase hands to the presenter to create the order;
     * SEND_STONE_METHOD below is the path sendStone uses to report a purchase.
     */
    static final String CREATE_ORDER_METHOD = "paysystem/google/createOrder.shtml";

    static final String SEND_STONE_METHOD = "paysystem/google/callback.shtml";

    /**
     * The view is attached in onCreate and detached in onDestroy. The presenter checks
     * isViewDetachView before sending a request and again when a result arrives, so results that
     * land after destruction never reach this activity.
     */
    private BillingPresenter mPayPresenter = new BillingPresenter();

    private ProgressBar mProgressBar;

    /**
     * Holds the order accepted in createOrderResult and stays null until then. sendStone reads its
     * order id, and the launch-failure handler reads its order id and token.
     */
    private EfunOrder mEfunOrder;

    /**
     * Compared with the failure message from launchBilling to choose the cancelled status, rather
     * than the failed status, when the order status is reported.
     */
    protected static final String USER_CANCELED = "USER_CANCELED";

    /**
     * The purchase most recently passed to sendStone. sendStoneResult reads it for the fallback
     * price and currency and for consuming.
     */
    private Purchase mPurchase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i(TAG, "onCreate: Called!");

        // The whole content view is one FrameLayout whose only child is the centered spinner added
        // below.
        FrameLayout frameLayout = new FrameLayout(this);
        setContentView(frameLayout);

        mProgressBar = new ProgressBar(this);
        mProgressBar.setVisibility(View.GONE);

        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        fl.gravity = Gravity.CENTER;
        frameLayout.addView(mProgressBar, fl);

        // 初始化GP
        LogUtil.i(TAG, "onCreate: init !");

        // The billing client is initialized before the presenter is attached; endConnection in
        // onDestroy is its counterpart.
        BillingProxy.init(this);

        mPayPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        LogUtil.i(TAG, "onDestroy: Called!");
        BillingProxy.endConnection(this);

        mPayPresenter.detachView();
    }

    @Override
    protected void onPause() {
        super.onPause();

        hideLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The spinner shows whenever the activity is resumed and hides when it is paused.
        showLoading();
    }

    /**
     * Launches the Play flow for the entity's product. The user id and role id are passed as MD5
     * hashes, not raw values. Purchases returned go to handlePurchase; on failure the order status
     * is reported and payFail is called.
     */
    private void launchPurChase() {
        LogUtil.i(TAG, "launchPurChase: Called!");

        BillingProxy.launchBilling(this, getPayEntity().getProductId(),
                StringUtil.getMD5(getPayEntity().getUserId()), StringUtil.getMD5(getPayEntity().getRoleId()),
                new com.dalvevo.third.BillingContract.PurchaseCallback() {
                    @Override
                    public void result(List<Purchase> purchases) {
                        handlePurchase(purchases);
                    }

                    @Override
                    public void fail(String code, String msg) {
                        LogUtil.w(TAG, "launchBilling fail: " + code);
                        LogUtil.w(TAG, "launchBilling fail: " + msg);

                        // The status report needs the order id and token, so it is skipped when no
                        // order has been stored.
                        if (null != mEfunOrder) {
                            try {
                                // The chosen status text is URL-encoded as UTF-8 below. Any
                                // exception while building or sending the map is caught, so
                                // payFail below still runs.
                                String status = USER_CANCELED.equals(msg) ? "取消支付" : "支付失敗";

                                Map<String, String> map = new HashMap<>();
                                map.put("flag", "googleplay");
                                map.put("efunOrderId", mEfunOrder.getData().getEfunOrderId());
                                map.put("token", mEfunOrder.getData().getToken());
                                map.put("payStatus", URLEncoder.encode(status, "UTF-8"));
                                map.put("resultCode", code);

                                mPayPresenter.changeOrderStatus(map);
                            } catch (Exception e) {
                                LogUtil.e(TAG, "changeOrderStatus fail", e);
                            }
                        }

                        // For a null or empty msg, the subclass receives "Error Code : " followed
                        // by the code instead.
                        payFail(TextUtils.isEmpty(msg) ? "Error Code : " + code : msg);
                    }
                });
    }

    /**
     * Only purchases in the purchased state are handled. Acknowledged ones are consumed with no
     * callback. Unacknowledged ones for the current product are sent to the server. Unacknowledged
     * purchases of other products are left as they are.
     */
    private void handlePurchase(List<Purchase> purchases) {
        LogUtil.i(TAG, "handlePurchase: Called!");

        for (Purchase purchase : purchases) {
            // 1: purchased
            if (purchase.getPurchaseState() != 1) {
                continue;
            }

            if (purchase.isAcknowledged()) {
                BillingProxy.consume(this, purchase, null);
            } else {
                if (purchase.getSku().equals(getPayEntity().getProductId())) {
                    sendStone(purchase);
                }
            }
        }
    }

    /**
     * Clears leftover purchases before buying. invoked stays true only if no entry for the current
     * product was met, and in that case launchPurChase runs once after the loop.
     */
    private void handleHistoryPurchase(List<Purchase> purchases) {
        LogUtil.i(TAG, "handleHistoryPurchase: Called!");

        // 是否调用支付
        boolean invoked = true;

        for (Purchase purchase : purchases) {
            // 1: purchased
            if (purchase.getPurchaseState() != 1) {
                continue;
            }

            if (purchase.isAcknowledged()) {
                // An acknowledged purchase of the same product is consumed first. The new launch
                // then happens only from the consume callback, and break ends the loop so the
                // launch below is skipped.
                if (purchase.getSku().equals(getPayEntity().getProductId())) {
                    // 缓存中有与当前支付重复的游戏币，需要先消耗
                    BillingProxy.consume(this, purchase, new com.dalvevo.third.BillingContract.ConsumeCallback() {
                        @Override
                        public void result(String consumeToken) {
                            launchPurChase();
                        }
                    });

                    invoked = false;
                    break;
                } else {
                    // Acknowledged purchases of other products are consumed, with no callback,
                    // only when they carry an order id.
                    if (!TextUtils.isEmpty(purchase.getOrderId())) {
                        BillingProxy.consume(this, purchase, null);
                    }
                }
            } else {
                // An unacknowledged purchase of this product is delivered through sendStone
                // instead of being bought again. The loop does not stop here, so later entries are
                // still processed.
                if (purchase.getSku().equals(getPayEntity().getProductId())) {
                    sendStone(purchase);

                    invoked = false;
                }
            }
        }

        if (invoked) {
            launchPurChase();
        }
    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void showLoading() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean hideLoading() {
        mProgressBar.setVisibility(View.GONE);

        return true;
    }

    @Override
    public void toast(CharSequence content) {
        ToastUtil.show(this, content);
    }

    /**
     * Remembers the purchase for sendStoneResult. It then builds one report from the Play purchase
     * details plus the entity's level, remark and role id, and posts it with the user id and
     * server code.
     */
    private void sendStone(Purchase purchase) {
        LogUtil.i(TAG, "sendStone: Called!");

        mPurchase = purchase;

        LogUtil.debugJson(TAG, purchase.getOriginalJson());

        if (purchase.getSkuDetail() != null) {
            LogUtil.debugJson(TAG, purchase.getSkuDetail().getOriginalJson());
        } else {
            LogUtil.w(TAG, "sendStone: purchase.getSkuDetail() is null");
        }

        LogUtil.d(TAG, "sendStone: " + purchase.getOriginalJson());

        PayEntity entity = getPayEntity();

        Map<String, String> map = new HashMap<>();
        // An empty order id is sent when no order has been stored.
        map.put("efunOrderId", mEfunOrder == null ? "" : mEfunOrder.getData().getEfunOrderId());
        map.put("purchaseToken", purchase.getPurchaseToken());
        map.put("productId", purchase.getSku());
        map.put("payFrom", "efun");
        map.put("payFlag", "googleplay");
        map.put("payType", "SDK");
        map.put("efunLevel", entity.getLevel());
        map.put("remark", entity.getRemark());
        map.put("roleId", entity.getRoleId());
        map.put("price", purchase.getPrice());
        // The raw micro-unit amount is sent next to the formatted price.
        map.put("priceAmount", purchase.getPriceAmountMicros() + "");
        map.put("currencyCode", purchase.getPriceCurrencyCode());

        mPayPresenter.sendStone(SEND_STONE_METHOD, map, entity.getUserId(), entity.getServerCode());
    }

    /**
     * Called again at many steps rather than cached. The SKU matches throughout the flow compare
     * against its product id, so it must return the same entity for the whole purchase.
     */
    protected abstract PayEntity getPayEntity();

    protected abstract void payFail(String error);

    /**
     * Called only from the consume callback after the server has accepted the purchase report.
     */
    protected abstract void paySuccess();

    /**
     * Entry point for subclasses. A null entity or an empty product id fails at once with "Empty
     * Param Error" and no server call. Otherwise a checkout event is tracked and the order request
     * is sent; the flow continues in createOrderResult or createOrderError.
     */
    protected void startPurchase() {
        PayEntity entity = getPayEntity();

        if (null == entity || TextUtils.isEmpty(entity.getProductId())) {
            LogUtil.w(TAG, "Billing Entity is null or key param is empty!");
            LogUtil.e(TAG, "Billing Entity is null or key param is empty!");

            payFail("Empty Param Error");
            return;
        }

        EsdkEventTrack.initiatedCheckout(this, entity.getProductId(), entity.getCurrency());

        Map<String, String> map = new HashMap<>();
        map.put("payFrom", "efun");
        map.put("flag", "googleplay");
        map.put("payType", "SDK");
        map.put("serverName", entity.getServerName());
        map.put("roleName", entity.getRoleName());

        mPayPresenter.createOrder(CREATE_ORDER_METHOD, map, entity.getUserId(), entity.getServerCode(),
                entity.getRoleId(), entity.getLevel(), entity.getRemark(), entity.getProductId());
    }

    /**
     * The presenter forwards only results whose transport code is 1000; this method also requires
     * body code "1000" and a non-empty order id. It then queries existing purchases: an empty or
     * null list launches billing directly, and anything else goes through handleHistoryPurchase.
     * Any other body fails with the server's message.
     */
    @Override
    public void createOrderResult(EfunOrder efunOrder) {
        if (null == efunOrder) {
            LogUtil.e(TAG, "createOrderResult: EfunOrder is null");

            payFail("create orderId error");
            return;
        }

        if ("1000".equals(efunOrder.getCode()) && null != efunOrder.getData()
                && !TextUtils.isEmpty(efunOrder.getData().getEfunOrderId())) {
            mEfunOrder = efunOrder;

            BillingProxy.queryPurchases(this, new com.dalvevo.third.BillingContract.PurchaseCallback() {
                @Override
                public void result(List<Purchase> purchases) {
                    LogUtil.i(TAG, "queryPurchases result: Called!");

                    if (purchases == null || purchases.isEmpty()) {
                        launchPurChase();
                    } else {
                        handleHistoryPurchase(purchases);
                    }
                }

                @Override
                public void fail(String code, String msg) {
                    LogUtil.w(TAG, "queryPurchases fail: " + code);
                    LogUtil.w(TAG, "queryPurchases fail: " + msg);

                    payFail(TextUtils.isEmpty(msg) ? "Error Code : " + code : msg);
                }
            });
        } else {
            LogUtil.w(TAG, "createOrderResult: " + efunOrder.getMessage());

            payFail(efunOrder.getMessage());
        }
    }

    @Override
    public void createOrderError(String error) {
        LogUtil.e(TAG, "createOrderError: " + error);

        payFail(error);
    }

    /**
     * Body codes "1000" and "1015" are both treated as delivered; any other code fails with the
     * server message.
     */
    @Override
    public void sendStoneResult(SendStoneResponse sendStoneResponse) {
        LogUtil.i(TAG, "sendStoneResult: Called!");

        if (null == sendStoneResponse) {
            payFail("Send Stone Response is Null");
        } else if ("1000".equals(sendStoneResponse.getCode()) || "1015".equals(sendStoneResponse.getCode())) {
            // Tracking takes the price and currency from the response. If either is empty it uses
            // the response's usd value labelled "USD", and failing that the purchase's micros
            // divided by one million, so "4990000" becomes "4.99". Tracking errors are only
            // logged, so they never block the consume step.
            try {
                String price = null;
                String currency = null;

                if (null != sendStoneResponse.getData()) {
                    price = sendStoneResponse.getData().getPrice();
                    currency = sendStoneResponse.getData().getCurrency();

                    if (TextUtils.isEmpty(price) || TextUtils.isEmpty(currency)) {
                        price = sendStoneResponse.getData().getUsd();
                        currency = "USD";
                    }
                }

                if (TextUtils.isEmpty(price) || TextUtils.isEmpty(currency)) {
                    try {
                        price = Double.parseDouble(mPurchase.getPriceAmountMicros()) / 1000000 + "";
                        currency = mPurchase.getPriceCurrencyCode();
                    } catch (Exception e) {
                        LogUtil.w(TAG, "sendStoneResult: " + e.getMessage());
                    }
                }

                if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(currency)) {
                    EsdkEventTrack.purchase(this, mPurchase.getSku(), price, currency);
                }
            } catch (Exception e) {
                LogUtil.w(TAG, "sendStone: track purchase", e);
            }

            // Consumes only when the stored purchase is for the current product. Otherwise this
            // method calls neither paySuccess nor payFail.
            if (null != mPurchase && mPurchase.getSku().equals(getPayEntity().getProductId())) {
                BillingProxy.consume(this, mPurchase, new com.dalvevo.third.BillingContract.ConsumeCallback() {
                    @Override
                    public void result(String consumeToken) {
                        paySuccess();
                    }
                });
            }
        } else {
            payFail(sendStoneResponse.getMessage());
        }
    }

    /**
     * Receives the presenter's raw result string whenever the transport code was not 1000.
     */
    @Override
    public void sendStoneError(String error) {
        LogUtil.i(TAG, "sendStoneError: " + error);

        payFail(error);
    }
}
