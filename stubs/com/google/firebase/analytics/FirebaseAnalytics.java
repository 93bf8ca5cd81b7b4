package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/**
 * Plain stand-in for the analytics service, which is not served here: it records nothing and
 * sends nothing. Only the members the app calls are present.
 */
public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
    }
}
