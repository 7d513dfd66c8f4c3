/*
 * Each event arrives as one string-to-string map; no keys are defined here.
 */
package com.talnora.interfaces.feature.live;

import java.util.Map;

/**
 * Events of a live stream.
 */
public interface EfunLiveListener {

    void onEventCallback(Map<String, String> event);
}
