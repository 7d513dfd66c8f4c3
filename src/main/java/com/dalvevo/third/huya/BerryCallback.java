/*
 * Declares the listener through which Berry module events arrive, each as a map of string keys to
 * string values.
 */
package com.dalvevo.third.huya;

import java.util.Map;

public interface BerryCallback {
    interface BerryEventCallback {
        void onEventCallback(Map<String, String> event);
    }
}
