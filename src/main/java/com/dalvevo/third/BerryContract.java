/*
 * One callback that delivers each event as a string-to-string map.
 */
package com.dalvevo.third;

import java.util.Map;

/**
 * Callbacks of BerryProxy (Huya live).
 */
public interface BerryContract {
    interface BerryEventCallback {
        void onEventCallback(Map<String, String> event);
    }
}
