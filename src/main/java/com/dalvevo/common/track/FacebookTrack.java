/*
 * Passes an event name and its params straight to FacebookProxy, with no checks or token lookup.
 */
package com.dalvevo.common.track;

import android.content.Context;
import android.os.Bundle;

import com.dalvevo.third.FacebookProxy;

/**
 * Facebook app events.
 */
public class FacebookTrack {
    public static void event(Context context, String eventName, Bundle params) {
        FacebookProxy.logEvent(context, eventName, params);
    }
}
