/*
 * Passes an event name and its params straight to FirebaseProxy, with no checks or mapping.
 */
package com.dalvevo.common.track;

import android.content.Context;
import android.os.Bundle;

import com.dalvevo.third.FirebaseProxy;

/**
 * Firebase analytics events.
 */
public class FirebaseTrack {
    public static void event(Context context, String eventName, Bundle params) {
        FirebaseProxy.logEvent(context, eventName, params);
    }
}
