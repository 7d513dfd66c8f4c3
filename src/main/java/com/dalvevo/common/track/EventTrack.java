/*
 * Routes one event to the tracking channels chosen by bit flags, checking each flag on its own so
 * one event can go to several channels.
 */
package com.dalvevo.common.track;

import android.content.Context;

import com.dalvevo.util.LogUtil;

/**
 * Sends an event to each channel whose bit its track channel holds (EventEntity.TRACK_CHANNEL_*).
 */
public class EventTrack {
    private static final String TAG = EventTrack.class.getSimpleName();

    public static void track(Context context, EventEntity entity) {
        // A null context or entity sends nothing.
        if (context == null || entity == null) return;
        LogUtil.i(TAG, "track: " + entity.getEventName());
        int channel = entity.getTrackChannel();
        if ((channel & EventEntity.TRACK_CHANNEL_ADS) != 0) {
            // The ads channel gets the whole entity; the others get only its name and params.
            AdsTrack.event(context, entity);
        }
        if ((channel & EventEntity.TRACK_CHANNEL_ADJUST) != 0) {
            AdjustTrack.event(context, entity.getEventName(), entity.getParams());
        }
        if ((channel & EventEntity.TRACK_CHANNEL_FACEBOOK) != 0) {
            FacebookTrack.event(context, entity.getEventName(), entity.getParams());
        }
        if ((channel & EventEntity.TRACK_CHANNEL_FIREBASE) != 0) {
            FirebaseTrack.event(context, entity.getEventName(), entity.getParams());
        }
    }
}
