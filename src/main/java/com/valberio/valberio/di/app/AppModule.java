/*
 * Keeps the application object and returns RxJava's shared I/O scheduler from provideScheduler.
 */
package com.valberio.valberio.di.app;

import android.app.Application;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class AppModule {
    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    Scheduler provideScheduler() {
        return Schedulers.io();
    }
}
