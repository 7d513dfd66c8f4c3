/*
 * Looks up an Adjust event token in the app's string resources and forwards the event with its
 * params to AdjustProxy.
 */
package com.dalvevo.common.track;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvevo.third.AdjustProxy;
import com.dalvevo.util.LogUtil;
import com.dalvevo.util.ResourceUtil;

/**
 * Adjust events: Adjust takes an event token, which the game gives as the string resource
 * "e_adjust_" + event name; an event without a token is not sent.
 */
public class AdjustTrack {
    private static final String TAG = AdjustTrack.class.getSimpleName();

    public static void event(Context context, String eventName, Bundle params) {
        // Example: event "login" reads resource "e_adjust_login"; a missing resource gives the
        // default "", so the event is only logged.
        String token = ResourceUtil.getStringByName(context, "e_adjust_" + eventName, "");
        if (TextUtils.isEmpty(token)) {
            LogUtil.d(TAG, "event: no token for " + eventName);
            return;
        }
        AdjustProxy.trackEvent(context, token, params);
    }
}
