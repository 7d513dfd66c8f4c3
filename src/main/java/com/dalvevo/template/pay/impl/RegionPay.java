/*
 * Dispatches one payment by the PayEntity's int type code: 6 goes to the HMS chain, 4 to
 * SamsProxy, 7 to TstoreProxy, 3 to CnEntrance and every other code to PayManager. The store flows
 * are chains of asynchronous callbacks, each branch ending in onFinish or onFail on the caller's
 * PayCallBack. RegionPay keeps no state; the activity, entity and callback are captured as finals
 * for the nested callbacks.
 */
package com.dalvevo.template.pay.impl;

import android.app.Activity;

import com.dalvevo.cn.CnEntrance;
import com.dalvevo.common.pay.HmsPay;
import com.dalvevo.common.pay.bean.EfunOrder;
import com.dalvevo.common.pay.bean.PayEntity;
import com.dalvevo.common.pay.contract.CommonPayCallback;
import com.dalvevo.common.pay.contract.PayCallBack;
import com.dalvevo.jp.pay.PayManager;
import com.dalvevo.template.pay.IPay;
import com.dalvevo.template.pay.contract.EsdkPayType;
import com.dalvevo.third.HmsContract;
import com.dalvevo.third.HmsProxy;
import com.dalvevo.third.SamsContract;
import com.dalvevo.third.SamsProxy;
import com.dalvevo.third.TstoreContract;
import com.dalvevo.third.TstoreProxy;
import com.dalvevo.third.bean.HmsPurchase;
import com.dalvevo.third.bean.SamsPurchase;
import com.dalvevo.third.bean.TstorePurchase;
import com.dalvevo.util.GsonUtil;
import com.dalvevo.util.LogUtil;

import java.util.List;

/**
 * Payment of the TW, AE, KR and CN regions, each pay type through the pay code that does it:
 * Google billing and DMM through PayManager's billing screens, HMS through HmsPay's order and
 * delivery around the HMS purchase, Samsung and ONE store through their proxies with the order id
 * (remark) as the purchase's payload, each purchase consumed after the store's success (the pay
 * finishes whether the consume does or not, as HMS's does), the channel pay through CN's channel.
 * PayManager fails the types that have no pay code.
 */
public class RegionPay implements IPay {

	private static final String TAG = RegionPay.class.getSimpleName();

	@Override
	public void init(Activity activity) {
		LogUtil.i(TAG, "init: Called!");
	}

	@Override
	public void pay(final Activity activity, final PayEntity payEntity, final PayCallBack payCallBack) {
		LogUtil.i(TAG, "pay: Called!");
		// Type codes are compared with EsdkPayType's values, so a PayEntity type of 6 matches
		// HUAWEI while 1 (GOOGLE) falls through to PayManager.
		if (payEntity.getType() == EsdkPayType.HUAWEI.getType()) {
			hmsPay(activity, payEntity, payCallBack);
		} else if (payEntity.getType() == EsdkPayType.SAMS.getType()) {
			SamsProxy.startPayment(activity, payEntity.getProductId(), payEntity.getRemark(), new SamsContract.Purchase() {
				@Override
				public void fail(String message) {
					payCallBack.onFail(message);
				}

				@Override
				public void result(SamsPurchase purchase) {
					// Consumes by purchase id; either consume outcome finishes the pay, because
					// the purchase itself has already succeeded.
					SamsProxy.consumePurchasedItems(activity, purchase.getPurchaseId(), new SamsContract.Consume() {
						@Override
						public void fail() {
							payCallBack.onFinish();
						}

						@Override
						public void result(List<SamsPurchase> purchases) {
							payCallBack.onFinish();
						}
					});
				}
			});
		} else if (payEntity.getType() == EsdkPayType.TSTORE.getType()) {
			TstoreProxy.launchPurchase(activity, payEntity.getProductId(), payEntity.getRemark(), new TstoreContract.Purchase() {
				@Override
				public void fail() {
					// ONE store's fail carries no message, so the caller receives a fixed text.
					payCallBack.onFail("ONE store purchase failed");
				}

				@Override
				public void result(TstorePurchase purchase) {
					// The whole purchase object is consumed, and a consume failure still ends in
					// onFinish.
					TstoreProxy.consume(activity, purchase, new TstoreContract.Purchase() {
						@Override
						public void fail() {
							payCallBack.onFinish();
						}

						@Override
						public void result(TstorePurchase purchase) {
							payCallBack.onFinish();
						}
					});
				}
			});
		} else if (payEntity.getType() == EsdkPayType.CHANNEL.getType()) {
			// Channel pay is handed wholly to CN's entrance together with the caller's callback.
			CnEntrance.pay(activity, payEntity, payCallBack);
		} else {
			// GOOGLE, WED, DMM and any unlisted code end up here.
			PayManager.pay(activity, payEntity, payCallBack);
		}
	}

	/**
	 * Creates the Huawei order, buys the product on HMS, has the server deliver it (the order id as
	 * the developer payload) and then consumes it.
	 */
	private static void hmsPay(final Activity activity, final PayEntity entity, final PayCallBack callBack) {
		// Step one: the server order is made from the user, server, role and product fields of the
		// entity.
		HmsPay.checkout(activity, entity.getUserId(), entity.getServerCode(), entity.getServerName(), entity.getRoleId(),
				entity.getRoleName(), entity.getProductId(), entity.getProductName(), entity.getLevel(), new CommonPayCallback() {
			@Override
			public void onResult(String result) {
				final EfunOrder order = GsonUtil.fromJson(result, EfunOrder.class);
				// Only a parsed order with code "1000" and non-null data goes on; otherwise the
				// raw result text becomes the failure message, so a reply with code "1001" fails
				// with its own JSON.
				if (order == null || !"1000".equals(order.getCode()) || order.getData() == null) {
					callBack.onFail(result);
					return;
				}
				HmsProxy.pay(activity, entity.getProductId(), "0", new HmsContract.PurchaseCallback() {
					@Override
					public void onSuccess(List<HmsPurchase> purchases) {
						// An empty purchase list counts as failure; only the first purchase is
						// delivered, and any others are left alone.
						if (purchases.isEmpty()) {
							callBack.onFail("no HMS purchase");
							return;
						}
						final HmsPurchase purchase = purchases.get(0);
						// Delivery sends the purchase data and signature along with the order id
						// from step one.
						HmsPay.sendStone(activity, purchase.getPurchase(), purchase.getSign(), order.getData().getEfunOrderId(), new CommonPayCallback() {
							@Override
							public void onResult(String result) {
								EfunOrder delivered = GsonUtil.fromJson(result, EfunOrder.class);
								// Delivery must also answer "1000"; the item is consumed only
								// after delivery succeeds, so a failed delivery leaves it
								// unconsumed on HMS.
								if (delivered == null || !"1000".equals(delivered.getCode())) {
									callBack.onFail(result);
									return;
								}
								HmsProxy.consume(activity, purchase.getPurchase(), new HmsContract.ConsumeCallback() {
									@Override
									public void onResult(boolean consumed) {
										// The consume result is not checked; onFinish follows
										// either way.
										callBack.onFinish();
									}
								});
							}

							@Override
							public void onFail(String msg) {
								callBack.onFail(msg);
							}
						});
					}

					@Override
					public void onFailure(String msg) {
						callBack.onFail(msg);
					}
				});
			}

			@Override
			public void onFail(String msg) {
				callBack.onFail(msg);
			}
		});
	}
}
