// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics, not served at the
// versions tried): the members the wrapper calls. There is no analytics server: each event is checked as
// the real one checks names, then logged (tag "FA").
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Only firebase_ is refused; Firebase also drops google_ and ga_ prefixes and reserved
        // event names.
        if (name == null || !name.matches("[a-zA-Z][a-zA-Z0-9_]{0,39}") || name.startsWith("firebase_")) {
            Log.e("FA", "Invalid event name: " + name);
            return;
        }
        Log.i("FA", "Logging event: " + name + (params == null ? "" : ", params: " + params));
    }
}
