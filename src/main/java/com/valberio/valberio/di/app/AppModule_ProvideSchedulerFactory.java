/*
 * Gives the dependency graph the Scheduler that AppModule builds. get() and the static
 * provideScheduler both end in one call to the module. A null result is not passed on: Dagger's
 * Preconditions throws a NullPointerException with the quoted message.
 */
package com.valberio.valberio.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * Provider for the I/O scheduler from AppModule; each get() calls the module method again.
 */
public final class AppModule_ProvideSchedulerFactory implements Factory<Scheduler> {
    private final AppModule module;

    public AppModule_ProvideSchedulerFactory(AppModule module) {
        this.module = module;
    }

    public Scheduler get() {
        return provideScheduler(module);
    }

    public static AppModule_ProvideSchedulerFactory create(AppModule module) {
        return new AppModule_ProvideSchedulerFactory(module);
    }

    public static Scheduler provideScheduler(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
