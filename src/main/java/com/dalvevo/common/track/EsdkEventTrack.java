/*
 * Sends each SDK event to the three trackers AdjustTrack, FacebookTrack and FirebaseTrack with the
 * same name and parameters. It also uses the "esdk.db" shared preferences to spot second-day and
 * third-day logins. The first login time is stored once, and later logins are measured against it.
 * A boolean flag for each milestone makes that milestone's event fire at most once while the
 * stored data lasts.
 */
package com.dalvevo.common.track;

import android.content.Context;
import android.os.Bundle;

import com.dalvevo.util.LogUtil;
import com.dalvevo.util.SPUtil;

public class EsdkEventTrack {

    private static final String TAG = EsdkEventTrack.class.getSimpleName();

    private static final String FIRST_LOGIN_TIME = "FIRST_LOGIN_TIME";

    /**
     * 跳转商店事件
     */
    public static void initiatedCheckout(Context context, String productId, String currency) {
        LogUtil.i(TAG, "initiatedCheckout: Called!");
        if (context == null) {
            LogUtil.w(TAG, "initiatedCheckout: context is null");
            return;
        }
        final String adjustEvent = "initiated_checkout";
        final String facebookEvent = "initiated_checkout";
        final String firebaseEvent = "initiated_checkout";

        Bundle params = new Bundle();
        params.putString("sku", productId);
        params.putString("currency", currency);

        AdjustTrack.event(context, adjustEvent, params);
        FacebookTrack.event(context, facebookEvent, params);
        FirebaseTrack.event(context, firebaseEvent, params);
    }

    public static void loginEvent(Context context, boolean isNewUser) {
        LogUtil.i(TAG, "loginEvent: Called!");
        if (context == null) {
            LogUtil.w(TAG, "loginEvent: context is null");
            return;
        }
        // Registration events go out before the first-login bookkeeping, and Firebase gets
        // "sign_up" where the other two trackers get "registration".
        if (isNewUser) {
            AdjustTrack.event(context, "registration", null);
            FacebookTrack.event(context, "registration", null);
            FirebaseTrack.event(context, "sign_up", null);
        }
        long value = SPUtil.getLong(context, "esdk.db", FIRST_LOGIN_TIME);
        // A stored value of 0 means no first login has been recorded yet, so the time of this
        // login becomes the reference.
        if (value == 0) {
            long timestamp = System.currentTimeMillis();
            SPUtil.putLong(context, "esdk.db", FIRST_LOGIN_TIME, timestamp);
            LogUtil.i(TAG, "loginEvent: save first login time");
        } else {
            long timestamp = System.currentTimeMillis();
            // This counts whole 24-hour periods since the first login, not calendar days: a login
            // 30 hours after the first gives 108,000,000 / 86,400,000 = 1 after truncation.
            long day = (timestamp - value) / (1000 * 60 * 60 * 24);
            // This fires only when day is exactly 1, and the stored flag lets it fire only once; a
            // user who does not log in between 24 and 48 hours after the first login never gets
            // this event.
            if ((day == 1) && !SPUtil.getBoolean(context, "esdk.db", "next_day_login")) {
                LogUtil.i(TAG, "loginEvent: next_day_login");
                AdjustTrack.event(context, "next_day_login", null);
                FacebookTrack.event(context, "next_day_login", null);
                FirebaseTrack.event(context, "next_day_login", null);
                SPUtil.putBoolean(context, "esdk.db", "next_day_login", true);
            }

            // The same rule applies when day is exactly 2, meaning 48 to 72 hours after the first
            // login, with a separate flag.
            if ((day == 2) && !SPUtil.getBoolean(context, "esdk.db", "thirdday_login")) {
                LogUtil.i(TAG, "loginEvent: third_day_login");
                AdjustTrack.event(context, "thirdday_login", null);
                FacebookTrack.event(context, "thirdday_login", null);
                FirebaseTrack.event(context, "thirdday_login", null);
                SPUtil.putBoolean(context, "esdk.db", "thirdday_login", true);
            }
        }
    }

    /**
     * 购买下单成功事件
     */
    public static void purchase(Context context, String productId, String price, String currency) {
        LogUtil.i(TAG, "purchase: Called!");
        if (context == null) {
            LogUtil.w(TAG, "purchase: context is null");
            return;
        }
        final String adjustEvent = "finish_purchase";
        final String facebookEvent = "finish_purchase";
        final String firebaseEvent = "finish_purchase";

        Bundle params = new Bundle();
        params.putString("sku", productId);
        params.putString("price", price);
        params.putString("currency", currency);
        LogUtil.i(TAG, "purchase params: " + params.toString());
        AdjustTrack.event(context, adjustEvent, params);
        FacebookTrack.event(context, facebookEvent, params);
        FirebaseTrack.event(context, firebaseEvent, params);
    }
}
