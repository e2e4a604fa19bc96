// Stands in for the error reporting SDK com.rollbar.android.Rollbar: reports go to the Android log.
package com.rollbar.android;

import android.content.Context;
import android.util.Log;

public class Rollbar {
    private static Rollbar instance;

    /**
     * Token and environment are ignored; Rollbar sends reports with them.
     */
    public static Rollbar init(Context context, String accessToken, String environment) {
        instance = new Rollbar();
        return instance;
    }

    public static Rollbar instance() {
        return instance;
    }

    public void error(Throwable error) {
        Log.e("Rollbar", "error", error);
    }

    public void error(String message) {
        Log.e("Rollbar", message);
    }
}
