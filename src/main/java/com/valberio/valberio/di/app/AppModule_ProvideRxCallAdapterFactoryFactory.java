package com.valberio.valberio.di.app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

/**
 * Provider for the call adapter factory from AppModule; each get() calls the module method again.
 */
public final class AppModule_ProvideRxCallAdapterFactoryFactory implements Factory<Scheduler> {
    private final AppModule module;

    public AppModule_ProvideRxCallAdapterFactoryFactory(AppModule module) {
        this.module = module;
    }

    public Scheduler get() {
        return provideRxCallAdapterFactory(module);
    }

    public static AppModule_ProvideRxCallAdapterFactoryFactory create(AppModule module) {
        return new AppModule_ProvideRxCallAdapterFactoryFactory(module);
    }

    public static Scheduler provideRxCallAdapterFactory(AppModule instance) {
        // A null result from the module fails here with this message instead of propagating.
        return Preconditions.checkNotNull(instance.provideRxCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
