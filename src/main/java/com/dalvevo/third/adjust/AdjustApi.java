/*
 * Wraps the Adjust SDK in static calls that keep no state of their own beyond the log tag. init
 * reads the app token, app secret parts and default tracker from string resources by name, builds
 * a production AdjustConfig whose tracking listeners only log the outcome, starts the SDK and
 * attaches a device UUID as a session partner parameter. init is the only method here that calls
 * Adjust.onCreate. The other methods pass deep-link data, push tokens, lifecycle calls and events
 * straight to Adjust. Each of them logs and returns early when a required input is null or empty.
 */
package com.dalvevo.third.adjust;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.dalvevo.util.DeviceUtil;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;

public class AdjustApi {

    private static final String TAG = AdjustApi.class.getSimpleName();

    /**
     * Deep linking related common.<br>
     * Passes the data of the activity's intent to Adjust.
     *
     * @param activity Callback activity.
     */
    public static void appWillOpenUrl(Activity activity) {
        LogUtil.i(TAG, "appWillOpenUrl");
        if (activity == null) {
            LogUtil.d(TAG, "appWillOpenUrl: activity is null!");
            return;
        }

        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }

        // Only an intent that carries a data URI is forwarded; a plain launch intent with no data
        // makes this method a no-op.
        Uri data = intent.getData();
        if (data != null) {
            LogUtil.d(TAG, "appWillOpenUrl data: " + data);
            Adjust.appWillOpenUrl(data, activity.getApplicationContext());
        }
    }

    /**
     * Reads straight from the SDK with no caching or null check, so the caller gets whatever
     * Adjust.getAdid returns at that moment.
     */
    public static String getAdjustId() {
        return Adjust.getAdid();
    }

    /**
     * Adjust SDK initialization.
     *
     * @param context Context.
     */
    public static void init(Context context) {
        LogUtil.i(TAG, "init");
        // Common setting.
        String appToken = ResourceUtil.getStringByName(context, "e_config_adjust_app_token");
        // The token is not checked here; AdjustManager.isAvailable is the method that rejects an
        // empty or "null" token, so callers decide whether to reach init at all.
        AdjustConfig config = new AdjustConfig(context, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
        // Both listeners only log the SDK's result objects; a failed event is reported at warning
        // level and is not retried by this class.
        config.setOnEventTrackingSucceededListener(new OnEventTrackingSucceededListener() {
            @Override
            public void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccess) {
                LogUtil.d(TAG, eventSuccess.toString());
            }
        });
        config.setOnEventTrackingFailedListener(new OnEventTrackingFailedListener() {
            @Override
            public void onFinishedEventTrackingFailed(AdjustEventFailure failure) {
                LogUtil.w(TAG, failure.toString());
            }
        });
        config.setLogLevel(LogLevel.VERBOSE);

        // App secret setting.
        String secretId = ResourceUtil.getStringByName(context, "e_config_adjust_secretId");
        String info1 = ResourceUtil.getStringByName(context, "e_config_adjust_info1");
        String info2 = ResourceUtil.getStringByName(context, "e_config_adjust_info2");
        String info3 = ResourceUtil.getStringByName(context, "e_config_adjust_info3");
        String info4 = ResourceUtil.getStringByName(context, "e_config_adjust_info4");
        // All five values must be non-empty for a secret to be set; if even one resource is
        // missing, the whole secret is skipped and only a warning is logged.
        if (!TextUtils.isEmpty(secretId)
                && !TextUtils.isEmpty(info1)
                && !TextUtils.isEmpty(info2)
                && !TextUtils.isEmpty(info3)
                && !TextUtils.isEmpty(info4)
        ) {
            // Long.parseLong throws NumberFormatException on text such as "12a" or "1.5"; the
            // catch logs it and init goes on without a secret rather than aborting startup.
            try {
                config.setAppSecret(Long.parseLong(secretId),
                                    Long.parseLong(info1),
                                    Long.parseLong(info2),
                                    Long.parseLong(info3),
                                    Long.parseLong(info4)
                );
            } catch (Exception e) {
                LogUtil.w(TAG, "Exception while setAppSecret", e);
            }
        } else {
            LogUtil.w(TAG, "Adjust app secret config is not available !");
        }

        // The default tracker is optional and is set only when its resource has text.
        String defaultTracker = ResourceUtil.getStringByName(context, "e_config_adjust_default_tracker");
        if (!TextUtils.isEmpty(defaultTracker)) {
            config.setDefaultTracker(defaultTracker);
        }

        // Every setter on config runs before this call, which hands the finished config to the
        // SDK.
        Adjust.onCreate(config);

        // Adds the key "eid" with the value from DeviceUtil.getUUID to the session partner
        // parameters; it is set after onCreate on every init call.
        Adjust.addSessionPartnerParameter("eid", DeviceUtil.getUUID(context));
    }

    /**
     * Application life cycle Common.
     */
    public static void onPause() {
        LogUtil.i(TAG, "onPause");
        // Forwards directly with no guard or state, so pairing each pause with a resume is up to
        // the caller.
        Adjust.onPause();
    }

    /**
     * Application life cycle Common.
     */
    public static void onResume() {
        LogUtil.i(TAG, "onResume");
        Adjust.onResume();
    }

    /**
     * Adjust push token Common.<br>
     *
     * @param context Context
     * @param token   Push token.
     */
    public static void setPushToken(Context context, String token) {
        LogUtil.i(TAG, "setPushToken");

        // Both guards return before reaching the SDK, so a null context or an empty token leaves
        // any earlier push token in place.
        if (context == null) {
            LogUtil.w(TAG, "setPushToken: context is null !");
            return;
        }

        if (TextUtils.isEmpty(token)) {
            LogUtil.w(TAG, "setPushToken: token is empty !");
            return;
        }

        Adjust.setPushToken(token, context);
    }

    /**
     * Adjust event tracking Common.<br>
     * Creates event with no revenue and currency.
     * Can be invoked by eventName and an event parameters Bundle.
     *
     * @param eventName Event name.
     * @param params    Event callback parameters, its value should be a string.
     */
    public static void trackEvent(String eventName, Bundle params) {
        LogUtil.i(TAG, "trackEvent");

        if (TextUtils.isEmpty(eventName)) {
            LogUtil.w(TAG, "trackEvent: eventName is empty !");
            return;
        }

        AdjustEvent event = new AdjustEvent(eventName);

        // Only String values become callback parameters. For example, a Bundle {level:"5",
        // score:10} adds only level=5, and score is logged and dropped; a null value fails
        // instanceof and is dropped the same way.
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                Object data = params.get(key);
                if (data instanceof String) {
                    event.addCallbackParameter(key, (String) data);
                } else {
                    LogUtil.w(TAG, "trackEvent: Parameter value should be a string : " + key);
                }
            }
        }

        // The event is tracked even when every parameter was dropped, with only its name.
        Adjust.trackEvent(event);
    }

    /**
     * Adjust event tracking Common.
     * If the currency is null or empty, use "USD" by default.
     *
     * @param eventName Event name.
     * @param revenue   Event revenue.
     * @param currency  Event currency.
     */
    public static void trackRevenueEvent(String eventName, double revenue, String currency) {
        LogUtil.i(TAG, "trackRevenueEvent");

        if (TextUtils.isEmpty(eventName)) {
            LogUtil.w(TAG, "trackRevenueEvent: eventName is empty !");
            return;
        }

        // For example, trackRevenueEvent("buy", 0.99, "") sends 0.99 USD. The revenue itself is
        // not checked, so zero or negative amounts pass through unchanged.
        if (TextUtils.isEmpty(currency)) {
            LogUtil.w(TAG, "trackRevenueEvent: currency is empty !");
            currency = "USD";
        }

        AdjustEvent event = new AdjustEvent(eventName);

        event.setRevenue(revenue, currency);

        Adjust.trackEvent(event);
    }

}
