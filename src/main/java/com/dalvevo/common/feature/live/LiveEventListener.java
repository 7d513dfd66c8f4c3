/*
 * Receives one live event as a map of string keys to string values.
 */
package com.dalvevo.common.feature.live;

import java.util.Map;

public interface LiveEventListener {
    void onEventCallback(Map<String, String> event);
}
