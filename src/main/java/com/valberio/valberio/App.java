package com.valberio.valberio;

import android.support.e.b_2;

import c.a.a.a.c_2;

import com.valberio.valberio.config.AppConfig;
import com.valberio.valberio.di.app.AppComponent;
import com.valberio.valberio.di.app.AppModule;
import com.valberio.valberio.di.app.DaggerAppComponent;
import com.valberio.valberio.di.app.NetworkModule;
import com.facebook.a.g;
import com.onesignal.ak;

public class App extends b_2 {
    private static App instance;
    AppComponent component;

    public static App getInstance() {
        return instance;
    }

    private void initDagger() {
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule())
                .build();
    }

    private void initOneSignal() {
        ak.b(this)
                .a(ak.l.Notification)
                .a(true)
                .a();
    }

    private void initAnalytics() {
        com.d.a.a_2.a(this, "YOUR_ANALYTICS_TOKEN",
                AppConfig.useDebugServer ? "development" : "production");
    }

    public AppComponent getComponent() {
        return component;
    }

    public void initFacebook() {
        g.a(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before any init step, so getInstance works for code those steps trigger.
        instance = this;

        // Firebase and crash reporting start only when the debug server is off.
        if(!AppConfig.useDebugServer) {
            com.google.firebase.b_2.a(this);
            c_2.a(this, new com.crashlytics.android.a_2());
        }

        com.c.a.a_2.a(this);
        // The component exists only after this runs; getComponent returns null before onCreate.
        initDagger();
        initOneSignal();
        initFacebook();
        initAnalytics();

    }

}
