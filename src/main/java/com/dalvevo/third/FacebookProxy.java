/*
 * Wraps the Facebook layer (FbManager, FbApi) behind static methods that check availability and
 * validate arguments, then forward to FbApi and turn its results into FacebookContract callbacks.
 * Availability is cached in the static mFacebookStatus: NULL means not yet probed, and the first
 * isAvailable call with a non-null context runs init, which settles it to OPEN or CLOSE. Every
 * public method other than init and the logPurchase overloads starts with isAvailable, so callers
 * need not call init first. Both logPurchase overloads funnel into the four-argument logEvent
 * under the fb_mobile_purchase event name, which does that check for them.
 */
package com.dalvevo.third;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvevo.third.bean.FacebookUser;
import com.dalvevo.third.facebook.FbApi;
import com.dalvevo.third.facebook.FbCallback;
import com.dalvevo.third.facebook.FbFriend;
import com.dalvevo.third.facebook.FbManager;
import com.dalvevo.third.facebook.FbUser;
import com.dalvevo.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FacebookProxy {

    private static final String TAG = FacebookProxy.class.getSimpleName();
    private static final String SDK_INVALID_MSG = "Facebook SDK is not available";
    /**
     * Probe result shared by every method here; it stays NULL until init runs with a non-null
     * context and then holds OPEN or CLOSE.
     */
    private static Status mFacebookStatus = Status.NULL;
    private static final String EVENT_NAME_PURCHASED = "fb_mobile_purchase";

    public static void init(Context context) {
        LogUtil.i(TAG, "init");
        if (null == context) {
            LogUtil.w(TAG, "init: context is null");
            return;
        }
        // Logging the versions and probing inside the try means a class missing at runtime
        // surfaces here as NoClassDefFoundError, which is an Error rather than an Exception and so
        // needs its own catch.
        try {
            LogUtil.d(TAG, "version: " + FbManager.getVersion());
            LogUtil.d(TAG, "sdk version: " + FbManager.getSdkVersion());
            if (FbManager.isAvailable(context)) {
                mFacebookStatus = Status.OPEN;
            } else {
                mFacebookStatus = Status.CLOSE;
            }
        } catch (NoClassDefFoundError error) {
            LogUtil.e(TAG, "init: NoClassDefFoundError " + error.getMessage());
        } catch (Exception exception) {
            LogUtil.e(TAG, "init: Exception", exception);
        } finally {
            // If a catch ran before any status was assigned, CLOSE is forced so the status leaves
            // NULL and isAvailable will not call init again. An explicit later call to init probes
            // again and can overwrite an earlier result.
            if (Status.NULL.equals(mFacebookStatus)) {
                mFacebookStatus = Status.CLOSE;
            }
        }
        LogUtil.d(TAG, "mFacebookStatus: " + mFacebookStatus);
    }

    public static boolean isAvailable(Context context) {
        LogUtil.i(TAG, "isAvailable: Called!");
        if (null == context) {
            LogUtil.w(TAG, "isAvailable: context is null");
            return false;
        }
        // Lazy probe: only calls made while the status is still NULL trigger init. A CLOSE result
        // is kept and never retried here, so availability is settled once unless init is called
        // again.
        if (Status.NULL.equals(mFacebookStatus)) {
            init(context);
        }
        if (Status.OPEN.equals(mFacebookStatus)) {
            return true;
        } else {
            return false;
        }
    }

    public static void logEvent(Context context, String eventName, double valueToSum, Bundle parameters) {
        LogUtil.i(TAG, "logEvent");
        // Availability is checked before the name, so a null context or unavailable SDK returns
        // here even when eventName is also empty. parameters may be null and is passed on
        // unchanged.
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "logEvent: " + SDK_INVALID_MSG);
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            LogUtil.w(TAG, "logEvent: eventName is empty");
            return;
        }
        FbApi.logEvent(context, eventName, valueToSum, parameters);
    }

    /**
     * Same guards as the overload above, but forwards without a value to sum.
     */
    public static void logEvent(Context context, String eventName, Bundle parameters) {
        LogUtil.i(TAG, "logEvent");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "logEvent: " + SDK_INVALID_MSG);
            return;
        }
        if (TextUtils.isEmpty(eventName)) {
            LogUtil.w(TAG, "logEvent: eventName is empty");
            return;
        }
        FbApi.logEvent(context, eventName, parameters);
    }
    /**
     * Builds a fixed single-item payload: for productID "sku1" and price 4.99 it logs
     * fb_mobile_purchase with value 4.99 and fb_num_items "1", fb_currency "USD", fb_content_type
     * "product", fb_content_id "sku1". price is not checked, so zero or negative values go through
     * as given, and availability is checked later inside logEvent.
     */
    public static void logPurchase(Context context, double price, String productID) {
        LogUtil.i(TAG, "logPurchase");
        if (null == context) {
            LogUtil.w(TAG, "logPurchase: context is null");
            return;
        }
        if (TextUtils.isEmpty(productID)) {
            LogUtil.w(TAG, "logPurchase: productID is empty");
            return;
        }
        Bundle facebookParams = new Bundle();
        facebookParams.putString("fb_num_items", "1");
        facebookParams.putString("fb_currency", "USD");
        facebookParams.putString("fb_content_type", "product");
        facebookParams.putString("fb_content_id", productID);
        logEvent(context, EVENT_NAME_PURCHASED, price, facebookParams);
    }

    /**
     * The caller's Bundle is written into: fb_currency is put into it, replacing any value already
     * there, and a fresh Bundle is made only when null is passed. No other purchase keys are
     * added, unlike the overload above.
     */
    public static void logPurchase(Context context, double price, String currencyCode, Bundle additionalParameters) {
        LogUtil.i(TAG, "logPurchase");
        if (null == context) {
            LogUtil.w(TAG, "logPurchase: context is null");
            return;
        }
        if (TextUtils.isEmpty(currencyCode)) {
            LogUtil.w(TAG, "logPurchase: currency is empty");
            return;
        }
        if (null == additionalParameters) {
            additionalParameters = new Bundle();
        }
        additionalParameters.putString("fb_currency", currencyCode);
        logEvent(context, EVENT_NAME_PURCHASED, price, additionalParameters);
    }

    public static void login(Context context, final FacebookContract.LoginCallback callback) {
        LogUtil.i(TAG, "login");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "login: " + SDK_INVALID_MSG);
            if (callback != null) {
                callback.onFail(SDK_INVALID_MSG);
            }
            return;
        }
        // The null callback check comes after availability, so an unavailable SDK with no callback
        // returns silently. Past this point the anonymous callback calls callback without further
        // null checks.
        if (null == callback) {
            LogUtil.w(TAG, "login: callback is null");
            return;
        }
        FbApi.login(context, new FbCallback.LoginCallback() {
            @Override
            public void onSuccess(FbUser result) {
                // A null user from the SDK layer is reported to the caller as a failure rather
                // than passed on.
                if (null == result) {
                    LogUtil.w(TAG, "onSuccess: user is null");
                    callback.onFail("user is null");
                    return;
                }
                // Copies seven FbUser fields into a new FacebookUser, which is what the caller's
                // callback receives.
                FacebookUser user = new FacebookUser();
                user.setId(result.getId());
                user.setName(result.getName());
                user.setFirstName(result.getFirstName());
                user.setPicture(result.getPicture());
                user.setBusinessToken(result.getBusinessToken());
                user.setBusinessIds(result.getBusinessIds());
                user.setToken(result.getToken());
                callback.onSuccess(user);
            }

            @Override
            public void onFail(String result) {
                LogUtil.w(TAG, "onFail: " + result);
                callback.onFail(result);
            }
        });
    }

    public static void logout(Context context) {
        LogUtil.i(TAG, "logout");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "logout: " + SDK_INVALID_MSG);
            return;
        }
        FbApi.logout();
    }

    /**
     * callback may be null here; the wrapper below checks it on each result, so the request still
     * goes out without a callback. title, message and the recipients are not validated and are
     * passed to FbApi as given.
     */
    public static void request(Context context, String title, String message, String recipientId, ArrayList<String> recipients, final FacebookContract.RequestCallback callback) {
        LogUtil.i(TAG, "request");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "request: " + SDK_INVALID_MSG);
            if (callback != null) {
                callback.onFail(SDK_INVALID_MSG);
            }
            return;
        }
        FbApi.request(context, title, message, recipientId, recipients, new FbCallback.RequestCallback() {
            @Override
            public void onSuccess(String result1, List<String> result2) {
                LogUtil.i(TAG, "request onSuccess: " + result2);
                if (callback != null) {
                    callback.onSuccess(result1, result2);
                }
            }

            @Override
            public void onFail(String result) {
                LogUtil.i(TAG, "request onFail: " + result);
                if (callback != null) {
                    callback.onFail(result);
                }
            }
        });
    }

    public static void requestMyFriends(Context context, final FacebookContract.RequestFriendCallback callback) {
        LogUtil.i(TAG, "requestMyFriends");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "requestMyFriends: " + SDK_INVALID_MSG);
            if (callback != null) {
                callback.onFail(SDK_INVALID_MSG);
            }
            return;
        }
        FbApi.requestMyFriends(context, new FbCallback.RequestFriendCallback() {
            @Override
            public void onSuccess(List<FbFriend> result) {
                LogUtil.i(TAG, "requestMyFriends onSuccess: " + (null == result ? 0 : result.size()));
                // A null or empty friend list becomes onFail with "Friends list is empty", so
                // callers never get onSuccess with an empty list. Only id, name and picture are
                // copied per friend; for example three FbFriend entries give a three-element list
                // of FacebookUser.
                if (null != result && result.size() > 0) {
                    ArrayList<FacebookUser> usersList = new ArrayList<>();
                    for (FbFriend friend : result) {
                        FacebookUser user = new FacebookUser();
                        user.setId(friend.getId());
                        user.setName(friend.getName());
                        user.setPicture(friend.getPicture());
                        usersList.add(user);
                    }
                    if (callback != null) {
                        callback.onSuccess(usersList);
                    }
                } else {
                    LogUtil.w(TAG, "requestMyFriends onSuccess: Friends list is empty");
                    if (callback != null) {
                        callback.onFail("Friends list is empty");
                    }
                }
            }

            @Override
            public void onFail(String result) {
                LogUtil.i(TAG, "requestMyFriends onFail: " + result);
                if (callback != null) {
                    callback.onFail(result);
                }
            }
        });
    }

    /**
     * pers is forwarded without checks, whether null or empty.
     */
    public static void setPermission(Context context, ArrayList<String> pers) {
        LogUtil.i(TAG, "setPermission");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "setPermission: " + SDK_INVALID_MSG);
            return;
        }
        FbApi.setPermissions(pers);
    }

    public static void share(Context context, String msg, Bitmap[] imgs, final FacebookContract.ShareCallback callback) {
        LogUtil.i(TAG, "share");
        if (!isAvailable(context)) {
            LogUtil.w(TAG, "share: " + SDK_INVALID_MSG);
            if (callback != null) {
                callback.onFail(SDK_INVALID_MSG);
            }
            return;
        }
        // Nothing to share when the message is empty and there are no images; this path returns
        // without calling callback, unlike the unavailable path above.
        if (TextUtils.isEmpty(msg) && (imgs == null || imgs.length == 0)) {
            LogUtil.w(TAG, "share content is null");
            return;
        }
        FbApi.share(context, msg, imgs, new FbCallback.ShareCallback() {

            @Override
            public void onSuccess(String result) {
                LogUtil.i(TAG, "share onSuccess: " + result);
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFail(String result) {
                LogUtil.i(TAG, "share onFail: " + result);
                if (callback != null) {
                    callback.onFail(result);
                }
            }
        });
    }
}
