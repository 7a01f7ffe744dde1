/*
 * Stand-in for Google Analytics v4's GoogleAnalytics (no usable build of that library is served
 * here). Nothing is kept or sent anywhere.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void reportActivityStart(Activity activity) {
    }
}
