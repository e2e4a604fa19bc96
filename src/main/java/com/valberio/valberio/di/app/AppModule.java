package com.valberio.valberio.di.app;

import android.app.Application;

import c.b.h_2;

/**
 * Supplies app-level objects; keeps the Application passed in.
 */
public class AppModule {
    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    h_2 provideRxCallAdapterFactory() {
        return c.b.h.a_2.a();
    }
}
