/*
 * Wraps the Play Billing client behind static calls for buying, consuming, listing owned purchases
 * and looking up product details, all of type INAPP. Every public call goes through connection(),
 * which reuses the one static client while isConnection is true and otherwise builds and connects
 * a new one, then runs the request inside the Connection callback. Library answers are re-posted
 * to the main thread through onMain before any caller listener runs, and raw purchase and product
 * JSON is rewrapped as Pur and Sku objects. launchBilling stores its listener in
 * mPurchaseListener, and mListener later reports the flow's outcome there after attaching product
 * details to each purchase. endConnection clears the flag, so the next call reconnects.
 */
package com.dalvevo.third.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class BillingApi {
    private static final String TAG = BillingApi.class.getSimpleName();
    /**
     * Set true only after a setup result of OK, and cleared on disconnect, on failed setup and by
     * endConnection; while it is false, connection() replaces mBillingClient with a new client.
     */
    private static boolean isConnection = false;
    /**
     * Holds the listener from the most recent launchBilling call. It is overwritten and never
     * cleared, so each later purchase update goes to whichever listener was set last, and updates
     * that arrive before the first launch have no receiver.
     */
    private static BillingCallback.PurListener mPurchaseListener;
    /**
     * Shared by every entry point; the connected() callbacks read this field rather than a local
     * copy, so they use whichever client was built last.
     */
    private static BillingClient mBillingClient;

    /**
     * Registered on every client built in connection(); the library calls it with the result of
     * launchBillingFlow and with other purchase updates.
     */
    private static PurchasesUpdatedListener mListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            LogUtil.i(TAG, "onPurchasesUpdated: " + billingResult.getDebugMessage());
            int responseCode = billingResult.getResponseCode();
            // With no listener stored yet, the update is only logged and then dropped.
            if (mPurchaseListener == null) {
                return;
            }
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                // A purchase whose JSON fails to parse is skipped with a stack trace, so results
                // can be shorter than purchases.
                final ArrayList<Pur> results = new ArrayList<>();
                if (purchases != null && !purchases.isEmpty()) {
                    for (Purchase p : purchases) {
                        try {
                            results.add(new Pur(p.getOriginalJson(), p.getSignature()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // An OK result with no usable purchases is still reported as a success, with an
                // empty list.
                if (results.isEmpty()) {
                    mPurchaseListener.result(results);
                    return;
                }
                // The product ids are collected so that a single details query can attach an Sku
                // to each purchase before the result is reported.
                List<String> skuList = new ArrayList<>();
                for (Pur p : results) {
                    skuList.add(p.getSku());
                }
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(final BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
                        // If the library answers off the main thread, onMain posts this same call
                        // to the main looper and this run returns, so the body below only runs on
                        // the main thread.
                        if (!onMain(() -> onSkuDetailsResponse(billingResult, skuDetailsList))) return;
                        int responseCode = billingResult.getResponseCode();
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            // results is reported in every branch, with or without details
                            // attached, so a failed details query never turns a completed purchase
                            // into fail().
                            if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                                mPurchaseListener.result(results);
                                return;
                            }
                            // Matching is by product id, and the inner break stops at the first
                            // purchase with that id. For example, results [A, A] with details [A]
                            // leaves the second A with getSkuDetail() null.
                            for (SkuDetails s : skuDetailsList) {
                                for (Pur p : results) {
                                    if (p.getSku().equals(s.getSku())) {
                                        try {
                                            // A details entry whose JSON fails to parse leaves
                                            // that purchase's detail null, and the loop goes on.
                                            p.setSkuDetail(new Sku(s.getOriginalJson()));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    }
                                }
                            }
                            mPurchaseListener.result(results);
                        } else {
                            mPurchaseListener.result(results);
                        }
                    }
                });
            } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                LogUtil.w(TAG, "USER_CANCELED");
                // Library failures pass the numeric response code as a string; the local checks in
                // the entry points use letter codes such as e1 instead.
                mPurchaseListener.fail(String.valueOf(responseCode), "USER_CANCELED");
            } else if (responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
                LogUtil.w(TAG, "ITEM_UNAVAILABLE");
                mPurchaseListener.fail(String.valueOf(responseCode), "ITEM_UNAVAILABLE");
            } else {
                LogUtil.e(TAG, "onPurchasesUpdated not OK: " + responseCode);
                // Every other code passes the library's debug message through as given, and that
                // message may be empty.
                mPurchaseListener.fail(String.valueOf(responseCode), billingResult.getDebugMessage());
            }
        }
    };

    /**
     * Billing 4 calls these listeners on its own thread, while this class's callers (views, dialogs and the
     * network helpers, which answer on the calling thread's looper) run on the main thread: a listener called
     * elsewhere runs again there.
     */
    private static boolean onMain(Runnable again) {
        // True means the caller may carry on at once. False means the same work has already been
        // queued, and the caller must return without doing anything.
        if (Looper.myLooper() == Looper.getMainLooper()) return true;
        // The posted Runnable re-enters the listener method on the main thread, and there this
        // check returns true.
        new Handler(Looper.getMainLooper()).post(again);
        return false;
    }

    /**
     * Runs the callback once a client is usable: at once when a connected client exists, or
     * otherwise after startConnection answers. A null context or a null callback returns silently,
     * so neither callback method is called.
     */
    private static void connection(Context context, final BillingCallback.Connection connection) {
        if (context == null || connection == null) {
            return;
        }
        // While not connected, each call builds and starts a new client. Two calls made before
        // setup finishes therefore each start one, and the field keeps only the last.
        if (mBillingClient == null || !isConnection) {
            mBillingClient = BillingClient.newBuilder(context)
                    .enablePendingPurchases()
                    .setListener(mListener)
                    .build();
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    isConnection = false;
                    LogUtil.w(TAG, "onBillingServiceDisconnected: Billing Service Disconnected");
                    connection.disConnection("Billing Service Disconnected");
                }

                @Override
                public void onBillingSetupFinished(final BillingResult billingResult) {
                    if (!onMain(() -> onBillingSetupFinished(billingResult))) return;
                    LogUtil.i(TAG, "onBillingSetupFinished: " + billingResult.getDebugMessage());
                    int responseCode = billingResult.getResponseCode();
                    // Only an OK setup marks the client connected; any other code is reported only
                    // inside the message text.
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        isConnection = true;
                        connection.connected();
                    } else {
                        isConnection = false;
                        LogUtil.w(TAG, "onBillingSetupFinished: connection result is not OK");
                        LogUtil.w(TAG, "onBillingSetupFinished ResponseCode: " + responseCode);
                        connection.disConnection("onBillingSetupFinished ResponseCode: " + responseCode);
                    }
                }
            });
        } else {
            LogUtil.i(TAG, "connection: Billing Service is Connected");
            connection.connected();
        }
    }

    /**
     * Consumes a purchase by its token. Each local check that fails only logs and returns, and a
     * failed connection only logs, so listener hears back only when the library answers.
     */
    public static void consume(Context context, final Pur pur, final BillingCallback.ConsumeListener listener) {
        LogUtil.i(TAG, "consume: Called!");
        if (context == null) {
            LogUtil.w(TAG, "consume: context is null");
            return;
        }
        if (pur == null) {
            LogUtil.w(TAG, "consume: pur is null");
            return;
        }
        Log.i(TAG, "consume: " + GsonUtil.getGson().toJson(pur));
        // Pending purchases are never consumed. Pur maps every raw state other than pending to
        // PURCHASED, so only pending ones stop here.
        if (pur.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            LogUtil.i(TAG, "consume: purchase state is not PURCHASED. Should not be consume");
            LogUtil.w(TAG, "consume: purchase state is not PURCHASED. Should not be consume");
            return;
        }
        // A purchase that is not acknowledged is only logged, and consumption still goes ahead.
        if (!pur.isAcknowledged()) {
            LogUtil.i(TAG, "consume: purchase is not acknowledged");
            LogUtil.w(TAG, "consume: purchase is not acknowledged");
        }
        // Pur returns an empty token when the JSON has neither token nor purchaseToken, and the
        // call stops here.
        if (TextUtils.isEmpty(pur.getPurchaseToken())) {
            LogUtil.w(TAG, "consume: purchase token is empty");
            return;
        }
        connection(context, new BillingCallback.Connection() {
            @Override
            public void connected() {
                ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(pur.getPurchaseToken()).build();
                mBillingClient.consumeAsync(params, new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(final BillingResult billingResult, final String outToken) {
                        if (!onMain(() -> onConsumeResponse(billingResult, outToken))) return;
                        LogUtil.i(TAG, "onConsumeResponse: " + billingResult.getResponseCode());
                        LogUtil.i(TAG, "onConsumeResponse: " + billingResult.getDebugMessage());
                        LogUtil.i(TAG, "onConsumeResponse outToken: " + outToken);
                        // listener may be null; the consumption still happens and only the report
                        // is skipped. result() is called for every response code with the token
                        // the library returns, and the code itself is only logged.
                        if (listener != null) {
                            listener.result(outToken);
                        }
                    }
                });
            }

            @Override
            public void disConnection(String error) {
                // The caller's listener is not told about a failed connection.
                LogUtil.w(TAG, "consume disConnection: " + error);
            }
        });
    }

    public static void endConnection() {
        LogUtil.i(TAG, "endConnection: Called!");
        if (mBillingClient != null) {
            // Clearing the flag makes the next connection() build a fresh client instead of
            // reusing this one; the field keeps the ended client until then.
            isConnection = false;
            mBillingClient.endConnection();
        }
    }

    /**
     * Looks up the product details for sku, then opens the purchase screen for the first entry
     * with that id. The purchase outcome arrives later through mListener, not here. Local failures
     * use e1, e2, e4, or e-1 for connection loss.
     */
    public static void launchBilling(final Activity activity, final String sku, final String obfuscatedAccountId,
                                     final String obfuscatedProfileId, final BillingCallback.PurListener purListener) {
        LogUtil.i(TAG, "launchBilling: Called!");
        // Without a listener there is nowhere to report, so nothing is launched.
        if (purListener == null) {
            LogUtil.w(TAG, "launchBilling: purchase listener is null ");
            return;
        }
        if (activity == null) {
            purListener.fail("e1", "activity is null");
            return;
        }
        if (TextUtils.isEmpty(sku)) {
            purListener.fail("e2", "sku is empty");
            return;
        }
        connection(activity, new BillingCallback.Connection() {
            @Override
            public void connected() {
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                List<String> list = new ArrayList<>();
                list.add(sku);
                params.setSkusList(list).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(final BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
                        if (!onMain(() -> onSkuDetailsResponse(billingResult, skuDetailsList))) return;
                        LogUtil.i(TAG, "onSkuDetailsResponse: " + billingResult.getDebugMessage());
                        int responseCode = billingResult.getResponseCode();

                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            // An OK answer with no details means the store has no INAPP product
                            // with this id.
                            if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                                LogUtil.w(TAG, "onSkuDetailsResponse: sku is not support");
                                purListener.fail("e4", "onSkuDetailsResponse: sku is not support");
                                return;
                            }
                            // If details come back but none has the same id, the loop ends without
                            // launching anything and without calling the listener.
                            for (SkuDetails s : skuDetailsList) {
                                LogUtil.i(TAG, "onSkuDetailsResponse: " + s.toString());
                                if (sku.equals(s.getSku())) {
                                    // The listener is stored only here, right before the flow
                                    // starts, so the earlier failures reach purListener directly
                                    // and only this flow's outcome goes through mListener.
                                    mPurchaseListener = purListener;
                                    BillingFlowParams.Builder params = BillingFlowParams.newBuilder();
                                    params.setSkuDetails(s);
                                    params.setObfuscatedAccountId(obfuscatedAccountId);
                                    params.setObfuscatedProfileId(obfuscatedProfileId);
                                    mBillingClient.launchBillingFlow(activity, params.build());
                                    break;
                                }
                            }
                        } else {
                            LogUtil.w(TAG, "onSkuDetailsResponse: Response code is not ok");
                            String responseCode1 = String.valueOf(responseCode);
                            LogUtil.w(TAG, "onSkuDetailsResponse ResponseCode: " + responseCode1);
                            String message = billingResult.getDebugMessage();
                            // Falls back to a message that carries the code, so fail() always
                            // receives a non-empty message.
                            if (TextUtils.isEmpty(message)) {
                                message = "onSkuDetailsResponse: Response code is " + responseCode1;
                            }
                            purListener.fail(responseCode1, message);
                        }
                    }
                });
            }

            @Override
            public void disConnection(String error) {
                purListener.fail("e-1", error);
            }
        });
    }

    /**
     * Reports the purchases the store lists as owned for INAPP. A history query must succeed
     * first, and then the synchronous queryPurchases call supplies the list that is actually
     * converted to Pur objects.
     */
    public static void queryPurchases(Context context, final BillingCallback.PurListener historyListener) {
        LogUtil.i(TAG, "queryPurchases: Called!");
        if (historyListener == null) {
            LogUtil.w(TAG, "queryPurchases: history listener is null");
            return;
        }
        if (context == null) {
            historyListener.fail("e1", "context is null");
            return;
        }
        connection(context, new BillingCallback.Connection() {
            @Override
            public void connected() {
                mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(final BillingResult billingResult, final List<PurchaseHistoryRecord> purchasesHistoryResult) {
                        if (!onMain(() -> onPurchaseHistoryResponse(billingResult, purchasesHistoryResult))) return;
                        LogUtil.i(TAG, "onPurchaseHistoryResponse: " + billingResult.getDebugMessage());
                        int responseCode = billingResult.getResponseCode();
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            // The history records are never converted; they only gate this step,
                            // which runs on the main thread after onMain.
                            Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
                            LogUtil.i(TAG, "purchasesResult: " + purchasesResult.getBillingResult().getDebugMessage());
                            responseCode = purchasesResult.getBillingResult().getResponseCode();
                            if (responseCode == BillingClient.BillingResponseCode.OK) {
                                ArrayList<Pur> list = new ArrayList<>();
                                // The list is filled only when the history is non-empty, so an
                                // empty history yields an empty result even if queryPurchases
                                // returned entries.
                                if (purchasesHistoryResult != null && !purchasesHistoryResult.isEmpty()) {
                                    for (Purchase p : purchasesResult.getPurchasesList()) {
                                        try {
                                            // Records whose JSON fails to parse are dropped, so
                                            // the list may be shorter than what the store
                                            // returned.
                                            list.add(new Pur(p.getOriginalJson(), p.getSignature()));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                historyListener.result(list);
                            } else {
                                LogUtil.w(TAG, "purchasesResult: Response Code is not OK");
                                String responseCode1 = String.valueOf(responseCode);
                                LogUtil.w(TAG, "purchasesResult ResponseCode: " + responseCode1);
                                String message = purchasesResult.getBillingResult().getDebugMessage();
                                // As in launchBilling, an empty debug message is replaced by one
                                // naming the code.
                                if (TextUtils.isEmpty(message)) {
                                    message = "purchasesResult: Response Code is " + responseCode1;
                                }
                                historyListener.fail(responseCode1, message);
                            }
                        } else {
                            LogUtil.w(TAG, "onPurchaseHistoryResponse: Response Code is not OK");
                            String responseCode1 = String.valueOf(responseCode);
                            LogUtil.w(TAG, "onPurchaseHistoryResponse ResponseCode: " + responseCode1);
                            String message = billingResult.getDebugMessage();
                            if (TextUtils.isEmpty(message)) {
                                message = "onPurchaseHistoryResponse: Response Code is " + responseCode1;
                            }
                            historyListener.fail(responseCode1, message);
                        }
                    }
                });
            }

            @Override
            public void disConnection(String error) {
                historyListener.fail("e-1", error);
            }
        });
    }

    /**
     * Returns Sku objects for the given ids. Unlike the purchase calls, failures carry only a
     * message and no code. An OK answer can hold fewer entries than ids were asked for.
     */
    public static void querySkuDetails(Context context, final List<String> skuList, final BillingCallback.SkuListener skuListener) {
        LogUtil.i(TAG, "querySkuDetails: Called!");
        if (skuListener == null) {
            LogUtil.w(TAG, "querySkuDetails: skuListener is null");
            return;
        }
        if (context == null) {
            skuListener.fail("context is null");
            return;
        }
        if (skuList == null || skuList.isEmpty()) {
            skuListener.fail("skuList is empty");
            return;
        }
        connection(context, new BillingCallback.Connection() {
            @Override
            public void connected() {
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(final BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
                        if (!onMain(() -> onSkuDetailsResponse(billingResult, skuDetailsList))) return;
                        LogUtil.i(TAG, "onSkuDetailsResponse: " + billingResult.getDebugMessage());
                        int responseCode = billingResult.getResponseCode();
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            ArrayList<Sku> list = new ArrayList<>();
                            // An OK answer with nothing found counts as success with an empty
                            // list, not as a failure.
                            if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                                skuListener.result(list);
                            } else {
                                for (SkuDetails s : skuDetailsList) {
                                    try {
                                        list.add(new Sku(s.getOriginalJson()));
                                    } catch (JSONException e) {
                                        // A details entry that fails to parse is left out, and the
                                        // others are still returned.
                                        e.printStackTrace();
                                    }
                                }
                                skuListener.result(list);
                            }
                        } else {
                            LogUtil.w(TAG, "onSkuDetailsResponse: Response Code is not OK");
                            LogUtil.w(TAG, "onSkuDetailsResponse ResponseCode: " + billingResult.getResponseCode());
                            skuListener.fail("onSkuDetailsResponse ResponseCode: " + billingResult.getResponseCode());
                        }

                    }
                });
            }

            @Override
            public void disConnection(String error) {
                skuListener.fail(error);
            }
        });
    }
}
