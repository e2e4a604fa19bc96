// Stands in for the Facebook SDK's com.facebook.FacebookSdk: only the cache directory the app's
// HTTP cache uses. AppEventsLogger.activateApp(app) initializes it with the application.
package com.facebook;

import android.content.Context;

import java.io.File;

public final class FacebookSdk {
    private static Context applicationContext;

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static File getCacheDir() {
        // Uninitialized: NullPointerException, not FacebookSdkNotInitializedException.
        return applicationContext.getCacheDir();
    }
}
