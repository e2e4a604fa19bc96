// Stands in for the Facebook SDK's com.facebook.appevents.AppEventsLogger: activateApp only
// initializes the SDK stand-in; no events are sent anywhere.
package com.facebook.appevents;

import android.app.Application;

import com.facebook.FacebookSdk;

public class AppEventsLogger {
    public static void activateApp(Application application) {
        FacebookSdk.sdkInitialize(application);
    }
}
