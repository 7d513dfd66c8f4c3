/*
 * Thin wrappers over the default EventBus instance that skip null events and subscribers instead
 * of passing them to the bus.
 */
package com.dalvevo.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    public static void post(Object event) {
        if (event != null) {
            EventBus.getDefault().post(event);
        }
    }

    public static void postSticky(Object event) {
        if (event != null) {
            // A sticky event is kept by the bus and also delivered to subscribers that register
            // later.
            EventBus.getDefault().postSticky(event);
        }
    }

    public static void register(Object subscriber) {
        if (subscriber != null) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber != null) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

}
