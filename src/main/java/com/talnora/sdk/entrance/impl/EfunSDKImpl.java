/*
 * Adapts the EfunSDK entry points a game calls onto the ESDK facade, whose base, account, pay,
 * customize, feature, web, push, role and share modules do the actual work. Most overrides first
 * run the superclass method and null-check their arguments. They then convert the incoming Efun
 * entity into the matching Esdk entity and wrap the caller's listener in an Esdk callback that
 * translates results back. The class holds no fields; the one extra input is the region string
 * read through ConfigUtil, which selects the bind path and the web or third-party pay form. The
 * host must forward the application and activity lifecycle overrides so that ESDK.base sees every
 * event.
 */
package com.talnora.sdk.entrance.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.talnora.gameexit.callback.EfunGameExitListener;
import com.talnora.googlepay.billing.Sku;
import com.talnora.googlepay.callback.CheckPromoCallback;
import com.talnora.googlepay.callback.ConsumePromoCallback;
import com.talnora.interfaces.feature.share.util.EfunWechatShare;
import com.talnora.os.sdk.callback.MemberCenterListener;
import com.talnora.sdk.callback.EfunBindCallback;
import com.talnora.sdk.callback.EfunBindResultCallback;
import com.talnora.sdk.callback.EfunQueryGameDataCallback;
import com.talnora.sdk.callback.EfunReviewCallback;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunLanguageEnum;
import com.talnora.sdk.entrance.constant.EfunShareType;
import com.talnora.sdk.entrance.entity.EfunBindEntity;
import com.talnora.sdk.entrance.entity.EfunBindResultEntity;
import com.talnora.sdk.entrance.entity.EfunCafeEntity;
import com.talnora.sdk.entrance.entity.EfunCheckPromoOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunConsumePromoOrdersEntity;
import com.talnora.sdk.entrance.entity.EfunCustomerServiceEntity;
import com.talnora.sdk.entrance.entity.EfunFinishGameDataEntity;
import com.talnora.sdk.entrance.entity.EfunGlobalCallbackEntity;
import com.talnora.sdk.entrance.entity.EfunLiveEntity;
import com.talnora.sdk.entrance.entity.EfunLoginAuthEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunLogoutEntity;
import com.talnora.sdk.entrance.entity.EfunMemberCenterEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunProductInfoEntity;
import com.talnora.sdk.entrance.entity.EfunPushEntity;
import com.talnora.sdk.entrance.entity.EfunQueryGameDataEntity;
import com.talnora.sdk.entrance.entity.EfunQueryProductDetailEntity;
import com.talnora.sdk.entrance.entity.EfunReviewEntity;
import com.talnora.sdk.entrance.entity.EfunRoleEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunSocialEntity;
import com.talnora.sdk.entrance.entity.EfunSplashEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.sdk.entrance.entity.EfunUnbindAccountEntity;
import com.talnora.sdk.entrance.entity.EfunVideoServiceEntity;
import com.talnora.sdk.entrance.entity.EfunWebPageEntity;
import com.talnora.service.login.entity.LoginResultEntity;
import com.dalvevo.entrance.ESDK;
import com.dalvevo.template.account.contract.EsdkLoginAuthEntity;
import com.dalvevo.template.account.contract.EsdkLoginCallback;
import com.dalvevo.template.account.contract.EsdkLoginResult;
import com.dalvevo.template.account.contract.EsdkLogoutCallback;
import com.dalvevo.template.customize.contract.EsdkBindResultEntity;
import com.dalvevo.template.customize.contract.EsdkCheckBindCallback;
import com.dalvevo.template.customize.contract.EsdkRedPointCallback;
import com.dalvevo.template.customize.phone.EsdkPhoneCallback;
import com.dalvevo.template.customize.third.EsdkThirdPlatformCallback;
import com.dalvevo.template.feature.contract.EsdkGlobalCallbackEntity;
import com.dalvevo.template.feature.contract.EsdkLanguageEnum;
import com.dalvevo.template.feature.contract.EsdkLiveEntity;
import com.dalvevo.template.feature.contract.EsdkQueryGameDataCallback;
import com.dalvevo.template.feature.contract.EsdkQueryGameDataEntity;
import com.dalvevo.template.feature.contract.EsdkSplashCallback;
import com.dalvevo.template.feature.exit.EsdkExitGameCallback;
import com.dalvevo.template.feature.manage.contract.EsdkGetInheritCodeCallback;
import com.dalvevo.template.feature.manage.contract.EsdkManageCallback;
import com.dalvevo.template.feature.manage.contract.EsdkUnbindAccountCallback;
import com.dalvevo.template.feature.review.EsdkReviewCallback;
import com.dalvevo.template.pay.contract.EsdkConsumeEntity;
import com.dalvevo.template.pay.contract.EsdkPayEntity;
import com.dalvevo.template.pay.contract.EsdkPayType;
import com.dalvevo.template.pay.contract.EsdkPurchase;
import com.dalvevo.template.pay.contract.EsdkPurchaseType;
import com.dalvevo.template.pay.contract.EsdkQueryEntity;
import com.dalvevo.template.pay.contract.EsdkQuerySkuDetailEntity;
import com.dalvevo.template.pay.contract.EsdkSkuDetail;
import com.dalvevo.template.push.contract.EsdkAlarmPushEntity;
import com.dalvevo.template.role.contract.EsdkRoleEntity;
import com.dalvevo.template.share.contract.EsdkShareCallback;
import com.dalvevo.template.share.contract.EsdkShareEntity;
import com.dalvevo.template.share.contract.EsdkShareType;
import com.dalvevo.template.test.EApm;
import com.dalvevo.template.web.EsdkWebCallback;
import com.dalvevo.util.ConfigUtil;
import com.dalvevo.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Each override maps one EfunSDK operation onto ESDK. With no instance state, every method depends
 * only on its arguments, the region config and whatever ESDK holds internally.
 */
public class EfunSDKImpl extends EfunSDK {

    /**
     * Sends a bind result carrying only the given code, with all three boolean flags false and
     * three fresh empty lists. Every early exit and failure in efunBind that has a result callback
     * goes through here, so receivers can rely on the lists being non-null.
     */
    private void onBindCallback(int resultCode, EfunBindResultCallback resultCallback) {
        resultCallback.onBindResult(new EfunBindResultEntity(resultCode, false, false, false, new ArrayList<>(), new ArrayList<>(), new ArrayList<>()));
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after the superclass has attached the base context, so ESDK receives the same
        // context the EfunSDK layer already holds.
        ESDK.base().attachApplication(base);
    }

    @Override
    public void checkGooglePromoPurchase(Activity activity, final EfunCheckPromoOrdersEntity entity) {
        super.checkGooglePromoPurchase(activity, entity);
        LogUtil.w(TAG, "checkGooglePromoPurchase: 预注册奖励、积分、兑换的订单查询");

        // GoogleOrder is the fallback: any promo type other than the three matched below queries
        // ordinary orders. For example, PROMO_CODE becomes PromoCode, while an unlisted type
        // leaves GoogleOrder.
        EsdkPurchaseType purchaseType = EsdkPurchaseType.GoogleOrder;
        switch (entity.getPromoType()) {
            case PRE_REGISTRATION:
                purchaseType = EsdkPurchaseType.PreRegistration;
                break;
            case REDEEM:
                purchaseType = EsdkPurchaseType.Redeem;
                break;
            case PROMO_CODE:
                purchaseType = EsdkPurchaseType.PromoCode;
                break;
            default:
                break;
        }
        EsdkQueryEntity esdkQueryEntity = new EsdkQueryEntity(purchaseType, new EsdkPurchase.QueryCallback() {
            @Override
            public void onResult(List<String> productIds) {
                if (entity.getCheckPromoItemCallback() != null) {
                    // A null or empty list yields no_order, and any non-empty list yields
                    // query_success with the list passed through unchanged. For example, a list
                    // holding one id gives query_success with that list.
                    entity.getCheckPromoItemCallback().onCheckFinish(productIds == null || productIds.isEmpty()
                            ? CheckPromoCallback.CheckPromoResult.no_order : CheckPromoCallback.CheckPromoResult.query_success, productIds);
                }
            }

            @Override
            public void onFail(String msg) {
                // A failed query is reported with the same no_order value as an empty one and a
                // null list, and msg is dropped. The game therefore cannot tell a failed query
                // from one that found nothing.
                if (entity.getCheckPromoItemCallback() != null) {
                    entity.getCheckPromoItemCallback().onCheckFinish(CheckPromoCallback.CheckPromoResult.no_order, null);
                }
            }
        });
        // The query completes asynchronously; the callback above fires later from the pay module
        // rather than before this line returns.
        ESDK.pay().query(activity, esdkQueryEntity);
    }

    @Override
    public void consumeGooglePromoPurchase(Activity activity, final EfunConsumePromoOrdersEntity entity) {
        super.consumeGooglePromoPurchase(activity, entity);
        LogUtil.w(TAG, "consumeGooglePromoPurchase: 预注册奖励、积分、兑换的订单消费");
        // Uses the same promo-type mapping as checkGooglePromoPurchase. The two switches must stay
        // in step so that a product found under one purchase type is consumed under that same
        // type.
        EsdkPurchaseType purchaseType = EsdkPurchaseType.GoogleOrder;
        switch (entity.getPromoType()) {
            case PRE_REGISTRATION:
                purchaseType = EsdkPurchaseType.PreRegistration;
                break;
            case REDEEM:
                purchaseType = EsdkPurchaseType.Redeem;
                break;
            case PROMO_CODE:
                purchaseType = EsdkPurchaseType.PromoCode;
                break;
            default:
                break;
        }
        // The caller's product id and remark go into the consume request. The outcome reaches the
        // game only as consume_success or consume_failed with a null second argument; ESDK's
        // failure message is not passed on.
        EsdkConsumeEntity esdkConsumeEntity = new EsdkConsumeEntity(purchaseType, entity.getProductId(), entity.getRemark(), new EsdkPurchase.ConsumeCallback() {
            @Override
            public void onSuccess() {
                if (entity.getConsumePromoItemCallback() != null) {
                    entity.getConsumePromoItemCallback().onConsumeFinish(ConsumePromoCallback.ConsumePromoResult.consume_success, null);
                }
            }

            @Override
            public void onFail(String msg) {
                if (entity.getConsumePromoItemCallback() != null) {
                    entity.getConsumePromoItemCallback().onConsumeFinish(ConsumePromoCallback.ConsumePromoResult.consume_failed, null);
                }
            }
        });
        ESDK.pay().consume(activity, esdkConsumeEntity);
    }

    @Override
    public void efunApplicationOnCreate(Context application) {
        super.efunApplicationOnCreate(application);
        // Runs after the superclass so that the EfunSDK application setup finishes before ESDK's.
        ESDK.base().onApplicationCreate(application);
    }

    @Override
    public void efunBind(final Activity activity, final EfunBindEntity entity) {
        super.efunBind(activity, entity);
        // With no entity there is no callback to reply to, so the call only logs and returns.
        if (entity == null) {
            LogUtil.e(TAG, "efunBind: entity == null");
            return;
        }
        // Two reply channels exist: the result callback takes an EfunBindResultEntity, and the
        // plain callback takes a code and a message. Every branch below uses the result callback
        // when it is set and falls back to the plain callback only when it is null.
        final EfunBindCallback callback = entity.getEfunBindCallback();
        final EfunBindResultCallback resultCallback = entity.getEfunBindResultCallback();
        if (activity == null) {
            LogUtil.e(TAG, "efunBind: activity == null");
            if (resultCallback != null) {
                onBindCallback(2, resultCallback);
            } else {
                if (callback != null) {
                    callback.onBindResult(2, "");
                }
            }
            return;
        }
        // A missing binding type is answered as failure code 2 on whichever callback is present,
        // the same as a null activity.
        if (entity.getBindingType() == null) {
            if (resultCallback != null) {
                onBindCallback(2, resultCallback);
            } else {
                if (callback != null) {
                    callback.onBindResult(2, "");
                }
            }
            return;
        }
        // Read once before the switch. Only the account and third-party cases use it, comparing it
        // against "TW", "JP" and "QJP".
        final String regionCode = ConfigUtil.getRegion(activity);
        switch (entity.getBindingType()) {
            case CHECK_PHONE_BINDING_STATE:
                ESDK.customize().phoneCheck(activity, new EsdkPhoneCallback() {
                    @Override
                    public void onResult(int code, String msg) {
                        if (resultCallback != null) {
                            // codes 0 and 5 are reported as failure
                            int resultCode = 1;
                            if (code == 0 || 5 == code) {
                                resultCode = 2;
                            }
                            // The phone flag is true only for code 1. For example, code 1 gives
                            // result 1 with the phone marked bound, code 3 gives result 1 with the
                            // flag false, and code 5 gives result 2. The plain callback receives
                            // the raw ESDK code and message unchanged.
                            EfunBindResultEntity efunBindResultEntity = new EfunBindResultEntity(resultCode, false, 1 == code, false,
                                    new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                            resultCallback.onBindResult(efunBindResultEntity);
                        } else {
                            if (callback != null) {
                                callback.onBindResult(code, msg);
                            }
                        }
                    }
                });
                break;
            case BIND_PHONE:
                // Uses the same code translation as the phone check above: 0 and 5 become result
                // 2, every other code becomes 1, and only code 1 marks the phone as bound.
                ESDK.customize().phoneBind(activity, new EsdkPhoneCallback() {
                    @Override
                    public void onResult(int code, String msg) {
                        if (resultCallback != null) {
                            int resultCode = 1;
                            if (code == 0 || 5 == code) {
                                resultCode = 2;
                            }
                            EfunBindResultEntity efunBindResultEntity = new EfunBindResultEntity(resultCode, false, 1 == code, false,
                                    new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                            resultCallback.onBindResult(efunBindResultEntity);
                        } else {
                            if (callback != null) {
                                callback.onBindResult(code, msg);
                            }
                        }
                    }
                });
                break;
            case CHECK_THIRD_PLATFORM_BIND_STATE:
            case CHECK_EFUN_BINDING_STATE:
            case CHECK_ACCOUNT_BINDING_STATE:
                // These three check types share one path chosen by region. "TW" gets the full bind
                // state from checkEfunBindState, while "JP" or "QJP" learn only the third-party
                // flag. For any other region code, no ESDK call is made and neither callback is
                // invoked.
                if ("TW".equals(regionCode)) {
                    ESDK.customize().checkEfunBindState(activity, new EsdkCheckBindCallback() {
                        @Override
                        public void onSuccess(EsdkBindResultEntity entity) {
                            if (resultCallback != null) {
                                // Any successful check reports result code 1. The account, phone
                                // and third-party flags and the third-platform list are copied
                                // from ESDK; the last two lists stay empty.
                                EfunBindResultEntity bindResultEntity = new EfunBindResultEntity(1, entity.isBindAccount(), entity.isBindPhone(),
                                        entity.isBindThirdPlatform(), entity.getThirdPlatform(), new ArrayList<>(), new ArrayList<>());
                                resultCallback.onBindResult(bindResultEntity);
                            } else {
                                if (callback != null) {
                                    // The plain callback learns only whether an account is bound:
                                    // 1 if bound, otherwise 2, regardless of phone or third-party
                                    // state.
                                    if (entity.isBindAccount()) {
                                        callback.onBindResult(1, "");
                                    } else {
                                        callback.onBindResult(2, "");
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            if (resultCallback != null) {
                                onBindCallback(2, resultCallback);
                            } else {
                                if (callback != null) {
                                    // In this branch the plain callback receives the ESDK failure
                                    // message, whereas the JP branch below sends an empty string.
                                    callback.onBindResult(2, msg);
                                }
                            }
                        }
                    });
                } else if ("JP".equals(regionCode) || "QJP".equals(regionCode)) {
                    ESDK.customize().checkHasBindThirdPlatform(activity, new EsdkThirdPlatformCallback.EsdkCheckHasBindThirdPlatformCallback() {
                        @Override
                        public void onSuccess(boolean state) {
                            if (resultCallback != null) {
                                // Only the third-party flag carries information here. The account
                                // and phone flags are false because this ESDK check reports a
                                // single boolean.
                                EfunBindResultEntity bindResultEntity = new EfunBindResultEntity(1, false, false,
                                        state, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                                resultCallback.onBindResult(bindResultEntity);
                            } else {
                                if (callback != null) {
                                    // state true becomes code 1 on the plain callback, and false
                                    // becomes 2.
                                    if (state) {
                                        callback.onBindResult(1, "");
                                    } else {
                                        callback.onBindResult(2, "");
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            if (resultCallback != null) {
                                onBindCallback(2, resultCallback);
                            } else {
                                if (callback != null) {
                                    callback.onBindResult(2, "");
                                }
                            }
                        }
                    });
                }
                break;
            case BIND_THIRD_PLATFORM:
            case BIND_ACCOUNT:
                // In "TW", binding an account or third platform runs the phone bind flow, with the
                // same code translation as BIND_PHONE. In "JP" or "QJP" it runs third-platform
                // binding. Other regions make no call and send no reply.
                if ("TW".equals(regionCode)) {
                    ESDK.customize().phoneBind(activity, new EsdkPhoneCallback() {
                        @Override
                        public void onResult(int code, String msg) {
                            if (resultCallback != null) {
                                int resultCode = 1;
                                if (code == 0 || 5 == code) {
                                    resultCode = 2;
                                }
                                EfunBindResultEntity efunBindResultEntity = new EfunBindResultEntity(resultCode, false, 1 == code, false,
                                        new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                                resultCallback.onBindResult(efunBindResultEntity);
                            } else {
                                if (callback != null) {
                                    callback.onBindResult(code, msg);
                                }
                            }
                        }
                    });
                } else if ("JP".equals(regionCode) || "QJP".equals(regionCode)) {
                    ESDK.customize().bindThirdPlatform(activity, new EsdkThirdPlatformCallback.EsdkBindThirdPlatformCallback() {
                        @Override
                        public void onSuccess(String userid, String thirdPlateId) {
                            // The user id and third-platform id from ESDK are not forwarded.
                            // Success is reported only as code 1 with the third-party flag set.
                            if (resultCallback != null) {
                                EfunBindResultEntity bindResultEntity = new EfunBindResultEntity(1, false, false,
                                        true, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
                                resultCallback.onBindResult(bindResultEntity);
                            } else {
                                if (callback != null) {
                                    callback.onBindResult(1, "");
                                }
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            if (resultCallback != null) {
                                onBindCallback(2, resultCallback);
                            } else {
                                if (callback != null) {
                                    callback.onBindResult(2, "");
                                }
                            }
                        }
                    });
                }
                break;
            case GET_VERIFY_CODE_BY_PHONE:
                // The phone number is taken from the entity as given, and ESDK is asked to send a
                // verification code to it.
                ESDK.customize().sendVerificationCode(activity, entity.getPhone(), new EsdkPhoneCallback() {
                    @Override
                    public void onResult(int code, String msg) {
                        if (resultCallback != null) {
                            // Success is judged differently from the bind flows: only code 4
                            // counts as success (1), and every other code, including 0, is failure
                            // (2). For example, code 4 gives 1 and code 1 gives 2. No flags or
                            // lists are filled.
                            int resultCode = 2;
                            if (4 == code) {
                                resultCode = 1;
                            }
                            onBindCallback(resultCode, resultCallback);
                        } else {
                            if (callback != null) {
                                callback.onBindResult(code, msg);
                            }
                        }
                    }
                });
                break;
            case BIND_PHONE_WITH_CP_UI:
                // Binds with the phone and verification code the game collected itself, both taken
                // from the entity. The same rule applies: only code 4 is success.
                ESDK.customize().phoneBindWithVerificationCode(activity, entity.getPhone(), entity.getVerifyCode(), new EsdkPhoneCallback() {
                    @Override
                    public void onResult(int code, String msg) {
                        if (resultCallback != null) {
                            int resultCode = 2;
                            if (4 == code) {
                                resultCode = 1;
                            }
                            onBindCallback(resultCode, resultCallback);
                        } else {
                            if (callback != null) {
                                callback.onBindResult(code, msg);
                            }
                        }
                    }
                });
                break;
            // Any binding type not handled above is answered with failure code 2 at once, without
            // calling ESDK.
            default:
                if (resultCallback != null) {
                    onBindCallback(2, resultCallback);
                } else {
                    if (callback != null) {
                        callback.onBindResult(2, "");
                    }
                }
                break;
        }

    }

    @Override
    public void efunCafeHome(Activity activity, EfunCafeEntity entity) {
        super.efunCafeHome(activity, entity);
        // The entity is not used; only the activity is required.
        if (activity == null) {
            LogUtil.e(TAG, "efunCafeHome: activity == null");
            return;
        }
        ESDK.feature().cafeView(activity);
    }

    @Override
    public void efunCommunity(Activity activity, EfunSocialEntity entity) {
        super.efunCommunity(activity, entity);
        // Only logs a warning; ESDK is not called.
        LogUtil.w(TAG, "efunCommunity: 此接口没有转发");
    }

    @Override
    public void efunCustomerService(Activity activity, EfunCustomerServiceEntity entity) {
        super.efunCustomerService(activity, entity);
        if (activity == null) {
            LogUtil.e(TAG, "efunCustomerService: activity == null");
            return;
        }
        // A null entity sends an empty VIP level instead of skipping the call.
        String vipLevel = entity == null ? "" : entity.getVipLevel();
        ESDK.feature().customerService(activity, vipLevel);
    }

    @Override
    public void efunDestoryPlatform(Activity activity) {
        super.efunDestoryPlatform(activity);
        // Only logs; no ESDK call is made.
        LogUtil.w(TAG, "efunDestoryPlatform: 内嵌平台会在角色登出时销毁，此处不再转发调用");
    }

    @Override
    public void efunExit(Activity activity, final EfunGameExitListener listener) {
        super.efunExit(activity, listener);
        // A null activity is reported to the listener as CANCEL, so the game keeps running.
        if (activity == null) {
            LogUtil.e(TAG, "efunExit: activity == null");
            if (listener != null) {
                listener.onSelect(EfunGameExitListener.EfunGameExitType.CANCEL);
            }
            return;
        }
        // The exit prompt's two outcomes map one-to-one: onCancel becomes CANCEL and onExit
        // becomes EXIT. Nothing here finishes the activity, so the game must act on EXIT itself.
        ESDK.feature().exitGame(activity, new EsdkExitGameCallback() {
            @Override
            public void onCancel() {
                LogUtil.i(TAG, "efunExit -> onCancel: Called");
                if (listener != null) {
                    listener.onSelect(EfunGameExitListener.EfunGameExitType.CANCEL);
                }
            }

            @Override
            public void onExit() {
                LogUtil.i(TAG, "efunExit -> onExit: ");
                if (listener != null) {
                    listener.onSelect(EfunGameExitListener.EfunGameExitType.EXIT);
                }
            }
        });
    }

    @Override
    public void efunFinishGameDataState(Activity activity, EfunFinishGameDataEntity entity) {
        // Unlike most overrides, this one neither calls super nor checks for null. The entity
        // converts itself to the ESDK form, so it must not be null.
        ESDK.feature().finishGameDataState(activity, entity.toEsdkFinishGameDataEntity());
    }

    @Override
    public void efunInitSpalsh(EfunSplashEntity entity) {
        // Converts through the entity's own toSplashEntity and hands the result to ESDK, with no
        // super call and no null check.
        ESDK.feature().initSpalsh(entity.toSplashEntity());
    }

    @Override
    public void efunLogin(final Activity activity, final EfunLoginEntity entity) {
        super.efunLogin(activity, entity);
        // The EApm login hook runs before the null checks, so it is recorded even when the call
        // then returns early.
        EApm.Api.login(activity);
        if (entity == null) {
            LogUtil.e(TAG, "efunLogin: entity == null");
            return;
        }
        // With no activity, the login is answered through onBackPressed, the same path a failed
        // login takes.
        if (activity == null) {
            LogUtil.e(TAG, "efunLogin: activity == null");
            if (entity.geteLoginCallback() != null) {
                entity.geteLoginCallback().onBackPressed();
            }
            return;
        }
        ESDK.account().login(activity, new EsdkLoginCallback() {

        	@Override
        	public void onFail(String message) {
        	    LogUtil.i(TAG, "efunLogin - > onFail: " + message);
        	    if (entity.geteLoginCallback() != null) {
        	        entity.geteLoginCallback().onBackPressed();
        	    }
        	}

        	@Override
        	public void onSuccess(EsdkLoginResult result) {
        	    LogUtil.i(TAG, "efunLogin - > onSuccess: " + result.getMessage());
        	    if (entity.geteLoginCallback() != null) {
        	        // Copies each field of the ESDK result into a LoginResultEntity one by one. A
        	        // field added to EsdkLoginResult reaches the game only once a setter call is
        	        // added here and in efunOpenScan.
        	        LoginResultEntity resultEntity = new LoginResultEntity();
        	        resultEntity.setCode(result.getCode());
        	        resultEntity.setEvent(result.getEvent());
        	        resultEntity.setLoginType(result.getLoginType());
        	        resultEntity.setMessage(result.getMessage());
        	        resultEntity.setSessionToken(result.getSessionToken());
        	        resultEntity.setStatus(result.getStatus());
        	        resultEntity.setThirdPlateId(result.getThirdPlateId());
        	        // The fixed marker string is sent through efunPerformanceAnalysis only on
        	        // success and only when a login callback exists. It is sent before the game's
        	        // onSuccess runs.
        	        efunPerformanceAnalysis(activity, "36###");
        	        entity.geteLoginCallback().onSuccess(resultEntity);
        	    }
        	}
        });
    }

    @Override
    public void efunLogout(Activity activity, final EfunLogoutEntity entity) {
        super.efunLogout(activity, entity);
        if (activity == null) {
            LogUtil.e(TAG, "efunLogout: activity == null");
            return;
        }
        // Both onFinish and onError end in afterLogout, so the game proceeds the same way whether
        // the ESDK logout succeeded or failed. An error message is only logged.
        ESDK.account().logout(activity, new EsdkLogoutCallback() {
            @Override
            public void onFinish() {
                LogUtil.i(TAG, "efunLogout -> onFinish: ");
                if (entity != null && entity.getEfunLogoutCallBack() != null) {
                    entity.getEfunLogoutCallBack().afterLogout();
                }
            }

            @Override
            public void onError(String message) {
                LogUtil.i(TAG, "efunLogout -> onError: " + message);
                if (entity != null && entity.getEfunLogoutCallBack() != null) {
                    entity.getEfunLogoutCallBack().afterLogout();
                }
            }
        });
    }

    @Override
    public void efunMemberCenter(Activity activity, final EfunMemberCenterEntity entity) {
        super.efunMemberCenter(activity, entity);
        if (activity == null) {
            LogUtil.e(TAG, "efunMemberCenter: activity == null");
            // Codes sent to onProcessFinished are 10 for a null activity or an ESDK error, 2 when
            // the player logs out inside the center, and 5 when the center finishes. The second
            // argument is null in every case.
            if (entity != null && entity.getMemberCenterCallback() != null) {
                entity.getMemberCenterCallback().onProcessFinished(10, null);
            }
            return;
        }
        ESDK.feature().userCenter(activity, new EsdkManageCallback() {
            @Override
            public void onLogout() {
                if (entity != null && entity.getMemberCenterCallback() != null) {
                    entity.getMemberCenterCallback().onProcessFinished(2, null);
                }
            }

            @Override
            public void onFinish() {
                if (entity != null && entity.getMemberCenterCallback() != null) {
                    entity.getMemberCenterCallback().onProcessFinished(5, null);
                }
            }

            @Override
            public void onError(String message) {
                if (entity != null && entity.getMemberCenterCallback() != null) {
                    entity.getMemberCenterCallback().onProcessFinished(10, null);
                }
            }
        });
    }

    @Override
    public void efunMessageReadState(Activity activity, final MemberCenterListener listener) {
        super.efunMessageReadState(activity, listener);
        // A null activity reports alreadyRead, the same answer as having no unread messages.
        if (activity == null) {
            LogUtil.e(TAG, "efunMessageReadState: activity == null");
            if (listener != null) {
                listener.alreadyRead();
            }
            return;
        }
        ESDK.customize().redPoint(activity, new EsdkRedPointCallback() {

            @Override
            public void onResult(int code) {
                if (listener != null) {
                    // Zero or negative codes mean alreadyRead, and any positive code means unread.
                    // For example, code 0 gives alreadyRead and code 3 gives unread.
                    if (code <= 0) {
                        listener.alreadyRead();
                    } else {
                        listener.unread();
                    }
                }
            }
        });
    }

    @Override
    public void efunOpenScan(Activity activity, final EfunLoginEntity entity) {
        super.efunOpenScan(activity, entity);
        if (entity == null) {
            LogUtil.e(TAG, "efunOpenScan: entity == null");
            return;
        }
        if (activity == null) {
            LogUtil.e(TAG, "efunOpenScan: activity == null");
            if (entity.geteLoginCallback() != null) {
                entity.geteLoginCallback().onBackPressed();
            }
            return;
        }
        // Reuses the login callback shape. A failure goes to onBackPressed, and a success builds
        // the same LoginResultEntity as efunLogin but sends no performance marker.
        ESDK.feature().openScan(activity, new EsdkLoginCallback() {
            @Override
            public void onFail(String message) {
                LogUtil.i(TAG, "efunOpenScan - > onFail: " + message);
                if (entity.geteLoginCallback() != null) {
                    entity.geteLoginCallback().onBackPressed();
                }
            }

            @Override
            public void onSuccess(EsdkLoginResult result) {
                LogUtil.i(TAG, "efunOpenScan - > onSuccess: " + result.getMessage());
                if (entity.geteLoginCallback() != null) {
                    LoginResultEntity resultEntity = new LoginResultEntity();
                    resultEntity.setCode(result.getCode());
                    resultEntity.setEvent(result.getEvent());
                    resultEntity.setLoginType(result.getLoginType());
                    resultEntity.setMessage(result.getMessage());
                    resultEntity.setSessionToken(result.getSessionToken());
                    resultEntity.setStatus(result.getStatus());
                    resultEntity.setThirdPlateId(result.getThirdPlateId());
                    entity.geteLoginCallback().onSuccess(resultEntity);
                }
            }
        });
    }

    @Override
    public void efunOpenWebPage(final Activity activity, final EfunWebPageEntity efunWebPageEntity) {
        super.efunOpenWebPage(activity, efunWebPageEntity);
        if (efunWebPageEntity == null) {
            LogUtil.e(TAG, "efunOpenWebPage: efunWebPageEntity == null");
            return;
        }
        if (activity == null) {
            LogUtil.e(TAG, "efunOpenWebPage: activity == null");
            if (efunWebPageEntity.getCallback() != null) {
                efunWebPageEntity.getCallback().onFinish();
            }
            return;
        }
        // The page type picks the dialog. Seven types pass a close callback that calls the
        // entity's onFinish. COLLECTION and DEFAULT pass none, so their close is never reported to
        // the game. An unmatched type finishes immediately.
        EfunWebPageEntity.EfunWebPageType type = efunWebPageEntity.getWebPageType();
        switch (type) {
            case POP_WINDOW:
                // POP_WINDOW and PERMISSION both open permissionDialog; only PERMISSION also
                // passes the entity's permission list.
                ESDK.web().permissionDialog(activity, new EsdkWebCallback() {
                    @Override
                    public void onClose() {
                        if (efunWebPageEntity.getCallback() != null) {
                            efunWebPageEntity.getCallback().onFinish();
                        }
                    }
                });
                break;
            case PRIVACY:
                // PRIVACY and SERVICE open the same full-screen dialog and differ only in the int
                // argument: 1 here and 0 for SERVICE.
                ESDK.web().fullScreenPactDialog(activity, 1, new EsdkWebCallback() {
                    @Override
                    public void onClose() {
                        if (efunWebPageEntity.getCallback() != null) {
                            efunWebPageEntity.getCallback().onFinish();
                        }
                    }
                });
                break;
            case SERVICE:
                ESDK.web().fullScreenPactDialog(activity, 0, new EsdkWebCallback() {
                    @Override
                    public void onClose() {
                        if (efunWebPageEntity.getCallback() != null) {
                            efunWebPageEntity.getCallback().onFinish();
                        }
                    }
                });
                break;
            case COLLECTION:
                // No callback is passed here or for DEFAULT, so the entity's callback is never
                // invoked when these dialogs close.
                ESDK.web().collectionWebDialog(activity);
                break;
            case DEFAULT:
                // Shows whatever URL the entity carries.
                ESDK.web().customWebDialog(activity, efunWebPageEntity.getWebUrl());
                break;
            case PERMISSION:
                ESDK.web().permissionDialog(activity, new EsdkWebCallback() {
                    @Override
                    public void onClose() {
                        if (efunWebPageEntity.getCallback() != null) {
                            efunWebPageEntity.getCallback().onFinish();
                        }
                    }
                }, efunWebPageEntity.getPermissions());
                break;
            case ANNOUNCE:
                ESDK.web().announceDialog(activity, new EsdkWebCallback() {
                    @Override
                    public void onClose() {
                        if (efunWebPageEntity.getCallback() != null) {
                            efunWebPageEntity.getCallback().onFinish();
                        }
                    }
                });
                break;
            case ADWALL:
                ESDK.web().adsWallDialog(activity, new EsdkWebCallback() {
                    @Override
                    public void onClose() {
                        if (efunWebPageEntity.getCallback() != null) {
                            efunWebPageEntity.getCallback().onFinish();
                        }
                    }
                });
                break;
            case WEB_COMMENT:
                ESDK.web().recommendDialog(activity, new EsdkWebCallback() {
                    @Override
                    public void onClose() {
                        if (efunWebPageEntity.getCallback() != null) {
                            efunWebPageEntity.getCallback().onFinish();
                        }
                    }
                });
                break;
            default:
                // Finishes at once so the caller is not left waiting on an unmatched page type.
                if (efunWebPageEntity.getCallback() != null) {
                    efunWebPageEntity.getCallback().onFinish();
                }
                break;
        }
    }

    @Override
    public void efunPay(Activity activity, EfunPayEntity entity) {
        super.efunPay(activity, entity);
        if (entity == null) {
            LogUtil.e(TAG, "efunPay: entity == null");
            return;
        }
        if (activity == null) {
            LogUtil.e(TAG, "efunPay: activity == null");
            // Both pay failure and pay success reach the game with a null argument, so this layer
            // passes no order data back.
            if (entity.getEfunPayCallBack() != null) {
                entity.getEfunPayCallBack().onPayFailure(null);
            }
            return;
        }
        final EfunPayEntity finalEntity = entity;
        // One callback serves every pay type: onFinish is treated as success and onFail as
        // failure. ESDK's failure text is only logged.
        EsdkPurchase.PayCallback payCallback = new EsdkPurchase.PayCallback() {
            @Override
            public void onFinish() {
                LogUtil.i(TAG, "efunPay onFinish: ");
                if (finalEntity.getEfunPayCallBack() != null) {
                    finalEntity.getEfunPayCallBack().onPaySuccess(null);
                }
            }

            @Override
            public void onFail(String s) {
                LogUtil.i(TAG, "efunPay onFail: " + s);
                if (finalEntity.getEfunPayCallBack() != null) {
                    finalEntity.getEfunPayCallBack().onPayFailure(null);
                }
            }
        };
        // Stays null when the pay type matches no case, or when a web or third-party pay runs in a
        // region other than "CN" or "TW". The null check below then reports the failure.
        EsdkPayEntity esdkPayEntity = null;
        switch (entity.getPayType()) {
            case PAY_DMM:
                esdkPayEntity = EsdkPayEntity.getDMMPay(entity.getProductId(), entity.getRemark(), payCallback);
                break;
            case PAY_THIRD_PLATFORM:
            case PAY_GOOGLE_WEB:
                // The region decides the request form. "CN" builds a channel pay with product
                // name, description, amount and currency, and "TW" builds a web pay that carries
                // only the remark. For example, region "JP" with PAY_GOOGLE_WEB builds nothing and
                // fails with "params invalid".
                String region = ConfigUtil.getRegion(activity);
                if ("CN".equals(region)) {
                    esdkPayEntity = EsdkPayEntity.getChannelPay(entity.getProductId(), entity.getRemark(), entity.getProductName(),
                            entity.getProductDescription(), entity.getPayMoney(), entity.getCurrency(), payCallback);
                } else if ("TW".equals(region)) {
                    esdkPayEntity = EsdkPayEntity.getWebPay(entity.getRemark(), payCallback);
                }
                break;
            case PAY_GOOGLE:
                esdkPayEntity = EsdkPayEntity.getGooglePay(entity.getProductId(), entity.getRemark(), entity.getPayMoney(), entity.getCurrency(), payCallback);
                break;
            case PAY_HMS:
                esdkPayEntity = EsdkPayEntity.getHmsPay(entity.getProductId(), entity.getRemark(), payCallback);
                break;
            case PAY_SAMS:
                esdkPayEntity = EsdkPayEntity.getSamsPay(entity.getProductId(), entity.getRemark(), entity.getPayMoney(), entity.getCurrency(), payCallback);
                break;
            case PAY_TSTROE:
                esdkPayEntity = EsdkPayEntity.getTstorePay(entity.getProductId(), entity.getRemark(), entity.getPayMoney(), entity.getCurrency(), payCallback);
                break;
            default:
                break;
        }
        if (esdkPayEntity == null) {
            LogUtil.e(TAG, "efunPay: esdkPayEntity == null");
            // Failure goes through the same payCallback, so the game sees onPayFailure(null)
            // exactly as it would after an ESDK failure.
            payCallback.onFail("params invalid");
            return;
        }
        ESDK.pay().pay(activity, esdkPayEntity);
    }

    @Override
    public void efunPayProductsInfoWithIDs(Activity activity, EfunQueryProductDetailEntity entity) {
        super.efunPayProductsInfoWithIDs(activity, entity);
        if (entity == null) {
            LogUtil.e(TAG, "efunPayProductsInfoWithIDs: entity == null");
            return;
        }
        // With neither callback set there is nowhere to deliver products, so the query is skipped
        // entirely.
        if (entity.getCallback() == null && entity.getChannelCallback() == null) {
            LogUtil.e(TAG, "efunPayProductsInfoWithIDs: callback == null");
            return;
        }
        if (activity == null) {
            LogUtil.e(TAG, "efunPayProductsInfoWithIDs: activity == null");
            // When both callbacks are set, the plain callback takes the failure, both here and in
            // fail below.
            if (entity.getCallback() != null) {
                entity.getCallback().failed("Null activity");
            } else {
                if (entity.getChannelCallback() != null) {
                    entity.getChannelCallback().failed("Null activity");
                }
            }
            return;
        }

        EsdkQuerySkuDetailEntity esdkQuerySkuDetailEntity = null;
        // A channel callback selects the channel query. The pay type's name is looked up in
        // EsdkPayType's map and the result is cast; a name missing from the map passes null as the
        // type.
        if (entity.getChannelCallback() != null) {
            esdkQuerySkuDetailEntity = EsdkQuerySkuDetailEntity.getQuerySkuDetailEntity(entity.getProductIds(), (EsdkPayType) EsdkPayType.getMap().get(entity.getPayType().toString()), new EsdkPurchase.QuerySkuDetailsCallback() {
                @Override
                public void result(List<EsdkSkuDetail> contentList) {
                    if (entity.getChannelCallback() != null) {
                        Map<String, EfunProductInfoEntity> productInfoMap = new HashMap<>();
                        // Results are keyed by product id, and a repeated id keeps its last entry.
                        // A null or empty list still produces a reply, as an empty map.
                        if (contentList != null && contentList.size() > 0) {
                            for (EsdkSkuDetail esdkSkuDetail : contentList) {
                                productInfoMap.put(esdkSkuDetail.getProductId(), new EfunProductInfoEntity(esdkSkuDetail));
                            }
                        }
                        entity.getChannelCallback().success(productInfoMap);
                    }
                }

                @Override
                public void fail(String s) {
                    // This query runs only when the channel callback is set, yet a failure still
                    // goes to the plain callback first if that one is also present.
                    if (entity.getCallback() != null) {
                        entity.getCallback().failed(s);
                    } else if (entity.getChannelCallback() != null) {
                        entity.getChannelCallback().failed(s);
                    }
                }
            });
        } else {
            // Without a channel callback, the plain query is used and each returned detail is
            // rebuilt as a Sku from its original JSON.
            esdkQuerySkuDetailEntity = EsdkQuerySkuDetailEntity.getQuerySkuDetailEntity(entity.getProductIds(), new EsdkPurchase.QuerySkuDetailsCallback() {
                @Override
                public void result(List<EsdkSkuDetail> contentList) {
                    if (entity.getCallback() != null) {
                        Map<String, Sku> skuMap = new HashMap<>();
                        for (EsdkSkuDetail esdkSkuDetail : contentList) {
                            Sku sku = null;
                            try {
                                // If the JSON cannot be parsed, the stack trace is printed and the
                                // product id still goes into the map with a null Sku. Receivers
                                // must therefore check each value.
                                sku = new Sku(esdkSkuDetail.getOriginalJson());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            skuMap.put(esdkSkuDetail.getProductId(), sku);
                        }
                        entity.getCallback().success(skuMap);
                    }
                }

                @Override
                public void fail(String s) {
                    if (entity.getCallback() != null) {
                        entity.getCallback().failed(s);
                    }
                }
            });
        }
        ESDK.pay().querySkuDetails(activity, esdkQuerySkuDetailEntity);
    }

    @Override
    public void efunPerformanceAnalysis(Context context, String params) {
        // Plain pass-through to ESDK; efunLogin and efunSecurityPassBackSDK also send their
        // markers through here.
        ESDK.feature().performanceAnalysis(context, params);
    }

    @Override
    public void efunPushActiveGroup(Context context, EfunPushEntity entity) {
        super.efunPushActiveGroup(context, entity);
        if (context == null) {
            LogUtil.e(TAG, "efunPushActiveGroup: activity == null");
            return;
        }
        String topicName = entity.getTopicName();
        // The context is cast to Activity, so callers must pass an Activity. The topic name is
        // taken from the entity as given.
        ESDK.push().subscribeToTopic((Activity) context, topicName);
    }

    @Override
    public void efunPushCancelLocal(Context context, EfunPushEntity entity) {
        super.efunPushCancelLocal(context, entity);
        if (context == null) {
            LogUtil.e(TAG, "efunPushCancelLocal: activity == null");
            return;
        }
        String key = entity.getKey();
        // Cancels the local alarm push stored under this key, the same key efunPushScheduleLocal
        // schedules with. The context is cast to Activity here too.
        ESDK.push().cancelAlarmPush((Activity) context, key);
    }

    @Override
    public void efunPushScheduleLocal(Context context, EfunPushEntity entity) {
        super.efunPushScheduleLocal(context, entity);
        if (context == null) {
            LogUtil.e(TAG, "efunPushScheduleLocal: activity == null");
            return;
        }
        String key = entity.getKey();
        // The entity's wait time is narrowed to int by this cast before ESDK receives it.
        int intTime = (int) entity.getWaitTime();
        EsdkAlarmPushEntity esdkAlarmPushEntity = EsdkAlarmPushEntity.getDelaySecondEntity(key, entity.getTitle(), entity.getBody(), intTime);
        // getDelaySecondEntity may return null. In that case nothing is scheduled and only an
        // error is logged.
        if (esdkAlarmPushEntity == null) {
            LogUtil.e(TAG, "efunPushScheduleLocal: esdkAlarmPushEntity == null");
            return;
        }
        ESDK.push().alarmPush((Activity) context, esdkAlarmPushEntity);
    }

    @Override
    public void efunQueryGameData(Activity activity, final EfunQueryGameDataCallback callback) {
        ESDK.feature().queryGameData(activity, new EsdkQueryGameDataCallback() {
            @Override
            public void result(List<EsdkQueryGameDataEntity> dlcList, List<EsdkQueryGameDataEntity> updateList) {
                // Both ESDK lists are converted with the same helper. The callback is called
                // without a null check, so it must be non-null.
                callback.result(EfunQueryGameDataEntity.toEfunDownloadEntity(dlcList), EfunQueryGameDataEntity.toEfunDownloadEntity(updateList));
            }

            @Override
            public void onFail() {
                callback.onFail();
            }
        });
    }

    @Override
    public void efunRequestReviewInApp(Activity activity, final EfunReviewEntity entity) {
        ESDK.feature().review(activity, new EsdkReviewCallback() {
            @Override
            public void onComplete() {
                // The review callback is fetched when ESDK completes rather than when the request
                // starts, so a callback set on the entity in between is still used.
                EfunReviewCallback reviewCallback = entity.getReviewCallback();
                if (reviewCallback != null) {
                    reviewCallback.complete();
                }
            }
        });
    }

    @Override
    public void efunRoleCreate(Activity activity, EfunRoleEntity entity) {
        super.efunRoleLogin(activity, entity);
        if (entity == null) {
            LogUtil.e(TAG, "efunRoleCreate: entity == null");
            return;
        }
        if (activity == null) {
            LogUtil.e(TAG, "efunRoleCreate: activity == null");
            return;
        }

        // Server code and name, role id, role name and role level are copied into the ESDK role.
        // Extra info is attached afterwards through addExtraInfo.
        EsdkRoleEntity esdkRoleEntity = new EsdkRoleEntity(entity.getServerCode(), entity.getServerName(),
                entity.getRoleId(), entity.getRoleName(), entity.getRoleLevel());
        esdkRoleEntity.addExtraInfo(entity.getExtraInfo());
        ESDK.role().create(activity, esdkRoleEntity);
    }

    @Override
    public void efunRoleLogin(Activity activity, EfunRoleEntity entity) {
        super.efunRoleLogin(activity, entity);
        if (entity == null) {
            LogUtil.e(TAG, "efunRoleLogin: entity == null");
            return;
        }
        if (activity == null) {
            LogUtil.e(TAG, "efunRoleLogin: activity == null");
            return;
        }

        EsdkRoleEntity esdkRoleEntity = new EsdkRoleEntity(entity.getServerCode(), entity.getServerName(),
                entity.getRoleId(), entity.getRoleName(), entity.getRoleLevel());
        esdkRoleEntity.addExtraInfo(entity.getExtraInfo());
        // Performs the same conversion as efunRoleCreate; only the ESDK role call differs.
        ESDK.role().login(activity, esdkRoleEntity);
    }

    @Override
    public void efunRoleLogout(Activity activity) {
        super.efunRoleLogout(activity);
        if (activity == null) {
            LogUtil.e(TAG, "efunRoleLogout: activity == null");
            return;
        }
        // Forwards the role logout to ESDK once the activity is known to be present.
        ESDK.role().logout(activity);
    }

    @Override
    public void efunSecurityPassBackSDK(Activity activity, EfunLoginAuthEntity entity) {
        super.efunSecurityPassBackSDK(activity, entity);
        if (entity == null) {
            LogUtil.e(TAG, "efunSecurityPassBackSDK: entity == null");
            return;
        }
        // The marker is sent before the auth data is converted, so it is recorded even if ESDK
        // later rejects the auth.
        efunPerformanceAnalysis(activity, "s36###");
        LogUtil.i(TAG, "efunSecurityPassBackSDK: " + entity.getUserId());
        // Six auth fields are copied in constructor order: user id, timestamp, expiry, sign,
        // access token and event. The order must match EsdkLoginAuthEntity's constructor.
        EsdkLoginAuthEntity esdkLoginAuthEntity = new EsdkLoginAuthEntity(entity.getUserId(), entity.getTimestamp(),
                entity.getExpired(), entity.getSign(), entity.getAccessToken(), entity.getEvent());
        ESDK.account().loginAuth(activity, esdkLoginAuthEntity);
    }

    @Override
    public void efunSetGlobalCallback(Activity activity, EfunGlobalCallbackEntity entity) {
        // The passed entity is ignored; ESDK always receives the shared EsdkGlobalCallbackEntity
        // instance.
        ESDK.feature().setGlobalCallback(activity, EsdkGlobalCallbackEntity.getInstance());
    }

    @Override
    public void efunSetLanguage(Activity activity, EfunLanguageEnum language) {
        super.efunSetLanguage(activity, language);
        if (language == null) {
            LogUtil.e(TAG, "efunSetLanguage: language == null");
            return;
        }
        LogUtil.i(TAG, "efunSetLanguage: " + language.getLanguageCode());
        // Stays null for any language not listed below, and setLanguage is still called with that
        // null.
        EsdkLanguageEnum esdkLanguageEnum = null;
        switch (language) {
            // Some names differ between the two enums: zh_CH maps to zh_CN and en_ID maps to
            // id_ID. Further down, zh_HK and zh_TW both map to zh_TW.
            case zh_CH:
                esdkLanguageEnum = EsdkLanguageEnum.zh_CN;
                break;
            case en_US:
                esdkLanguageEnum = EsdkLanguageEnum.en_US;
                break;
            case en_ID:
                esdkLanguageEnum = EsdkLanguageEnum.id_ID;
                break;
            case ko_KR:
                esdkLanguageEnum = EsdkLanguageEnum.ko_KR;
                break;
            case zh_HK:
            case zh_TW:
                esdkLanguageEnum = EsdkLanguageEnum.zh_TW;
                break;
            case ja_JP:
                esdkLanguageEnum = EsdkLanguageEnum.ja_JP;
                break;
            case th_TH:
                esdkLanguageEnum = EsdkLanguageEnum.th_TH;
                break;
            case vi_VN:
                esdkLanguageEnum = EsdkLanguageEnum.vi_VN;
                break;
            case ar_AE:
                esdkLanguageEnum = EsdkLanguageEnum.ar_AE;
                break;
            case de_DE:
                esdkLanguageEnum = EsdkLanguageEnum.de_DE;
                break;
            case fr_FR:
                esdkLanguageEnum = EsdkLanguageEnum.fr_FR;
                break;
            case es_ES:
                esdkLanguageEnum = EsdkLanguageEnum.es_ES;
                break;
            case pt_PT:
                esdkLanguageEnum = EsdkLanguageEnum.pt_PT;
                break;
            case ru_RU:
                esdkLanguageEnum = EsdkLanguageEnum.ru_RU;
                break;
            case tr_TR:
                esdkLanguageEnum = EsdkLanguageEnum.tr_TR;
                break;
            default:
                break;
        }
        ESDK.feature().setLanguage(activity, esdkLanguageEnum);
    }

    @Override
    public void efunShare(Activity activity, final EfunShareEntity entity) {
        super.efunShare(activity, entity);
        if (entity == null) {
            LogUtil.e(TAG, "efunShare: entity == null");
            return;
        }
        if (activity == null) {
            LogUtil.e(TAG, "efunShare: activity == null");
            if (entity.getEfunShareCallback() != null) {
                entity.getEfunShareCallback().onShareFail(null);
            }
            return;
        }
        EfunShareType efunShareType = entity.getShareType();
        // A missing share type fails at once through the game's callback, with no ESDK call.
        if (efunShareType == null) {
            LogUtil.e(TAG, "efunShare: shareType == null");
            if (entity.getEfunShareCallback() != null) {
                entity.getEfunShareCallback().onShareFail(null);
            }
            return;
        }


        // Both outcomes reach the game with a null argument; ESDK's string is only logged.
        EsdkShareCallback esdkShareCallback = new EsdkShareCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.i(TAG, "efunShare -> onSuccess: " + s);
                if (entity.getEfunShareCallback() != null) {
                    entity.getEfunShareCallback().onShareSuccess(null);
                }
            }

            @Override
            public void onFail(String s) {
                LogUtil.i(TAG, "efunShare -> onFail: " + s);
                if (entity.getEfunShareCallback() != null) {
                    entity.getEfunShareCallback().onShareFail(null);
                }
            }
        };

        // Stays null when the share type, or the inputs it needs, match no builder. The end of the
        // method then reports onFail("params invalid").
        EsdkShareEntity esdkShareEntity = null;
        switch (efunShareType) {
            case EFUN_SHARE_FACEBOOK:
                // isLocalPicture chooses between an image share built from the bitmaps and a link
                // share built from the URL.
                if (entity.isLocalPicture()) {
                    esdkShareEntity = EsdkShareEntity.getFacebookShareImage(entity.getLocalPictureBitmaps(), esdkShareCallback);
                } else {
                    esdkShareEntity = EsdkShareEntity.getFacebookShareLink(entity.getShareLinkUrl(), esdkShareCallback);
                }
                break;
            case EFUN_SHARE_VK:
                if (entity.isLocalPicture()) {
                    // VK always uses the image-share builder, passing either the first local
                    // bitmap or the picture URL.
                    esdkShareEntity = EsdkShareEntity.getVkImageShare(entity.getShareLinkUrl(), entity.getShareDescription(), entity.getShareContent(), entity.getLocalPictureBitmaps()[0], esdkShareCallback);
                } else {
                    esdkShareEntity = EsdkShareEntity.getVkImageShare(entity.getShareLinkUrl(), entity.getShareDescription(), entity.getShareContent(), entity.getSharePictureUrl(), esdkShareCallback);
                }
                break;
            case EFUN_SHARE_LINE:
                String shareLocalPictureUrl = entity.getShareLocalPictureUrl();
                // LINE, WhatsApp, Instagram and Messenger pick the picture the same way. They take
                // the array's first bitmap if there is one, otherwise they decode the local file,
                // which returns null if decoding fails. A null bitmap falls back to a text share
                // built from description and link.
                Bitmap bitmap = null;
                Bitmap[] bitmapArr = entity.getLocalPictureBitmaps();
                if (bitmapArr != null && bitmapArr.length >= 1) {
                    bitmap = bitmapArr[0];
                } else {
                    if (!TextUtils.isEmpty(shareLocalPictureUrl)) {
                        bitmap = BitmapFactory.decodeFile(shareLocalPictureUrl);
                    }
                }
                if (bitmap != null) {
                    esdkShareEntity = EsdkShareEntity.getLineImageShare(bitmap, esdkShareCallback);
                } else {
                    esdkShareEntity = EsdkShareEntity.getLineMessageShare(entity.getShareDescription(), entity.getShareLinkUrl(), esdkShareCallback);
                }
                break;
            case EFUN_SHARE_KAKAO:
                // Kakao shares from a template id with caption and content and ignores any
                // pictures.
                esdkShareEntity = EsdkShareEntity.getKakaoShare(entity.getTemplateId(), entity.getShareCaption(), entity.getShareContent(), esdkShareCallback);
                break;
            case EFUN_SHARE_TWITTER:
                // Twitter uses the first bitmap, or else the decoded local file, with content and
                // link. With neither, the entity stays null and the share fails. A file that
                // cannot be decoded still passes a null bitmap to the builder.
                bitmapArr = entity.getLocalPictureBitmaps();
                if (bitmapArr != null && bitmapArr.length >= 1) {
                    esdkShareEntity = EsdkShareEntity.getTwitterShare(bitmapArr[0], entity.getShareContent(), entity.getShareLinkUrl(), esdkShareCallback);
                } else {
                    if (!TextUtils.isEmpty(entity.getShareLocalPictureUrl())) {
                        esdkShareEntity = EsdkShareEntity.getTwitterShare(BitmapFactory.decodeFile(entity.getShareLocalPictureUrl()), entity.getShareContent(), entity.getShareLinkUrl(), esdkShareCallback);
                    }
                }
                break;
            case EFUN_SHARE_WECHAT:
                EfunWechatShare.WxShareType wxShareType = entity.getWechatShareType();
                String shareLinkUrl = entity.getShareLinkUrl();
                String shareCaption = entity.getShareCaption();
                String shareDescription = entity.getShareDescription();
                // Only the first bitmap is used, as the image or thumbnail; a null array gives a
                // null bitmap.
                Bitmap localBitmap = entity.getLocalPictureBitmaps() == null ? null : entity.getLocalPictureBitmaps()[0];
                // For either WeChat target, a non-empty link URL makes a link share, and without
                // one an image share is built. A WxShareType other than these two leaves the
                // entity null.
                if (wxShareType == EfunWechatShare.WxShareType.WxFriendCircle) {
                    if (!TextUtils.isEmpty(shareLinkUrl)) {
                        esdkShareEntity = EsdkShareEntity.getWeChatTimeLineLinkShare(localBitmap, shareCaption, shareLinkUrl, shareDescription, esdkShareCallback);
                    } else {
                        esdkShareEntity = EsdkShareEntity.getWeChatTimeLineImageShare(localBitmap, esdkShareCallback);
                    }
                } else if (wxShareType == EfunWechatShare.WxShareType.WxFriend) {
                    if (!TextUtils.isEmpty(shareLinkUrl)) {
                        esdkShareEntity = EsdkShareEntity.getWeChatFriendLinkShare(localBitmap, shareCaption, shareLinkUrl, shareDescription, esdkShareCallback);
                    } else {
                        esdkShareEntity = EsdkShareEntity.getWeChatFriendImageShare(localBitmap, esdkShareCallback);
                    }
                }
                break;
            case EFUN_SHARE_WHATSAPP:
                shareLocalPictureUrl = entity.getShareLocalPictureUrl();
                bitmap = null;
                bitmapArr = entity.getLocalPictureBitmaps();
                if (bitmapArr != null && bitmapArr.length >= 1) {
                    bitmap = bitmapArr[0];
                } else {
                    if (!TextUtils.isEmpty(shareLocalPictureUrl)) {
                        bitmap = BitmapFactory.decodeFile(shareLocalPictureUrl);
                    }
                }
                if (bitmap != null) {
                    esdkShareEntity = EsdkShareEntity.getWhatsAppImageShare(bitmap, esdkShareCallback);
                } else {
                    esdkShareEntity = EsdkShareEntity.getWhatsAppMessageShare(entity.getShareDescription(), entity.getShareLinkUrl(), esdkShareCallback);
                }
                break;
            case EFUN_SHARE_INSTAGRAM:
                shareLocalPictureUrl = entity.getShareLocalPictureUrl();
                bitmap = null;
                bitmapArr = entity.getLocalPictureBitmaps();
                if (bitmapArr != null && bitmapArr.length >= 1) {
                    bitmap = bitmapArr[0];
                } else {
                    if (!TextUtils.isEmpty(shareLocalPictureUrl)) {
                        bitmap = BitmapFactory.decodeFile(shareLocalPictureUrl);
                    }
                }
                // Instagram has no text fallback, so without a bitmap the share fails with "params
                // invalid".
                if (bitmap != null) {
                    esdkShareEntity = EsdkShareEntity.getInstagramImageShare(bitmap, esdkShareCallback);
                }
                break;
            case EFUN_SHARE_MESSENGER:
                shareLocalPictureUrl = entity.getShareLocalPictureUrl();
                bitmap = null;
                bitmapArr = entity.getLocalPictureBitmaps();
                if (bitmapArr != null && bitmapArr.length >= 1) {
                    bitmap = bitmapArr[0];
                } else {
                    if (!TextUtils.isEmpty(shareLocalPictureUrl)) {
                        bitmap = BitmapFactory.decodeFile(shareLocalPictureUrl);
                    }
                }
                if (bitmap != null) {
                    esdkShareEntity = EsdkShareEntity.getMessengerImageShare(bitmap, esdkShareCallback);
                } else {
                    esdkShareEntity = EsdkShareEntity.getMessengerMessageShare(entity.getShareDescription(), entity.getShareLinkUrl(), esdkShareCallback);
                }
                break;
            case EFUN_SHARE_WEIBO:
                // Weibo and QQ follow one pattern. A local picture gives an image share from the
                // first bitmap. Otherwise a link share uses the first bitmap, if any, as a
                // thumbnail alongside caption, link and description.
                if (entity.isLocalPicture()) {
                    esdkShareEntity = EsdkShareEntity.getWeiboImageShare(entity.getLocalPictureBitmaps()[0], esdkShareCallback);
                } else {
                    esdkShareEntity = EsdkShareEntity.getWeiboLinkShare(entity.getLocalPictureBitmaps() == null ? null : entity.getLocalPictureBitmaps()[0], entity.getShareCaption(), entity.getShareLinkUrl(), entity.getShareDescription(), esdkShareCallback);
                }
                break;
            case EFUN_SHARE_QQ:
                if (entity.isLocalPicture()) {
                    esdkShareEntity = EsdkShareEntity.getQQImageShare(entity.getLocalPictureBitmaps()[0], esdkShareCallback);

                } else {
                    esdkShareEntity = EsdkShareEntity.getQQLinkShare(entity.getLocalPictureBitmaps() == null ? null : entity.getLocalPictureBitmaps()[0], entity.getShareCaption(), entity.getShareLinkUrl(), entity.getShareDescription(), esdkShareCallback);
                }
                break;
            default:
                break;
        }
        if (esdkShareEntity != null) {
            ESDK.share().share(activity, esdkShareEntity);
        } else {
            // Reports through the same callback, so the game receives onShareFail(null).
            esdkShareCallback.onFail("params invalid");
        }
    }

    @Override
    public void efunShowPlatform(Activity activity, EfunPlatformEntity entity) {
        super.efunShowPlatform(activity, entity);
        // Only logs; no ESDK call is made.
        LogUtil.w(TAG, "efunShowPlatform: 内嵌平台会在角色登录时创建，此处不再转发调用");
    }

    @Override
    public void efunStartLive(Activity activity, EfunLiveEntity entity) {
        super.efunStartLive(activity, entity);
        if (entity == null) {
            LogUtil.e(TAG, "efunStartLive: entity == null");
            return;
        }
        if (activity == null) {
            LogUtil.e(TAG, "efunStartLive: activity == null");
            return;
        }
        // Only the landscape flag, game account id and small-window flag are copied into the live
        // entity.
        EsdkLiveEntity esdkLiveEntity = new EsdkLiveEntity();
        esdkLiveEntity.setLandscape(entity.isLandscape());
        esdkLiveEntity.setGameAccountId(entity.getGameAccountId());
        esdkLiveEntity.setSmallWindow(entity.isSmallWindow());
        ESDK.feature().startLive(activity, esdkLiveEntity);
    }

    @Override
    public void efunStartSpalsh(Activity activity, EfunSplashEntity entity, final EfunSplashEntity.EfunSplashCallback callback) {
        // Splash start and end are relayed one-to-one. A null callback simply drops them, but the
        // entity must not be null because it is converted without a check.
        ESDK.feature().startSplash(activity, entity.toSplashEntity(), new EsdkSplashCallback() {

            @Override
            public void onStartSplash() {
                if (callback != null) {
                    callback.onStartSplash();
                }
            }

            @Override
            public void onEndSplash() {
                if (callback != null) {
                    callback.onEndSplash();
                }
            }

        });
    }

    @Override
    public EfunShareType[] efunSupportShareList(Activity activity, EfunShareType[] shareList) {
        super.efunSupportShareList(activity, shareList);
        if (activity == null) {
            LogUtil.e(TAG, "efunSupportShareList: activity == null");
            // A null activity and an empty input both return a new empty array, never null.
            return new EfunShareType[0];
        }
        if (shareList == null || shareList.length <= 0) {
            LogUtil.e(TAG, "efunSupportShareList: shareList == null or 0");
            return new EfunShareType[0];
        }
        List<EfunShareType> list = new ArrayList<>();
        // Keeps each requested type that ESDK reports available, in input order, and keeps
        // duplicates. For example, [LINE, KAKAO, LINE] with only LINE available gives [LINE,
        // LINE].
        for (EfunShareType shareType : shareList) {
            boolean result = false;
            switch (shareType) {
                case EFUN_SHARE_FACEBOOK:
                    // Facebook is tested with the image share type and WeChat with the friend
                    // type. shouldShareWithType uses the same mapping, so the two switches must be
                    // changed together.
                    result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.FACEBOOK_IMAGE);
                    break;
                case EFUN_SHARE_VK:
                    result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.VK);
                    break;
                case EFUN_SHARE_LINE:
                    result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.LINE);
                    break;
                case EFUN_SHARE_KAKAO:
                    result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.KAKAO);
                    break;
                case EFUN_SHARE_TWITTER:
                    result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.TWITTER);
                    break;
                case EFUN_SHARE_WECHAT:
                    result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.WECHAT_FRIEND);
                    break;
                case EFUN_SHARE_WHATSAPP:
                    result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.WHATSAPP);
                    break;
                case EFUN_SHARE_INSTAGRAM:
                    result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.INSTAGRAM);
                    break;
                case EFUN_SHARE_MESSENGER:
                    result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.MESSENGER);
                    break;
                case EFUN_SHARE_WEIBO:
                    result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.WEIBO);
                    break;
                case EFUN_SHARE_QQ:
                    result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.QQ);
                    break;
                default:
                    LogUtil.w(TAG, "shouldShareWithType: not support--> " + shareType);
                    break;
            }
            if (result) {
                list.add(shareType);
            }
        }
        // The array is sized to the list's exact count, so no null slots remain after toArray.
        EfunShareType[] result1 = new EfunShareType[list.size()];
        list.toArray(result1);
        return result1;
    }

    @Override
    public void efunTrackEvent(Activity activity, EfunTrackingEventEntity entity) {
        super.efunTrackEvent(activity, entity);
        if (activity == null) {
            LogUtil.e(TAG, "efunTrackEvent: activity == null");
            return;
        }
        if (entity == null || entity.getEvent() == null) {
            LogUtil.e(TAG, "efunTrackEvent: trackingEventEntity == null");
            return;
        }

        String event = entity.getEvent();
        // An event starting with "upgradeRole" may carry a level after "_l". For example,
        // "upgradeRole_l25" splits into "upgradeRole" and "25", sets role level "25" and sends the
        // event "upgradeRole". Without "_l", the level is left unchanged but the event name is
        // still cut down to "upgradeRole".
        if (event.startsWith("upgradeRole")) {
            // split takes a regular expression, but "_l" contains no special characters and
            // matches literally. When "_l" appears more than once, only the second piece becomes
            // the level.
            String[] splitArray = event.split("_l");
            if (splitArray.length > 1) {
                // 有角色等级
                entity.setRoleLevel(splitArray[1]);
            }
            event = "upgradeRole";
        }

        // The caller's bundle is reused and written into. Its other keys are kept, and the six
        // keys below overwrite any existing keys with the same names.
        Bundle bundle = entity.getBundle();
        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putString("userId", entity.getUserId());
        bundle.putString("serverCode", entity.getServerCode());
        bundle.putString("serverName", entity.getServerName());
        bundle.putString("roleId", entity.getRoleId());
        bundle.putString("roleName", entity.getRoleName());
        // Read after the upgradeRole parsing above, so the parsed level is the one sent.
        bundle.putString("roleLevel", entity.getRoleLevel());

        // The same int argument, 15, is passed for every event.
        ESDK.feature().track(activity, 15, event, bundle);
    }

    @Override
    public void efunUnbindAccount(Activity activity, final EfunUnbindAccountEntity entity) {
        super.efunUnbindAccount(activity, entity);
        if (activity == null) {
            LogUtil.e(TAG, "efunUnbindAccount: activity == null");
            if (entity != null && entity.getOnUnbindAccountCallback() != null) {
                // A null activity fails at once with "Null activity", the same text
                // efunPayProductsInfoWithIDs uses.
                entity.getOnUnbindAccountCallback().onUnbindFailed("Null activity");
            }
            return;
        }

        ESDK.feature().unbindAccount(activity, new EsdkUnbindAccountCallback() {
            @Override
            public void unbindSuccess(String s) {
                LogUtil.i(TAG, "efunUnbindAccount -> unbindSuccess: " + s);
                if (entity != null && entity.getOnUnbindAccountCallback() != null) {
                    // Success is reported with code 0 together with ESDK's string.
                    entity.getOnUnbindAccountCallback().onUnbindSuccess(0, s);
                }
            }

            @Override
            public void unbindFailed(String s) {
                LogUtil.i(TAG, "efunUnbindAccount -> unbindFailed: " + s);
                if (entity != null && entity.getOnUnbindAccountCallback() != null) {
                    entity.getOnUnbindAccountCallback().onUnbindFailed(s);
                }
            }
        });
    }

    @Override
    public void efunVideoService(Activity activity, EfunVideoServiceEntity entity) {
        super.efunVideoService(activity, entity);
        // Only logs a warning; ESDK is not called.
        LogUtil.w(TAG, "efunVideoService: 此接口没有转发");
    }

    @Override
    public void getGameInhertitCode(Context context) {
        super.getGameInhertitCode(context);
        if (context == null) {
            LogUtil.e(TAG, "getGameInhertitCode: context == null");
            return;
        }
        // The context is cast to Activity. Both outcomes are only logged, so the inherit code
        // never reaches the game through this method.
        ESDK.feature().getInheritCode((Activity) context, new EsdkGetInheritCodeCallback() {
            @Override
            public void onFailed(String msg) {
                LogUtil.i(TAG, "getGameInhertitCode -> onFailed: " + msg);
            }

            @Override
            public void onSuccess(String code) {
                LogUtil.i(TAG, "getGameInhertitCode -> onSuccess: " + code);
            }
        });
    }

    @Override
    public void initial(Activity activity) {
        // Only the superclass runs; no ESDK call is made.
        super.initial(activity);

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        // Each lifecycle override below calls super first and then the ESDK.base method with the
        // same arguments. The host must forward every one of them so ESDK sees each result,
        // permission grant and state change.
        ESDK.base().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        ESDK.base().onCreate(activity, savedInstanceState);
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        ESDK.base().onDestroy(activity);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        super.onNewIntent(activity, intent);
        ESDK.base().onNewIntent(activity, intent);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        ESDK.base().onPause(activity);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        ESDK.base().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        ESDK.base().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        ESDK.base().onResume(activity);
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        ESDK.base().onStart(activity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        ESDK.base().onStop(activity);
    }

    @Override
    public boolean shouldShareWithType(Activity activity, EfunShareType shareType) {
        // The superclass result is discarded, and availability is decided by ESDK alone.
        super.shouldShareWithType(activity, shareType);
        if (activity == null) {
            LogUtil.e(TAG, "shouldShareWithType: activity == null");
            return false;
        }
        if (shareType == null) {
            LogUtil.e(TAG, "shouldShareWithType: shareType == null");
            return false;
        }
        // Stays false unless a matched type is available. A null activity, a null type and an
        // unlisted type all give false.
        boolean result = false;
        switch (shareType) {
            case EFUN_SHARE_FACEBOOK:
                result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.FACEBOOK_IMAGE);
                break;
            case EFUN_SHARE_VK:
                result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.VK);
                break;
            case EFUN_SHARE_LINE:
                result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.LINE);
                break;
            case EFUN_SHARE_KAKAO:
                result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.KAKAO);
                break;
            case EFUN_SHARE_TWITTER:
                result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.TWITTER);
                break;
            case EFUN_SHARE_WECHAT:
                result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.WECHAT_FRIEND);
                break;
            case EFUN_SHARE_WHATSAPP:
                result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.WHATSAPP);
                break;
            case EFUN_SHARE_INSTAGRAM:
                result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.INSTAGRAM);
                break;
            case EFUN_SHARE_MESSENGER:
                result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.MESSENGER);
                break;
            case EFUN_SHARE_WEIBO:
                result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.WEIBO);
                break;
            case EFUN_SHARE_QQ:
                result = ESDK.share().isShareTypeAvailable(activity, EsdkShareType.QQ);
                break;
            default:
                LogUtil.w(TAG, "shouldShareWithType: not support--> " + shareType);
                break;
        }
        return result;
    }
}
