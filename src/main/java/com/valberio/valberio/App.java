/*
 * Application class that starts the app's libraries in onCreate and exposes itself and its Dagger
 * component through static and instance getters. onCreate stores the instance first, starts
 * Firebase and Crashlytics only when not using the debug server, sets up ThreeTenABP, builds the
 * component, and then starts OneSignal, Facebook event logging and Rollbar.
 */
package com.valberio.valberio;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import io.fabric.sdk.android.Fabric;

import com.valberio.valberio.util.AppConfig;
import com.valberio.valberio.di.app.AppComponent;
import com.valberio.valberio.di.app.AppModule;
import com.valberio.valberio.di.app.DaggerAppComponent;
import com.valberio.valberio.di.app.NetworkModule;
import com.crashlytics.android.Crashlytics;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.FirebaseApp;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.onesignal.OneSignal;
import com.rollbar.android.Rollbar;

public class App extends MultiDexApplication {
    /**
     * Set in onCreate; getInstance and getAppContext return null until then.
     */
    private static App instance;
    AppComponent component;

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    private void initDagger() {
        // AppModule receives this Application as its context.
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule())
                .build();
    }

    private void initOneSignal() {
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    private void initAnalytics() {
        // The environment follows AppConfig.useDebugServer: development when it is true,
        // production otherwise.
        Rollbar.init(this, "YOUR_ANALYTICS_TOKEN",
                AppConfig.useDebugServer ? "development" : "production");
    }

    public AppComponent getAppComponent() {
        return component;
    }

    public void initFacebook() {
        AppEventsLogger.activateApp(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any library starts, so the static accessors already work during the init
        // calls below.
        instance = this;

        if(!AppConfig.useDebugServer) {
            FirebaseApp.initializeApp(this);
            Fabric.with(this, new Crashlytics());
        }

        AndroidThreeTen.init(this);
        // The component exists only after this runs; getAppComponent returns null before onCreate.
        initDagger();
        initOneSignal();
        initFacebook();
        initAnalytics();

    }

}
