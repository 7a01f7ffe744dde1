package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Google Analytics v4's GoogleAnalytics (no usable build of that library is served
 * here). It keeps the activities whose start was reported; nothing is sent anywhere.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final java.util.List<String> startedActivities = new java.util.ArrayList<>();

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void reportActivityStart(Activity activity) {
        startedActivities.add(activity.getClass().getName());
    }
}
